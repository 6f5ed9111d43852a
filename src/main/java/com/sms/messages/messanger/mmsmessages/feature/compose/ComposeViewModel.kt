/*
 * Drives the compose screen from one state. bindView subscribes to each ComposeView intent and
 * updates the state through newState. The messages shown follow shownThread, which init watches
 * with switchMap, so setting it after a chip change or a first send swaps the Realm queries. The
 * typed text and the selected message ids live outside the state. updateCanSend must run after any
 * change to text, attachments, chips or thread, because canSend is derived from them.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.Manifest
import android.app.AlarmManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.ContactsContract
import android.telephony.SmsMessage
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.common.util.MessageDetailsFormatter
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isDefaultSms
import com.sms.messages.messanger.mmsmessages.interactor.MarkRead
import com.sms.messages.messanger.mmsmessages.interactor.MarkSpam
import com.sms.messages.messanger.mmsmessages.interactor.MarkSpamDismissed
import com.sms.messages.messanger.mmsmessages.interactor.MarkUnspam
import com.sms.messages.messanger.mmsmessages.model.Contact
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.model.PhoneNumber
import com.sms.messages.messanger.mmsmessages.model.Recipient
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import com.sms.messages.messanger.mmsmessages.repository.ScheduledMessageRepository

import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.realm.RealmList

import javax.inject.Inject
import javax.inject.Named

/**
 * One conversation (threadId != 0), or a new message whose recipients are picked first
 * (editingMode). Loading follows the shown thread in Realm, so sent and received messages appear
 * without a reload.
 */
