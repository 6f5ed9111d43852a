/*
 * View model for the after-call panel, with CdoFragment as its view. The conversation query runs
 * once, when the model is built, and its result is kept in the state. Each bindView marks every
 * message seen. It also forwards the view's swiped thread ids to MarkArchived for as long as that
 * view's lifecycle lasts.
 */
package com.sms.messages.messanger.mmsmessages.feature.afterCall

import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.interactor.DeleteConversations
import com.sms.messages.messanger.mmsmessages.interactor.MarkAllSeen
import com.sms.messages.messanger.mmsmessages.interactor.MarkArchived
import com.sms.messages.messanger.mmsmessages.interactor.MarkUnarchived
import com.sms.messages.messanger.mmsmessages.interactor.MigratePreferences
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import javax.inject.Inject

/**
 * The after-call message panel: lists the inbox conversations, marks the messages seen once they
 * are shown, and archives the threads swiped away.
 */
class AfterCallModel @Inject constructor(
    private val markAllSeen: MarkAllSeen,
    private val migratePreferences: MigratePreferences,
    private val conversationRepo: ConversationRepository,
    private val deleteConversations: DeleteConversations,
    private val markArchived: MarkArchived,
    private val markUnarchived: MarkUnarchived,
    private val prefs: Preferences,
) : RpViewModel<AfterCallView, AfterCallState>(AfterCallState()) {

    init {
        // Runs once per model, not per binding, so a view rebound to the same model reuses this
        // result.
        newState { copy(conversations = conversationRepo.getConversations()) }
    }

    override fun bindView(view: AfterCallView) {
        super.bindView(view)

        // Takes no thread ids, so everything is marked seen, and this happens again on every bind.
        markAllSeen.execute(Unit)

        // Disposed with the view's lifecycle; each list comes from one swipe and holds one id.
        view.archiveIntent
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view)))
            .subscribe { threadIds -> markArchived.execute(threadIds) }
    }
}
