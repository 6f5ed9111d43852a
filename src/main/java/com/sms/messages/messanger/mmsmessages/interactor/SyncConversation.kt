package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.repository.SyncRepository

import javax.inject.Inject

/** Copies the device's SMS/MMS store into the app (progress on SyncRepository.syncProgress). */
class SyncConversation @Inject constructor(
    private val syncRepository: SyncRepository,
    private val updateBadge: UpdateBadge
) : Interactor<Unit>() {

    override fun run(params: Unit) {
        syncRepository.syncMessages()
        updateBadge.execute(Unit)
    }
}
