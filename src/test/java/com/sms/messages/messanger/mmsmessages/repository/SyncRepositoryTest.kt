/*
 * Checks that a conversation's archived flag, which only the app stores, survives a second
 * syncMessages run over the same seeded SMS.
 */
package com.sms.messages.messanger.mmsmessages.repository

import com.sms.messages.messanger.mmsmessages.TestDevice

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncRepositoryTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aResyncKeepsWhatOnlyTheAppStores() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        val conversations = ConversationRepository(app)
        val sync = SyncRepository(app, conversations)
        sync.syncMessages()
        val archived = conversations.getConversations().first().id

        // Archiving between the two syncs means the second sync would have to keep the flag rather
        // than rebuild it.
        conversations.markArchived(archived)
        sync.syncMessages()

        assertEquals(listOf(archived), conversations.getConversations(archived = true).map { it.id })
        assertEquals(2, conversations.getConversations().size)
    }
}
