/*
 * Robolectric tests that change notification settings through the views and option dialog of
 * NotificationPrefsActivity, then check what the shadow NotificationManager holds for each
 * conversation. Each test first calls TestDevice's installStores, setUp, seedSms (with the
 * seed-sms.csv resource) and launch, in that order. The helpers find a conversation by its first
 * recipient's address and open the settings screen for a thread id. They look up a notification
 * under that same thread id. The second test also reads Realm messages and the shadow SmsManager
 * to see what the notification actions did.
 */
package com.sms.messages.messanger.mmsmessages.manager

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Intent
import android.os.Bundle
import android.telephony.SmsManager
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.feature.notificationprefs.NotificationPrefsActivity
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import io.realm.Realm
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyNotificationManagerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The lookup uses the thread id converted to Int, so these tests expect each conversation's
     * notification under that id; null means nothing is posted there.
     */
    private fun notification(threadId: Long): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(threadId.toInt())

    /**
     * first throws NoSuchElementException when no conversation's first recipient has this address,
     * which fails the test instead of giving null.
     */
    private fun threadOf(address: String) = ConversationRepository(app).getConversations().first { it.recipients.first().address == address }.id

    /**
     * setup() takes the activity through create, start and resume, and the activity stays open, so
     * later clicks in the same test still change this thread's settings.
     */
    private fun openPrefs(threadId: Long) = Robolectric.buildActivity(NotificationPrefsActivity::class.java,
        Intent(app, NotificationPrefsActivity::class.java).putExtra("threadId", threadId)).setup().get()

    @Test
    fun aConversationsSettingsChooseItsNotification() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        TestDevice.launch(app)
        val hidden = threadOf("+15550102")
        val shown = threadOf("+15550101")

        // Previews: hide contents, for this conversation only.
        val prefs = openPrefs(hidden)
        prefs.findViewById<View>(R.id.previews).performClick()
        TestDevice.idle()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        // A RecyclerView in a dialog gets no children under Robolectric until it is measured and
        // laid out, so without these two calls getChildAt would return null.
        options.measure(0, 0)
        options.layout(0, 0, 1000, 1000)
        // Index 2 is the hide-contents option named above, so this test depends on the row order
        // of that list.
        options.getChildAt(2).performClick()
        TestDevice.idle()

        TestDevice.receiveSms(app, "+15550102", "The parcel is at the door")
        TestDevice.receiveSms(app, "+15550101", "See you at noon")

        // With previews hidden, the title is the app name and the text is a count instead of a
        // body. The other thread still shows its body and both actions, which shows the setting
        // applies to one conversation.
        val hiddenExtras = notification(hidden)!!.extras
        assertEquals(app.getString(R.string.app_name), hiddenExtras.getString(Notification.EXTRA_TITLE))
        assertEquals("2 new messages", hiddenExtras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("See you at noon", notification(shown)!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(listOf("Mark read", "Reply"), notification(shown)!!.actions.map { it.title.toString() })

        // Notifications off for the conversation: none for its next message.
        prefs.findViewById<View>(R.id.notifications).performClick()
        TestDevice.idle()
        TestDevice.receiveSms(app, "+15550102", "Still at the door")

        // Null also means the notification posted earlier for this thread is gone, not only that
        // nothing new was posted.
        assertNull(notification(hidden))
    }

    @Test
    fun deleteAndReplyFromTheNotification() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        TestDevice.launch(app)
        val threadId = threadOf("+15550103")
        // Throws if the notification is missing or has no action with this exact title.
        fun action(title: String) = notification(threadId)!!.actions.first { it.title.toString() == title }
        // Queries Realm again on each call, so the result reflects the action that just ran.
        fun bodies() = Realm.getDefaultInstance().where(Message::class.java).equalTo("threadId", threadId).findAll().map { it.body }

        // Button 3 (app-wide): delete.
        val prefs = openPrefs(0)
        prefs.findViewById<View>(R.id.action3).performClick()
        TestDevice.idle()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        options.measure(0, 0)
        options.layout(0, 0, 1000, 1000)
        // Index 4 is the delete option; like the index above, this depends on row order.
        options.getChildAt(4).performClick()
        TestDevice.idle()

        TestDevice.receiveSms(app, "+15550103", "Wrong number, sorry")
        // Sends the action's PendingIntent directly, as a tap on the button would.
        action("Delete").actionIntent.send()
        TestDevice.idle()

        // Only the two seeded bodies remain, so the delete removed the message just received and
        // left the older ones.
        assertEquals(setOf("Happy birthday!", "Thank you!"), bodies().toSet())
        assertNull(notification(threadId))

        TestDevice.receiveSms(app, "+15550103", "Dinner at eight?")
        val reply = action("Reply")
        val typed = Intent()
        // addResultsToIntent stores the typed text under the input's result key, as the system
        // does for an inline reply. send(app, 0, typed) then merges that intent into the action's
        // PendingIntent.
        RemoteInput.addResultsToIntent(reply.remoteInputs, typed,
            Bundle().apply { putCharSequence(reply.remoteInputs[0].resultKey, "Yes, see you there") })
        reply.actionIntent.send(app, 0, typed)
        TestDevice.idle()

        assertTrue(bodies().contains("Yes, see you there"))
        // Joining the parts of the last multipart send checks that the whole reply went out by SMS
        // and not only into Realm.
        assertEquals("Yes, see you there", shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams.parts.joinToString(""))
        assertNull(notification(threadId))
    }
}