class ComposeViewModel @Inject constructor(
    @Named("threadId") private val threadId: Long,
    @Named("query") private val query: String,
    @Named("addresses") private val addresses: List<String>,
    @Named("text") private val sharedText: String,
    @Named("isNotFromCdo") private val isNotFromCdo: Boolean,
    private val context: Context,
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val scheduledMessageRepo: ScheduledMessageRepository,
    private val markRead: MarkRead,
    private val markSpam: MarkSpam,
    private val markUnspam: MarkUnspam,
    private val markSpamDismissed: MarkSpamDismissed,
    private val messageDetailsFormatter: MessageDetailsFormatter,
    private val navigator: Navigator
) : RpViewModel<ComposeView, ComposeState>(
    ComposeState(
        editingMode = threadId == 0L,
        threadId = threadId,
        query = query,
        isNotFromCdo = isNotFromCdo,
        loading = threadId != 0L
    )
) {

    /** The thread whose messages are shown; 0 while recipients are still being picked. */
    private val shownThread = BehaviorSubject.createDefault(threadId)

    /** Re-reads the conversation row after a change that does not touch its messages. */
    private val conversationChanged = BehaviorSubject.createDefault(Unit)

    /**
     * The current input text, set by textChangedIntent; send, updateCanSend and draft saving read
     * it here.
     */
    private var text: CharSequence = ""
    /**
     * Ids of the selected messages; the state keeps only their count, so menu actions filter the
     * shown messages by these ids.
     */
    private var selectedIds: List<Long> = listOf()
    /**
     * Both flags outlive a single bindView, so the contact picker and the draft are offered once
     * per view model.
     */
    private var contactsShown = false
    private var draftShown = false

    init {
        // distinctUntilChanged keeps a repeated id from restarting the queries, and switchMap
        // drops the old thread's subscriptions when the id changes.
        disposables += shownThread
            .distinctUntilChanged()
            .switchMap { id ->
                if (id == 0L) {
                    // The typed null makes this Triple match the other branch; showConversation
                    // then clears the messages.
                    Observable.just(Triple(0L, null as Conversation?, listOf<Message>()))
                } else {
                    // The conversation is followed too: blocking or marking spam changes only it.
                    Observables.combineLatest(
                        messageRepo.getMessages(id).asFlowable().toObservable().map { messages -> messages.toList() },
                        conversationRepo.getConversationAsync(id).asFlowable().toObservable(),
                        conversationChanged
                    ) { messages, conversations, _ -> Triple(id, conversations.firstOrNull(), messages) }
                }
            }
            .subscribe { (id, conversation, messages) -> showConversation(id, conversation, messages) }

        // Read once at creation; changeSimIntent cycles through the SIMs afterwards.
        val subscription = defaultSubscription()
        newState { copy(subscription = subscription) }

        // A sms:/smsto: intent names its recipients: go straight to their conversation if one
        // exists, otherwise start a new message to them.
        if (threadId == 0L && addresses.isNotEmpty()) {
            // recipientFor queries the contacts provider once for each address, synchronously.
            val chips = addresses.map { recipientFor(it) }
            newState { copy(selectedChips = chips) }
            // A non-zero id means a conversation already exists for these addresses, taken as one
            // group; leaving editingMode shows it as an opened thread.
            if (updateThreadForChips(chips, true) != 0L) newState { copy(editingMode = false) }
        }
    }

    override fun bindView(view: ComposeView) {
        super.bindView(view)

        // Leave to the contact picker at once when a new message has no recipient yet.
        if (threadId == 0L && addresses.isEmpty() && !contactsShown) {
            // Set before the call, so a later bindView does not open the picker again.
            contactsShown = true
            view.showContacts(false, listOf(), isNotFromCdo)
        }

        // Shared text takes priority over a saved draft, and only a non-empty saved draft is
        // restored.
        if (!draftShown) {
            draftShown = true
            when {
                sharedText.isNotEmpty() -> view.setDraft(sharedText)
                threadId != 0L -> conversationRepo.getConversation(threadId)?.draft
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(view::setDraft)
            }
        }

        // A copy with no changes goes through newState, so the view receives the current values
        // once its menu is ready.
        view.menuReadyIntent
            .autoDispose(view.scope())
            .subscribe { newState { copy() } }

        view.chipsSelectedIntent
            .withLatestFrom(state) { chips, state -> chips to state }
            .autoDispose(view.scope())
            .subscribe { (chips, state) ->
                val added = chips.keys
                    .filter { address -> state.selectedChips.none { it.address == address } }
                    .map { address -> recipientFor(address, chips[address]) }
                // A conversation that already has chips keeps them when nothing new is picked;
                // only a new message with no recipients leaves.
                if (added.isEmpty() && state.selectedChips.isEmpty() && state.editingMode) {
                    // The picker was left without a recipient: nothing to write to.
                    newState { copy(hasError = true) }
                    return@subscribe
                }
                // Existing chips keep their order and new ones are added at the end: [A] plus
                // picked {A, B} gives [A, B].
                val selected = state.selectedChips + added
                newState { copy(selectedChips = selected) }
                // Finds which existing conversation, if any, matches the new set of chips.
                updateThreadForChips(selected, state.sendAsGroup)
                view.showKeyboard()
            }

        view.chipDeletedIntent
            .withLatestFrom(state) { chip, state -> chip to state }
            .autoDispose(view.scope())
            .subscribe { (chip, state) ->
                val selected = state.selectedChips.filter { it.address != chip.address }
                // Chips are matched by address, so every chip with that address is removed.
                newState { copy(selectedChips = selected) }
                updateThreadForChips(selected, state.sendAsGroup)
            }

        view.sendAsGroupIntent
            .withLatestFrom(state) { _, state -> state }
            .autoDispose(view.scope())
            .subscribe { state ->
                newState { copy(sendAsGroup = !sendAsGroup) }
                // The toggle is applied to the snapshot by hand, because state was read before
                // newState ran.
                updateThreadForChips(state.selectedChips, !state.sendAsGroup)
            }

        view.optionsItemIntent
            .withLatestFrom(state) { id, state -> id to state }
            .autoDispose(view.scope())
            .subscribe { (id, state) -> onOptionsItem(view, id, state) }

        // A message that could not be sent is sent again when tapped.
        view.messageClickIntent
            .withLatestFrom(state) { id, state -> id to state }
            .autoDispose(view.scope())
            .subscribe { (id, state) ->
                val message = state.messages?.second?.firstOrNull { it.id == id } ?: return@subscribe
                if (!message.isMe || message.boxId != BOX_FAILED) return@subscribe
                val body = message.getText()
                // SMIL parts only lay out an MMS, and text parts are part of the body, so only the
                // media uris are sent again.
                val attachments = message.parts.filter { !it.isText() && it.type != "application/smil" }.map { it.uri }
                val subId = message.subId
                // The resend uses the message's own SIM and the current recipients.
                messageRepo.sendMessage(subId, state.threadId, recipientAddresses(state), body, attachments)
                // The failed copy is deleted only after sendMessage returns, so only the new
                // attempt remains.
                messageRepo.deleteMessages(listOf(id))
            }

        view.messagePartClickIntent
            .autoDispose(view.scope())
            .subscribe { partId -> navigator.showMedia(partId) }

        view.messagesSelectedIntent
            .autoDispose(view.scope())
            .subscribe { ids ->
                selectedIds = ids
                // The count drives the menu and onBack; the ids themselves stay in selectedIds.
                newState { copy(selectedMessages = ids.size) }
            }

        view.cancelSendingIntent
            .autoDispose(view.scope())
            .subscribe { id -> messageRepo.deleteMessages(listOf(id)) }

        view.attachmentDeletedIntent
            .autoDispose(view.scope())
            .subscribe { attachment ->
                attachment.inputContent?.releasePermission()
                // List minus removes the first attachment equal to this one.
                newState { copy(attachments = attachments - attachment) }
                updateCanSend()
            }

        view.textChangedIntent
            .autoDispose(view.scope())
            .subscribe { text ->
                this.text = text
                newState { copy(remaining = remainingFor(text)) }
                updateCanSend()
            }

        view.activityVisibleIntent
            .withLatestFrom(state) { visible, state -> visible to state }
            .autoDispose(view.scope())
            .subscribe { (visible, state) ->
                if (visible) {
                    // Becoming visible re-reads the conversation, so changes made on other
                    // screens, such as blocking, show up.
                    conversationChanged.onNext(Unit)
                } else if (state.threadId != 0L && !state.editingMode) {
                    // A new message being addressed has no thread to keep a draft for.
                    conversationRepo.saveDraft(state.threadId, text.toString())
                }
            }

        // Incoming messages of the open thread are marked read while the screen is visible.
        Observables.combineLatest(view.activityVisibleIntent, state)
            .map { (visible, state) ->
                val unread = state.messages?.second?.count { !it.isMe && !it.read } ?: 0
                // distinctUntilChanged on (visible, thread, unread) marks read once per change.
                // For example, a new incoming message that raises unread from 0 to 1 while visible
                // triggers one markRead.
                Triple(visible, state.threadId, unread)
            }
            .distinctUntilChanged()
            .filter { (visible, threadId, unread) -> visible && threadId != 0L && unread > 0 }
            .autoDispose(view.scope())
            .subscribe { (_, threadId, _) -> markRead.execute(listOf(threadId)) }

        view.spamDismissedClicks
            .withLatestFrom(state) { byUser, state -> byUser to state }
            .autoDispose(view.scope())
            .subscribe { (byUser, state) ->
                // false only hides the banner for now; true is the user closing it for good.
                if (byUser && state.threadId != 0L) {
                    // Making the combined stream re-read the conversation lets the banner follow
                    // the stored flag.
                    markSpamDismissed.execute(listOf(state.threadId))
                    conversationChanged.onNext(Unit)
                }
            }

        view.reportSpamClicks
            .withLatestFrom(state) { block, state -> block to state }
            .autoDispose(view.scope())
            .subscribe { (block, state) ->
                if (state.threadId == 0L) return@subscribe
                markSpam.execute(listOf(state.threadId))
                conversationChanged.onNext(Unit)
                // true asks to block as well; false only marks the conversation as spam.
                if (block) view.showBlockingDialog(listOf(state.threadId), true)
            }

        view.reportUnSpamClicks
            .withLatestFrom(state) { _, state -> state }
            .autoDispose(view.scope())
            .subscribe { state ->
                if (state.threadId == 0L) return@subscribe
                markUnspam.execute(listOf(state.threadId))
                conversationChanged.onNext(Unit)
            }

        // A new message without a thread has nothing to unblock.
        view.reportUnBlockClicks
            .withLatestFrom(state) { _, state -> state }
            .autoDispose(view.scope())
            .subscribe { state ->
                if (state.threadId != 0L) view.showBlockingDialog(listOf(state.threadId), false)
            }

        // These buttons only forward to the view's pickers, and location asks for permission
        // first; the results come back on attachmentSelectedIntent, contactSelectedIntent and
        // scheduleSelectedIntent.
        view.cameraIntent.autoDispose(view.scope()).subscribe { view.requestCamera() }
        view.galleryIntent.autoDispose(view.scope()).subscribe { view.requestGallery() }
        view.attachContactIntent.autoDispose(view.scope()).subscribe { view.requestContact() }
        view.notesIntent.autoDispose(view.scope()).subscribe { view.requestNotes() }
        view.locationIntent.autoDispose(view.scope()).subscribe { view.requestLocationPermission() }
        view.scheduleIntent.autoDispose(view.scope()).subscribe { view.requestDatePicker() }

        view.attachmentSelectedIntent
            .autoDispose(view.scope())
            .subscribe { uri ->
                newState { copy(attachments = attachments + Attachment(uri)) }
                // Each pick is appended, so the same image picked twice is attached twice.
                updateCanSend()
            }

        view.inputContentIntent
            .autoDispose(view.scope())
            .subscribe { inputContent ->
                newState { copy(attachments = attachments + Attachment(inputContent.contentUri, inputContent)) }
                updateCanSend()
            }

        view.scheduleSelectedIntent
            .autoDispose(view.scope())
            .subscribe { date ->
                newState { copy(scheduled = date) }
                // From Android 12 (S), exact alarms may need the user's grant; the date is kept
                // either way, and the view is only asked to request it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmManager = context.getSystemService(AlarmManager::class.java)
                    if (alarmManager?.canScheduleExactAlarms() == false) view.askAlarmReminderpermission()
                }
            }

        // 0 is the unscheduled value that send checks.
        view.scheduleCancelIntent
            .autoDispose(view.scope())
            .subscribe { newState { copy(scheduled = 0) } }

        view.changeSimIntent
            .withLatestFrom(state) { _, state -> state }
            .autoDispose(view.scope())
            .subscribe { state ->
                val subscriptions = activeSubscriptions()
                // With one SIM or none there is nothing to switch; a missing phone-state
                // permission also gives an empty list.
                if (subscriptions.size < 2) return@subscribe
                val index = subscriptions.indexOfFirst { it.subscriptionId == state.subscription?.subscriptionId }
                // indexOfFirst gives -1 when no SIM is chosen, so the cycle starts at 0; with
                // three SIMs at index 2, (2 + 1) % 3 wraps to 0.
                val next = subscriptions[(index + 1) % subscriptions.size]
                newState { copy(subscription = next) }
                // simSlotIndex is 0-based, so slot 0 is shown as 1.
                Toast.makeText(context, context.getString(R.string.compose_sim_changed_toast,
                    next.simSlotIndex + 1, next.displayName), Toast.LENGTH_SHORT).show()
            }

        view.sendIntent
            .withLatestFrom(state) { _, state -> state }
            .autoDispose(view.scope())
            .subscribe { state -> send(view, state) }

        view.backPressedIntent
            .withLatestFrom(state) { _, state -> state }
            .autoDispose(view.scope())
            .subscribe { state -> onBack(view, state) }

        // Step through the search results of the query the screen was opened with.
        state.map { it.searchSelectionId }
            .distinctUntilChanged()
            .filter { it != -1L }
            .autoDispose(view.scope())
            .subscribe { id -> view.scrollToMessage(id) }
    }

    /**
     * Runs on every emission for the followed thread, and a null conversation clears the screen
     * just as thread 0 does. Search matches are recomputed from the query: the match chosen before
     * stays selected if it is still there, otherwise the last match is selected. For example,
     * query matches on messages 4, 9 and 12 with no earlier choice select 12, at position 3 of 3.
     */
    private fun showConversation(id: Long, conversation: Conversation?, messages: List<Message>) {
        if (id == 0L || conversation == null) {
            newState { copy(messages = null, loading = false, isSpam = false, isBlock = false, isSpamDialogShow = false) }
            return
        }
        newState {
            val matches = if (this.query.isEmpty()) listOf() else messages.filter { it.body.contains(this.query, true) }
            val selection = matches.firstOrNull { it.id == searchSelectionId } ?: matches.lastOrNull()
            copy(
                threadId = id,
                messages = conversation to messages,
                conversationtitle = conversation.title,
                isgroup = conversation.recipients.size > 1,
                isSpam = conversation.isspam,
                isBlock = conversation.blocked,
                isSpamDialogShow = !conversation.spamDismissed,
                loading = false,
                searchResults = matches.size,
                searchSelectionId = selection?.id ?: -1,
                searchSelectionPosition = selection?.let { matches.indexOf(it) + 1 } ?: 0
            )
        }
        // canSend depends on threadId, which this update may have changed.
        updateCanSend()
    }

    /**
     * While recipients are being picked, the conversation they already share (if any) is shown
     * when the message would go to that one conversation.
     */
    private fun updateThreadForChips(chips: List<Recipient>, sendAsGroup: Boolean): Long {
        val addresses = chips.map { it.address }
        // Recipients sent separately share no single thread: chips A and B with sendAsGroup false
        // show no history.
        val conversation = when {
            chips.isEmpty() -> null
            chips.size == 1 || sendAsGroup -> conversationRepo.getConversation(addresses)
            else -> null
        }
        val id = conversation?.id ?: 0L
        // These fields must be cleared here, because shownThread staying at 0 is filtered by
        // distinctUntilChanged, and showConversation is then not called again.
        if (id == 0L) newState { copy(threadId = 0, messages = null, isSpam = false, isBlock = false, isSpamDialogShow = false) }
        shownThread.onNext(id)
        updateCanSend()
        return id
    }

    private fun onOptionsItem(view: ComposeView, id: Int, state: ComposeState) {
        // selected keeps the shown order; copy sorts it by date on its own.
        val messages = state.messages?.second.orEmpty()
        val selected = messages.filter { it.id in selectedIds }
        when (id) {
            android.R.id.home -> onBack(view, state)

            R.id.add -> view.showContacts(false, state.selectedChips, isNotFromCdo)

            // In a group, only the first recipient is called or saved as a contact.
            R.id.call -> recipientAddresses(state).firstOrNull()?.let(navigator::makePhoneCall)

            // Info opens only for an existing conversation with no messages selected.
            R.id.info -> if (!state.editingMode && state.selectedMessages == 0 && state.threadId != 0L) {
                navigator.showConversationInfo(state.threadId)
            }

            R.id.save_contact -> recipientAddresses(state).firstOrNull()?.let(navigator::addContact)

            R.id.copy -> {
                // Copies the selection oldest first, one message per line: a text dated 2 and
                // another dated 1 are copied with the second one first.
                val copied = selected.sortedBy { it.date }.joinToString("\n") { it.getText() }
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("SMS", copied))
                Toast.makeText(context, R.string.toast_copied, Toast.LENGTH_SHORT).show()
                view.clearSelection()
            }

            R.id.details -> {
                // Details show only the first selected message, in shown order.
                selected.firstOrNull()?.let { view.showDetails(messageDetailsFormatter.format(it)) }
                view.clearSelection()
            }

            R.id.delete -> {
                messageRepo.deleteMessages(selected.map { it.id })
                view.clearSelection()
            }

            R.id.forward -> {
                // Only the first selected message's text is forwarded, to a new compose screen.
                selected.firstOrNull()?.let { navigator.showCompose(it.getText()) }
                view.clearSelection()
            }

            R.id.previous, R.id.next -> {
                // Matches are the shown messages containing the query, ignoring case. With no
                // current match, index is -1: previous asks for -2, so getOrNull returns null and
                // nothing moves, while next asks for 0, the first match.
                val matches = messages.filter { state.query.isNotEmpty() && it.body.contains(state.query, true) }
                val index = matches.indexOfFirst { it.id == state.searchSelectionId }
                val target = matches.getOrNull(if (id == R.id.previous) index - 1 else index + 1) ?: return
                // searchSelectionPosition is 1-based, so the second match is 2.
                newState { copy(searchSelectionId = target.id, searchSelectionPosition = matches.indexOf(target) + 1) }
            }

            // With the query empty, showConversation finds no matches on later updates either.
            R.id.clear -> newState { copy(query = "", searchSelectionId = -1, searchResults = 0, searchSelectionPosition = 0) }
        }
    }

    private fun onBack(view: ComposeView, state: ComposeState) {
        when {
            // Back first clears a message selection; only a second back leaves.
            state.selectedMessages > 0 -> view.clearSelection()
            else -> {
                if (state.threadId != 0L && !state.editingMode) {
                    conversationRepo.saveDraft(state.threadId, text.toString())
                }
                // isBack tells this exit apart from leaving because no recipient was picked.
                newState { copy(hasError = true, isBack = true) }
            }
        }
    }

    private fun send(view: ComposeView, state: ComposeState) {
        // canSend comes from updateCanSend; with no text and no attachment nothing is sent.
        if (!state.canSend) return

        // Each check returns after asking, so the user has to press send again once permission or
        // the role is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            view.requestSmsPermission()
            return
        }
        if (!context.isDefaultSms()) {
            view.requestDefaultSms()
            return
        }

        val body = text.toString()
        val attachments = state.attachments
        // -1 when no SIM was chosen (one SIM, or no permission), passed to the repository as is.
        val subId = state.subscription?.subscriptionId ?: -1
        val addresses = recipientAddresses(state)
        // Everything goes to one conversation for an opened thread, a group send or a single
        // recipient; only a new message to several recipients sent separately is split.
        val oneConversation = !state.editingMode || state.sendAsGroup || addresses.size == 1

        // A scheduled message is stored instead of sent, with the attachment uris as strings.
        if (state.scheduled != 0L) {
            scheduledMessageRepo.saveScheduledMessage(state.scheduled, subId, addresses, oneConversation, body,
                attachments.map { it.uri.toString() })
            Toast.makeText(context, R.string.compose_scheduled_toast, Toast.LENGTH_SHORT).show()
        } else if (oneConversation) {
            // An opened thread keeps its id; a new message finds or creates its conversation, and
            // 0 is used if that yields nothing.
            val threadId = state.threadId.takeIf { it != 0L }
                ?: conversationRepo.getOrCreateConversation(addresses)?.id
                ?: 0L
            messageRepo.sendMessage(subId, threadId, addresses, body, attachments.map { it.uri })
            if (state.editingMode && threadId != 0L) {
                // The new message now has a conversation: show it like any opened thread.
                newState { copy(editingMode = false, threadId = threadId) }
                // shownThread loads the new thread in init; conversationChanged forces a fresh
                // read even if that id was already shown.
                shownThread.onNext(threadId)
                conversationChanged.onNext(Unit)
            }
        } else {
            // Separate messages: one conversation per recipient, then back to where the user came from.
            addresses.forEach { address ->
                val threadId = conversationRepo.getOrCreateConversation(listOf(address))?.id ?: 0L
                // The same body and attachments go to each address in its own thread, so three
                // recipients mean three sends.
                messageRepo.sendMessage(subId, threadId, listOf(address), body, attachments.map { it.uri })
            }
        }

        // Grants are released only after the uris have been handed to the repository or the
        // schedule.
        attachments.forEach { it.inputContent?.releasePermission() }
        view.setDraft("")
        // A new message leaves the screen after a separate or scheduled send, since there is no
        // single conversation to show; an opened thread stays. this.scheduled is still the old
        // value, because copy's arguments are evaluated before the update.
        newState {
            copy(
                attachments = listOf(),
                scheduled = 0,
                hasError = hasError || (editingMode && (!oneConversation || this.scheduled != 0L))
            )
        }
    }

    /**
     * canSend needs content (non-blank text or an attachment) and a destination (chips, or an
     * opened thread). An opened thread with only spaces typed cannot send, but adding one image
     * makes it sendable.
     */
    private fun updateCanSend() {
        val hasContent = text.isNotBlank()
        newState {
            copy(canSend = (hasContent || attachments.isNotEmpty()) &&
                (selectedChips.isNotEmpty() || (!editingMode && threadId != 0L)))
        }
    }

    /**
     * A new message goes to its chips; an opened thread goes to the shown conversation's
     * recipients, or to nobody before it loads.
     */
    private fun recipientAddresses(state: ComposeState): List<String> = when {
        state.editingMode -> state.selectedChips.map { it.address }
        else -> state.messages?.first?.recipients?.map { it.address }.orEmpty()
    }

    /**
     * Shows "remaining / messages" once the text needs more than one SMS, or is close to the end of
     * the first one.
     */
    private fun remainingFor(text: CharSequence): String = try {
        // calculateLength returns the message count, the code units used, the code units remaining
        // and the code unit size. 150 GSM characters give 1 message with 10 left, shown as
        // nothing, while 155 give 5 / 1.
        val params = SmsMessage.calculateLength(text, false)
        val messages = params[0]
        val remaining = params[2]
        if (messages > 1 || remaining < 10) "$remaining / $messages" else ""
    } catch (e: Exception) {
        ""
    }

    /**
     * A recipient picked by address; its contact (name, lookup key) comes from the device's
     * contacts when the number is saved there.
     */
    private fun recipientFor(address: String, lookupKey: String? = null): Recipient {
        // A lookup key from the picker is kept over the one in contacts, but the name always comes
        // from the contacts query; with neither found, the recipient has only its address.
        var name = ""
        var key = lookupKey.orEmpty()
        try {
            // The address is appended as a path segment of PhoneLookup's filter uri, and only the
            // first matching row is read.
            val uri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon().appendPath(address).build()
            context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.LOOKUP_KEY), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0).orEmpty()
                    if (key.isEmpty()) key = cursor.getString(1).orEmpty()
                }
            }
        } catch (e: Exception) {
            // No contacts permission or no contacts store: the address alone is shown.
        }
        val contact = if (name.isNotEmpty() || key.isNotEmpty()) {
            Contact(lookupKey = key, name = name, numbers = RealmList(PhoneNumber(address = address)))
        } else null
        return Recipient(address = address, contact = contact)
    }

    private companion object {
        // Telephony's failed box, the same for an SMS's type and an MMS's msg_box.
        const val BOX_FAILED = 5
    }

    /**
     * Without READ_PHONE_STATE, or if the query throws, the list is empty, which callers treat as
     * no SIM choice.
     */
    private fun activeSubscriptions(): List<SubscriptionInfo> {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return listOf()
        }
        return try {
            context.getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList.orEmpty()
        } catch (e: Exception) {
            listOf()
        }
    }

    /**
     * The SIM badge shows only with more than one active SIM; it starts on the default SMS SIM.
     */
    private fun defaultSubscription(): SubscriptionInfo? {
        val subscriptions = activeSubscriptions()
        if (subscriptions.size < 2) return null
        val defaultId = SubscriptionManager.getDefaultSmsSubscriptionId()
        // Falls back to the first active SIM when the default SMS id matches none of them, for
        // example when no default is set.
        return subscriptions.firstOrNull { it.subscriptionId == defaultId } ?: subscriptions.first()
    }
}
