package com.sms.messages.messanger.mmsmessages.interactor

import com.sms.messages.messanger.mmsmessages.manager.ShortcutManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/** Hides the spam banner of these threads for good, then refreshes the badge and shortcuts. */
class MarkSpamDismissed @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val updateBadge: UpdateBadge,
    private val shortcutManager: ShortcutManager
) : Interactor<List<Long>>() {

    override fun run(params: List<Long>) {
        conversationRepo.markSpamDismissed(*params.toLongArray())
        updateBadge.execute(Unit)
        shortcutManager.updateShortcuts()
    }
}
