package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Activity
import android.content.Intent
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice

import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog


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
    fun aGroupWithAContactWhoHasAThreadSendsOneMms() {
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
    }

    @Test
    fun reportingAsSpamAndBlockingShowsTheUnblockBanner() {
        val home = TestDevice.launch(app)
        home.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val compose = TestDevice.start(shadowOf(app).nextStartedActivity)

        compose.findViewById<View>(R.id.btnReportSpam).performClick()
        TestDevice.idle()
        val report = ShadowDialog.getLatestDialog() as AlertDialog
        report.findViewById<MaterialCheckBox>(R.id.checkbox)!!.isChecked = true
        report.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestDevice.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestDevice.idle()

        assertTrue(compose.findViewById<View>(R.id.clUnBlockPopup).isShown)
        assertTrue(TestDevice.visibleTexts(compose.findViewById(R.id.clUnBlockPopup)).contains(app.getString(R.string.block_info)))
    }

    /** The contact picker answers with every chosen address. */
    private fun pickContacts(compose: Activity, vararg addresses: String) {
        val picker = shadowOf(compose).nextStartedActivityForResult.intent
        shadowOf(compose).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("chips", HashMap(addresses.associateWith { "" })))
        TestDevice.idle()
    }
}
