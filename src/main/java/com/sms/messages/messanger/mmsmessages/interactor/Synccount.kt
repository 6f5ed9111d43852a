package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.SyncRepository

import javax.inject.Inject

/**
 * Syncs only when the device's store and the app no longer hold the same number of messages
 * (messages were added or removed while the app was not the one handling them).
 */
class Synccount @Inject constructor(private val syncRepository: SyncRepository) : Interactor<Unit>() {

    override fun run(params: Unit) {
        if (syncRepository.isOutOfSync()) syncRepository.syncMessages()
    }
}
