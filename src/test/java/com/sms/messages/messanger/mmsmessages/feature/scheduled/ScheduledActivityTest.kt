package com.sms.messages.messanger.mmsmessages.feature.scheduled

import android.provider.Telephony
import android.telephony.SmsManager
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.repository.ScheduledMessageRepository

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScheduledActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun listsScheduledMessagesSoonestFirstAndDeletesOrSendsOneFromItsOptions() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        val now = System.currentTimeMillis()
        val scheduled = ScheduledMessageRepository(app)
        scheduled.saveScheduledMessage(now + TimeUnit.DAYS.toMillis(2), -1, listOf("+15550102"), true, "Later", listOf())
        scheduled.saveScheduledMessage(now + TimeUnit.DAYS.toMillis(1), -1, listOf("+15550101", "+15550103"), true, "Sooner", listOf())

        val home = TestDevice.launch(app)
        home.findViewById<View>(R.id.scheduled).performClick()
        val activity = TestDevice.start(shadowOf(app).nextStartedActivity)
        val list = activity.findViewById<RecyclerView>(R.id.messages)
        fun rows(id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Sooner", "Later"), rows(R.id.body))
        assertEquals(listOf("+15550101, +15550103", "+15550102"), rows(R.id.recipients))

        list.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2L)
        TestDevice.idle()
        assertEquals(listOf("Later"), rows(R.id.body))

        // "Send now" hands the last one to the SmsManager, as its alarm would, and it leaves the list.
        list.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        TestDevice.idle()
        val handedOn = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentMultipartTextMessageParams
        assertEquals("+15550102" to listOf("Later"), handedOn.destinationAddress to handedOn.parts)
        assertTrue(activity.findViewById<View>(R.id.empty).isShown)

        TestDevice.answerSent(app)
        val type = app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.TYPE),
            "${Telephony.Sms.BODY} = ?", arrayOf("Later"), null)!!.use { it.moveToFirst(); it.getInt(0) }
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT, type)
    }
}
