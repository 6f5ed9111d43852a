/*
 * Checks that markUnread on a conversation flags only its newest received message as unread, even
 * when a sent message is newer. The test seeds SMS and runs syncMessages before reading
 * conversations.
 */
package com.sms.messages.messanger.mmsmessages.repository

import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.model.Message

import io.realm.Realm

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConversationRepositoryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun markUnreadMarksTheNewestReceivedMessageNotASentOne() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        val conversations = ConversationRepository(app)
        SyncRepository(app, conversations).syncMessages()
        val lunch = conversations.getConversations().first { it.recipients.first()!!.address == "+15550101" }.id

        conversations.markUnread(lunch)

        // listOf compares count and order, so exactly one message may be unread afterwards.
        val unread = Realm.getDefaultInstance().where(Message::class.java).equalTo("threadId", lunch).equalTo("read", false).findAll()
        assertEquals(listOf("Are we still on for lunch tomorrow?"), unread.map { it.body })
    }
}
