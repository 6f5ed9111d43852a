/*
 * Tests the blocking screen, opened from Home's drawer. It covers adding and removing a blocked
 * number, the drop option, choosing a blocking manager, and unblocking a blocked conversation.
 * Each test seeds the stores and launches Home through launchHome. It then opens one row of the
 * blocking screen with openBlocking and acts through its dialogs with clickPositive. Results are
 * checked where the app keeps them: ConversationRepository, the Realm message table, the shared
 * preferences and the lists on screen. The blocking activity stays the same instance across back
 * presses, so later clicks still go to it.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences

import io.realm.Realm

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BlockingActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The stores and setUp must come before seeding, and the seeding before launch, as in the
     * other screen tests.
     */
    private fun launchHome(): Activity {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        return TestDevice.launch(app)
    }

    /** Opens the blocking screen from Home's drawer, which shows the app's version, then the row [row] on it. */
    private fun openBlocking(home: Activity, row: Int): BlockingActivity {
        // The drawer's version label is checked on the way in.
        assertEquals("V 4.9", home.findViewById<TextView>(R.id.txtAppVersion).text.toString())
        home.findViewById<View>(R.id.blocking).performClick()
        // start builds the activity from the intent Home queued and lets it settle.
        val blocking = TestDevice.start(shadowOf(app).nextStartedActivity) as BlockingActivity
        blocking.findViewById<View>(row).performClick()
        TestDevice.idle()
        return blocking
    }

    /**
     * Clicks the positive button of the latest dialog. That dialog has to be an AlertDialog, or
     * the cast fails.
     */
    private fun clickPositive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestDevice.idle()
    }

    /**
     * Reads the text of view id from each laid-out row.
     */
    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun anAddedNumberIsBlockedItsSmsDroppedWhenChosenAndUnblockingRemovesIt() {
        val blocking = openBlocking(launchHome(), R.id.blockedNumbers)
        blocking.findViewById<View>(R.id.add).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<EditText>(R.id.input)!!.setText("+15550199")
        clickPositive()
        val numbers = blocking.findViewById<RecyclerView>(R.id.numbers)
        assertEquals(listOf("+15550199"), texts(numbers, R.id.number))

        // The first message from the number comes after it was blocked. It is kept, but its
        // conversation is listed as blocked.
        TestDevice.receiveSms(app, "+15550199", "Win a prize")
        val blocked = ConversationRepository(app).getBlockedConversations()
        assertEquals(listOf("+15550199"), blocked.flatMap { conversation -> conversation.recipients.map { it.address } })

        // Back is handled inside the activity. The same instance is then used for the drop row and
        // later for the blocked-numbers row.
        blocking.onBackPressedDispatcher.onBackPressed()
        blocking.findViewById<View>(R.id.drop).performClick()
        TestDevice.receiveSms(app, "+15550199", "Win another prize")
        val bodies = Realm.getDefaultInstance().where(Message::class.java).findAll().map { it.body }
        // With drop chosen, the second message is never stored, while the one received before it
        // stays.
        assertTrue("Win a prize" in bodies && "Win another prize" !in bodies)

        blocking.findViewById<View>(R.id.blockedNumbers).performClick()
        TestDevice.idle()
        // The only row, the number added above, is unblocked and then confirmed.
        blocking.findViewById<RecyclerView>(R.id.numbers).getChildAt(0).findViewById<View>(R.id.unblock).performClick()
        clickPositive()
        assertEquals(0, blocking.findViewById<RecyclerView>(R.id.numbers).adapter!!.itemCount)
        // Both the adapter and the empty view are checked, so an empty list must also show its
        // empty state.
        assertTrue(blocking.findViewById<View>(R.id.empty).isShown)
    }

    @Test
    fun theChosenBlockingManagerIsKeptAndOneNotInstalledOpensItsStorePage() {
        val blocking = openBlocking(launchHome(), R.id.blocking)
        // The package is used both for the store link and for the package installed below.
        val callControl = "com.flexaspect.android.everycallcontrol"
        blocking.findViewById<View>(R.id.callControl).performClick()
        // While the app is not installed, choosing it opens its store page.
        assertEquals("market://details?id=$callControl", shadowOf(app).nextStartedActivity.dataString)

        // Once the package is installed, the same click selects it as the manager instead.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = callControl
            applicationInfo = ApplicationInfo().apply { packageName = callControl }
        })
        blocking.findViewById<View>(R.id.callControl).performClick()
        blocking.onBackPressedDispatcher.onBackPressed()
        TestDevice.idle()

        // -1 as the default makes a missing preference fail this check, not match it.
        assertEquals(Preferences.BLOCKING_MANAGER_CC, Preferences.sharedPreferences(app).getInt("blockingManager", -1))
        assertTrue(TestDevice.visibleTexts(blocking.window.decorView).contains(app.getString(R.string.blocking_manager_call_control_title)))
    }

    @Test
    fun unblockingASelectedBlockedConversationReturnsItToTheInbox() {
        val home = launchHome()
        val conversations = ConversationRepository(app)
        val parcel = conversations.getConversations().first { it.recipients.first()!!.address == "+15550102" }.id
        // The conversation is blocked before the screen opens, so the blocked list holds it when
        // loaded.
        conversations.markBlocked(parcel)
        val blocking = openBlocking(home, R.id.blockedMessages)

        // A long click selects the row, and the unblock item is then chosen from the activity's
        // menu.
        blocking.findViewById<RecyclerView>(R.id.blockedMessages).getChildAt(0).performLongClick()
        TestDevice.idle()
        shadowOf(blocking).clickMenuItem(R.id.unblock)
        clickPositive()

        assertEquals(0, blocking.findViewById<RecyclerView>(R.id.blockedMessages).adapter!!.itemCount)
        // Home is still alive. Three is every seeded thread, so the unblocked one is listed again.
        assertEquals(3, home.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
