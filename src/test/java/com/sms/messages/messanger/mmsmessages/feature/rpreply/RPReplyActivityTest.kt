package com.sms.messages.messanger.mmsmessages.feature.rpreply

import android.content.Intent
import android.telephony.SmsManager
import android.view.View
import android.widget.EditText

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.feature.notificationprefs.NotificationPrefsActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RPReplyActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun withTheSettingOnANewMessageOpensThePopupAndItsSendReplies() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        TestDevice.launch(app)
        Robolectric.buildActivity(NotificationPrefsActivity::class.java).setup().get()
            .findViewById<View>(R.id.rpreply).performClick()
        TestDevice.idle()

        TestDevice.receiveSms(app, "+15550103", "Dinner at eight?")

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(RPReplyActivity::class.java.name, opened.component!!.className)
        val popup = Robolectric.buildActivity(RPReplyActivity::class.java, opened).setup().get()
        TestDevice.idle()
        popup.findViewById<EditText>(R.id.message).setText("Yes, eight is fine")
        TestDevice.idle()
        popup.findViewById<View>(R.id.send).performClick()
        TestDevice.idle()

        assertEquals("Yes, eight is fine", shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams.parts.joinToString(""))
        assertTrue(popup.isFinishing)
    }
}
