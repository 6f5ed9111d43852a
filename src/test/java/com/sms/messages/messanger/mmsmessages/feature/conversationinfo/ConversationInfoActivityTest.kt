package com.sms.messages.messanger.mmsmessages.feature.conversationinfo

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.feature.notificationprefs.NotificationPrefsActivity
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConversationInfoActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun eachSettingsRowChangesTheConversation() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        TestDevice.launch(app)
        val conversations = ConversationRepository(app)
        val threadId = conversations.getConversations().first { it.recipients.first().address == "+15550101" }.id
        val info = Robolectric.buildActivity(ConversationInfoActivity::class.java,
            Intent(app, ConversationInfoActivity::class.java).putExtra("threadId", threadId)).setup().get()
        fun click(row: Int) {
            info.findViewById<View>(row).performClick()
            TestDevice.idle()
        }
        fun confirm() {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestDevice.idle()
        }

        click(R.id.notifications)
        val prefs = shadowOf(app).nextStartedActivity
        assertEquals(NotificationPrefsActivity::class.java.name, prefs.component!!.className)
        assertEquals(threadId, prefs.getLongExtra("threadId", 0))

        // A muted conversation gets no notification.
        click(R.id.mute_on_off)
        TestDevice.receiveSms(app, "+15550101", "Are you there?")
        assertTrue(conversations.getConversation(threadId)!!.muted)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(threadId.toInt()))

        click(R.id.archive)
        assertTrue(conversations.getConversation(threadId)!!.archived)

        click(R.id.block)
        confirm()
        assertTrue(conversations.getConversation(threadId)!!.blocked)

        click(R.id.delete)
        confirm()
        assertNull(conversations.getConversation(threadId))
        assertTrue(info.isFinishing)
    }
}
