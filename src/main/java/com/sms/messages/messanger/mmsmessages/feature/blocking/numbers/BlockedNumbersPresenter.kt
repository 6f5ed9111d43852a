/*
 * Connects the blocked numbers screen to ConversationRepository. A confirmed unblock removes a
 * number by its id, the add button opens the dialog, and a saved address is blocked. The list
 * comes from getBlockedNumbers once, in the constructor.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.numbers

import com.sms.messages.messanger.mmsmessages.common.base.RpPresenter
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import javax.inject.Inject

/** The numbers the user blocked: the add button asks for one to block, an unblocked one leaves. */
class BlockedNumbersPresenter @Inject constructor(
    private val conversationRepo: ConversationRepository
) : RpPresenter<BlockedNumbersView, BlockedNumbersState>(BlockedNumbersState(conversationRepo.getBlockedNumbers())) {

    override fun bindIntents(view: BlockedNumbersView) {
        super.bindIntents(view)
        val scope = AndroidLifecycleScopeProvider.from(view)

        view.unblockAddress()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { number -> conversationRepo.unblockNumber(number.id) }

        // map { } turns the click event into Unit; the only effect is to show the dialog.
        view.addAddress()
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { view.showAddDialog() }

        // The address reaches blockNumber exactly as it was typed in the dialog.
        view.saveAddress()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { address -> conversationRepo.blockNumber(address) }
    }
}
