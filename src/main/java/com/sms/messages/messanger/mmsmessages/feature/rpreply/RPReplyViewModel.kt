/*
 * Backs the quick-reply popup: it loads the conversation and its messages into RPReplyState and
 * turns menu, typing and send intents into actions. Once a mark-read, delete or send is done, it
 * closes the popup by setting hasError. The text field holds the latest typed text and is shared
 * by the send handler and saveDraft. A conversation that is not found sets hasError at
 * construction, so the activity finishes on its first render.
 */
package com.sms.messages.messanger.mmsmessages.feature.rpreply

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SmsMessage

import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.interactor.DeleteConversations
import com.sms.messages.messanger.mmsmessages.interactor.MarkRead
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository

import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import javax.inject.Inject
import javax.inject.Named

/**
 * The quick-reply popup of one conversation (opened from its notification): read the latest
 * messages, answer, mark read, call or delete without opening the app.
 */
class RPReplyViewModel @Inject constructor(
    @Named("threadId") private val threadId: Long,
    private val context: Context,
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val markRead: MarkRead,
    private val deleteConversations: DeleteConversations,
    private val navigator: Navigator
) : RpViewModel<RPReplyView, RPReplyState>(RPReplyState(threadId = threadId)) {

    /**
     * Latest text from textChangedIntent; it is cleared after a send, so a later saveDraft writes
     * nothing.
     */
    private var text: CharSequence = ""

    init {
        val conversation = conversationRepo.getConversation(threadId)
        if (conversation == null) {
            newState { copy(hasError = true) }
        } else {
            newState { copy(title = conversation.title) }
            // Each new message list re-reads the conversation for fresh data and keeps the first
            // one if that lookup returns null.
            disposables += messageRepo.getMessages(threadId).asFlowable()
                .subscribe { messages ->
                    val current = conversationRepo.getConversation(threadId) ?: conversation
                    newState { copy(data = current to messages.toList()) }
                }
        }
    }

    override fun bindView(view: RPReplyView) {
        super.bindView(view)

        // A stored non-empty draft is put back into the text box when the view binds.
        conversationRepo.getConversation(threadId)?.draft
            ?.takeIf { it.isNotEmpty() }
            ?.let(view::setDraft)

        view.menuItemIntent
            .withLatestFrom(state) { id, state -> id to state }
            .autoDispose(view.scope())
            .subscribe { (id, state) ->
                when (id) {
                    // Only the first recipient is called; with no data or no recipients nothing
                    // happens.
                    R.id.call -> state.data?.first?.recipients?.firstOrNull()?.address?.let(navigator::makePhoneCall)
                    R.id.read -> {
                        markRead.execute(listOf(threadId))
                        // Setting hasError closes the popup once the thread is marked read; delete
                        // below does the same.
                        newState { copy(hasError = true) }
                    }
                    R.id.delete -> {
                        deleteConversations.execute(listOf(threadId))
                        newState { copy(hasError = true) }
                    }
                    R.id.expand -> newState { copy(expanded = true) }
                    R.id.collapse -> newState { copy(expanded = false) }
                }
            }

        view.textChangedIntent
            .autoDispose(view.scope())
            .subscribe { text ->
                this.text = text
                val remaining = try {
                    val params = SmsMessage.calculateLength(text, false)
                    // calculateLength gives [parts, code units used, code units left, unit size].
                    // The counter reads "left / parts" once there is more than one part or fewer
                    // than 10 units left. Example: 155 GSM characters give [1, 155, 5, 1], so "5 /
                    // 1"; 20 characters leave 140 and show no counter.
                    if (params[0] > 1 || params[2] < 10) "${params[2]} / ${params[0]}" else ""
                } catch (e: Exception) {
                    ""
                }
                newState { copy(remaining = remaining, canSend = text.isNotBlank()) }
            }

        view.sendIntent
            .withLatestFrom(state) { _, state -> state }
            .autoDispose(view.scope())
            .subscribe { state ->
                if (!state.canSend) return@subscribe
                // Without SEND_SMS the permission is requested and this tap is dropped; the user
                // has to tap send again.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    view.requestSmsPermission()
                    return@subscribe
                }
                val addresses = state.data?.first?.recipients?.map { it.address }.orEmpty()
                // A conversation with no recipient addresses sends nothing.
                if (addresses.isEmpty()) return@subscribe
                messageRepo.sendMessage(-1, threadId, addresses, text.toString(), listOf())
                // After sending, the thread is marked read, the typed text and stored draft are
                // cleared, and the popup closes.
                markRead.execute(listOf(threadId))
                text = ""
                conversationRepo.saveDraft(threadId, "")
                newState { copy(hasError = true) }
            }
    }

    /**
     * Keeps what was typed when the popup is closed without sending.
     */
    fun saveDraft() {
        if (text.isNotEmpty()) conversationRepo.saveDraft(threadId, text.toString())
    }
}
