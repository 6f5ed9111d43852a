package com.sms.messages.messanger.mmsmessages.feature.blocking

import android.app.Activity

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/**
 * Asks before blocking (or unblocking) the given conversations, then marks them in the repository.
 * Blocked conversations leave the inbox and their numbers go to the blocked list.
 */
class BlockingDialog @Inject constructor(
    private val conversationRepo: ConversationRepository
) {

    fun show(activity: Activity, conversations: List<Long>, block: Boolean) {
        if (conversations.isEmpty()) return
        val threadIds = conversations.toLongArray()

        MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
            .setTitle(if (block) R.string.blocking_block_title else R.string.blocking_unblock_title)
            .setMessage(if (block) R.string.block_info else R.string.unblock_info)
            .setPositiveButton(if (block) R.string.main_menu_block else R.string.info_unblock) { _, _ ->
                when (block) {
                    true -> conversationRepo.markBlocked(*threadIds)
                    false -> conversationRepo.markUnblocked(*threadIds)
                }
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
