package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Application
import android.provider.Telephony
import android.telephony.SmsManager
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendFromThreadTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun aMessageTypedInAThreadGoesToTheCarrierAndEndsSent() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        val home = TestDevice.launch(app)
        home.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val compose = TestDevice.follow(app, home) as ComposeActivity

        compose.findViewById<TextView>(R.id.message).text = "See you there"
        TestDevice.idle()
        compose.findViewById<View>(R.id.send).performClick()
        TestDevice.idle()

        val handedOn = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams
        assertEquals("+15550101" to listOf("See you there"), handedOn.destinationAddress to handedOn.parts)
        val messages = compose.findViewById<RecyclerView>(R.id.messageList)
        val status = { messages.getChildAt(messages.childCount - 1).findViewById<TextView>(R.id.status) }
        assertEquals(app.getString(R.string.message_status_sending), status().text.toString())

        TestDevice.answerSent(app)

        val type = app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.TYPE),
            "${Telephony.Sms.BODY} = ?", arrayOf("See you there"), null)!!.use { it.moveToFirst(); it.getInt(0) }
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, type)
        assertEquals(View.GONE, status().visibility)
    }
}
