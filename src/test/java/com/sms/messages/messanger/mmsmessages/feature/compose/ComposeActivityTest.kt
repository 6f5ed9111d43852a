package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.io.File


@RunWith(RobolectricTestRunner::class)
class ComposeActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
    }

    @Test
    fun aGroupWithAContactWhoHasAThreadSendsOneMmsThatEndsSent() {
        TestDevice.launch(app).findViewById<View>(R.id.frame_compose).performClick()
        val compose = TestDevice.start(shadowOf(app).nextStartedActivity) as ComposeActivity

        pickContacts(compose, "+15550101")
        shadowOf(compose).clickMenuItem(R.id.add)
        pickContacts(compose, "+15550101", "+15550104")
        compose.findViewById<EditText>(R.id.message).setText("Lunch at 12:30?")
        TestDevice.idle()
        compose.findViewById<View>(R.id.send).performClick()
        TestDevice.idle()

        // The default SIM's SmsManager, or the default one where the device names no SIM.
        val managers = listOf(SmsManager.getDefault(), SmsManager.getSmsManagerForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId()))
        assertTrue(managers.any { shadowOf(it).lastSentMultimediaMessageParams != null })

        TestDevice.answerSent(app)
        assertEquals(listOf(Telephony.Mms.MESSAGE_BOX_SENT), mmsBoxes())
        assertEquals(View.GONE, lastStatus(compose).visibility)
    }

    @Test
    fun aPictureMmsTheCarrierRefusesShowsFailedInTheThread() {
        val home = TestDevice.launch(app)
        home.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val compose = TestDevice.start(shadowOf(app).nextStartedActivity) as ComposeActivity
        val picture = File(app.cacheDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        compose.clickOption(AttachmentMenu.GALLERY)
        val gallery = shadowOf(compose).nextStartedActivityForResult.intent
        shadowOf(compose).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        TestDevice.idle()
        compose.findViewById<View>(R.id.send).performClick()
        TestDevice.idle()
        TestDevice.answerSent(app, SmsManager.RESULT_ERROR_GENERIC_FAILURE)

        assertEquals(listOf(Telephony.Mms.MESSAGE_BOX_FAILED), mmsBoxes())
        assertEquals(app.getString(R.string.message_status_failed), lastStatus(compose).text.toString())
    }

    @Test
    fun reportingAsSpamAndBlockingShowsTheUnblockBanner() {
        val home = TestDevice.launch(app)
        home.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val compose = TestDevice.start(shadowOf(app).nextStartedActivity)
        // The message field spans the bar.
        assertTrue(compose.findViewById<View>(R.id.message).width > compose.window.decorView.width / 2)

        compose.findViewById<View>(R.id.btnReportSpam).performClick()
        TestDevice.idle()
        val report = ShadowDialog.getLatestDialog() as AlertDialog
        report.findViewById<MaterialCheckBox>(R.id.checkbox)!!.isChecked = true
        report.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestDevice.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestDevice.idle()

        assertTrue(compose.findViewById<View>(R.id.clUnBlockPopup).isShown)
        assertFalse(compose.findViewById<View>(R.id.clUnSpamPopup).isShown)
        assertEquals(listOf(app.getString(R.string.blocked), app.getString(R.string.block_info), app.getString(R.string.info_unblock)),
            TestDevice.visibleTexts(compose.findViewById(R.id.clUnBlockPopup)))
    }

    private fun mmsBoxes() = app.contentResolver.query(Telephony.Mms.CONTENT_URI, arrayOf(Telephony.Mms.MESSAGE_BOX), null, null, null)!!
        .use { generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList() }

    private fun lastStatus(compose: Activity): TextView {
        val messages = compose.findViewById<RecyclerView>(R.id.messageList)
        return messages.getChildAt(messages.childCount - 1).findViewById(R.id.status)
    }

    /** The contact picker answers with every chosen address. */
    private fun pickContacts(compose: Activity, vararg addresses: String) {
        val picker = shadowOf(compose).nextStartedActivityForResult.intent
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("chips", HashMap(addresses.associateWith { "" })))
        TestDevice.idle()
    }
}
