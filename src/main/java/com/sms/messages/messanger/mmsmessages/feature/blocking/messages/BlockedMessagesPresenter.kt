/*
 * Turns the controller's intents into actions: a tap opens a conversation, a selection change
 * updates the count, and menu items act on the latest selection. A confirmed delete goes to
 * DeleteConversations. The results are fetched once in the constructor, and every subscription is
 * bound to the view's lifecycle.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.messages

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpPresenter
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.interactor.DeleteConversations
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.rxkotlin.withLatestFrom

import javax.inject.Inject

/**
 * The blocked conversations: a tap opens one; the selected ones are unblocked (after the blocking
 * dialog) or deleted (after a confirmation) from the menu.
 */
class BlockedMessagesPresenter @Inject constructor(
    conversationRepo: ConversationRepository,
    private val deleteConversations: DeleteConversations,
    private val navigator: Navigator
) : RpPresenter<BlockedMessagesView, BlockedMessagesState>(BlockedMessagesState(conversationRepo.getBlockedConversations())) {

    override fun bindIntents(view: BlockedMessagesView) {
        super.bindIntents(view)
        val scope = AndroidLifecycleScopeProvider.from(view)

        view.conversationClicks()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { threadId -> navigator.showConversation(threadId) }

        view.selectionChanges()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { selection -> newState { copy(selected = selection.size) } }

        // A menu tap is paired with the last selection emitted; a tap before any selection is
        // dropped, and the controller hides both items until something is selected.
        view.optionsItemIntent()
            .withLatestFrom(view.selectionChanges())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { (itemId, selection) ->
                when (itemId) {
                    R.id.unblock -> {
                        // false asks the dialog to unblock; the selection is cleared right away,
                        // not after the dialog closes.
                        view.showBlockingDialog(selection, false)
                        view.clearSelection()
                    }

                    R.id.delete -> view.showDeleteDialog(selection)
                }
            }

        view.confirmDeleteIntent()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { threadIds ->
                deleteConversations.execute(threadIds)
                // Cleared only after a confirmed delete, so a cancelled dialog keeps the
                // selection.
                view.clearSelection()
            }
    }
}
