/*
 * Holds the home screen's MainState and turns the HomeView's intent streams into state changes,
 * repository calls, interactor runs and navigation. The subscription made in init lives in
 * disposables, while every stream in bindView is disposed through AutoDispose on the view's
 * lifecycle, so bindView must run once a view exists. The view model's own fields carry facts
 * between the streams: whether a sync runs, the last known default-SMS status and the ids to
 * restore on undo. Several handlers read the current state through withLatestFrom rather than
 * keeping copies of it.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import androidx.recyclerview.widget.ItemTouchHelper

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.feature.Views.HomeView
import com.sms.messages.messanger.mmsmessages.feature.Views.NavItem
import com.sms.messages.messanger.mmsmessages.feature.states.Archived
import com.sms.messages.messanger.mmsmessages.feature.states.Inbox
import com.sms.messages.messanger.mmsmessages.feature.states.MainPage
import com.sms.messages.messanger.mmsmessages.feature.states.MainState
import com.sms.messages.messanger.mmsmessages.feature.states.Searching
import com.sms.messages.messanger.mmsmessages.interactor.DeleteConversations
import com.sms.messages.messanger.mmsmessages.interactor.MarkArchived
import com.sms.messages.messanger.mmsmessages.interactor.MarkFavorite
import com.sms.messages.messanger.mmsmessages.interactor.MarkRead
import com.sms.messages.messanger.mmsmessages.interactor.MarkUnFavorite
import com.sms.messages.messanger.mmsmessages.interactor.MarkUnarchived
import com.sms.messages.messanger.mmsmessages.interactor.SyncConversation
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.sms.messages.messanger.mmsmessages.util.Preferences.SwipeAction
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Drives HomePage: the inbox and archive lists come from the Realm copy of the SMS store, which
 * SyncConversation fills when the store is readable and the copy is still empty (or the app has
 * just become the default SMS app). The other intents act on the conversations selected in the
 * list.
 */
class HomeViewModel @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val syncRepository: SyncRepository,
    private val syncConversation: SyncConversation,
    private val markArchived: MarkArchived,
    private val markUnarchived: MarkUnarchived,
    private val deleteConversations: DeleteConversations,
    private val markRead: MarkRead,
    private val markFavorite: MarkFavorite,
    private val markUnFavorite: MarkUnFavorite,
    private val navigator: Navigator,
    private val permissionManager: PermissionManager,
    private val prefs: Preferences
) : RpViewModel<HomeView, MainState>(
    MainState(
        page = Inbox(data = conversationRepo.getConversations()),
        defaultSms = permissionManager.isDefaultSms()
    )
) {

    /**
     * Tracks the last sync progress seen. The resume and syncMessages handlers read it so they do
     * not start a second sync, and the progress stream uses it to notice when a sync has just
     * finished.
     */
    private var syncRunning = false
    /**
     * Holds the default-SMS status as of construction or the last resume, so only a change from
     * not-default to default counts as becoming default.
     */
    private var wasDefaultSms = permissionManager.isDefaultSms()
    /**
     * Holds the thread ids of the most recent archive, whether by menu or by swipe, and undo
     * unarchives exactly these. Before any archive it is empty, so undo passes an empty list.
     */
    private var lastArchived: List<Long> = listOf()

    init {
        // distinctUntilChanged drops a repeated equal progress value, so the state is rewritten
        // only on a real change.
        disposables += syncRepository.syncProgress
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { syncing ->
                val finished = syncRunning && syncing is SyncRepository.SyncProgress.Idle
                syncRunning = syncing !is SyncRepository.SyncProgress.Idle
                newState {
                    // After a sync the page is queried again, so it shows what was just copied.
                    copy(syncing = syncing, page = if (finished) reload(page) else page)
                }
            }
    }

    /**
     * Each subscription below is tied to the view's lifecycle scope, so it is disposed with the
     * view and not with the view model.
     */
    override fun bindView(view: HomeView) {
        super.bindView(view)
        val scope = AndroidLifecycleScopeProvider.from(view)

        // The drawer stream dismisses the keyboard and the selection as it emits.
        view.drawerOpenIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe()

        // Only resumes emitted as true get through the filter.
        view.activityResumedIntent
            .filter { resumed -> resumed }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe {
                val defaultSms = permissionManager.isDefaultSms()
                // For example, if wasDefaultSms was false and the app is now the default,
                // becameDefault is true and a sync starts even though the copy already holds
                // conversations.
                val becameDefault = defaultSms && !wasDefaultSms
                wasDefaultSms = defaultSms
                newState { copy(defaultSms = defaultSms) }

                when {
                    // The order of the branches matters. A missing read permission asks for it and
                    // starts no sync, a running sync blocks a new one, and otherwise a sync starts
                    // only when the app has just become the default or the copy is empty.
                    !permissionManager.hasReadSms() -> view.requestPermissions()
                    syncRunning -> Unit
                    becameDefault || isCopyEmpty() -> sync()
                }
            }

        // A manual sync request is dropped while a sync is already running.
        view.syncMessages
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { if (!syncRunning) sync() }

        // An intent without the threadId extra reads as 0 and is filtered out, so only positive
        // ids open a conversation.
        view.onNewIntentIntent
            .map { intent -> intent.getLongExtra("threadId", 0L) }
            .filter { threadId -> threadId > 0 }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { threadId -> view.openConversation(threadId) }

        // The debounce waits for a 200 ms pause in typing. Trimming and distinctUntilChanged then
        // keep a query such as "abc " that follows "abc" from searching again. debounce emits on
        // RxJava's computation scheduler, hence the observeOn the main thread before the state
        // changes.
        view.queryChangedIntent
            .debounce(200, TimeUnit.MILLISECONDS)
            .map { query -> query.toString().trim() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { query ->
                if (query.isEmpty()) {
                    // Clearing the query returns to a freshly loaded inbox only from the search
                    // page; any other page is kept as it is.
                    newState {
                        copy(
                            page = if (page is Searching) Inbox(data = conversationRepo.getConversations()) else page,
                            cancelButtonEnable = false
                        )
                    }
                } else {
                    // The search runs synchronously on the main thread inside this subscriber.
                    val results = conversationRepo.searchConversations(query)
                    newState { copy(page = Searching(data = results), cancelButtonEnable = true) }
                }
            }

        view.defaultSmsIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { view.showDefaultSMSPermission() }

        view.premiumIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { navigator.showSubscription() }

        // The home button acts by precedence on the latest state: it leaves search first, then
        // clears a selection, and only otherwise opens the drawer.
        view.homeIntent
            .withLatestFrom(state) { _, state -> state }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { state ->
                when {
                    state.page is Searching -> view.clearSearch()
                    selectedCount(state.page) > 0 -> view.clearSelection()
                    else -> view.drawerevent(true)
                }
            }

        view.navigationIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { navItem ->
                when (navItem) {
                    NavItem.BACK -> view.exitApp()
                    // The current Inbox page is kept with its selection fields when already shown;
                    // otherwise a new one is loaded. ARCHIVED does the same with
                    // getConversations(true).
                    NavItem.INBOX -> showPage(view) { page -> page as? Inbox ?: Inbox(data = conversationRepo.getConversations()) }
                    NavItem.ARCHIVED -> showPage(view) { page -> page as? Archived ?: Archived(data = conversationRepo.getConversations(true)) }
                    NavItem.BACKUP -> navigator.showBackup()
                    NavItem.SCHEDULED -> navigator.showScheduled()
                    NavItem.BLOCKING -> navigator.showBlockedConversations()
                    NavItem.SETTINGS -> navigator.showSettings()
                    NavItem.PRIVACY_POLICY -> navigator.showPrivacyPolicy()
                    NavItem.LANGUAGE -> view.showLanguage()
                    NavItem.SHARE -> navigator.shareApp()
                    NavItem.RATEUS -> navigator.showRateUsPlayStore()
                    NavItem.CONSENT -> view.showConsent()
                }
                // Every item except BACK closes the drawer after acting.
                if (navItem != NavItem.BACK) view.drawerclose()
            }

        // This handler turns the selected thread ids into the menu flags of the current page.
        view.conversationsSelectedIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { selection ->
                val conversations = selection.mapNotNull { threadId -> conversationRepo.getConversation(threadId) }
                // Ids the repository does not know are dropped by mapNotNull, but selected still
                // counts them, because it uses selection.size.
                val single = conversations.singleOrNull()
                // Adding a contact is offered only for exactly one conversation with exactly one
                // recipient who has no contact.
                val addContact = single != null && single.recipients.size == 1 &&
                        single.recipients.firstOrNull()?.contact == null
                // A single unpinned conversation is enough for markPinned to be true. For example,
                // selecting one pinned and one unpinned thread offers pin, not unpin.
                val markPinned = conversations.any { conversation -> !conversation.pinned }
                val markRead = conversations.any { conversation -> conversation.unread }
                val selected = selection.size

                // Only Inbox and Archived carry selection flags; a Searching page is left
                // unchanged.
                newState {
                    copy(page = when (page) {
                        is Inbox -> page.copy(addContact = addContact, markPinned = markPinned, markRead = markRead, selected = selected)
                        is Archived -> page.copy(addContact = addContact, markPinned = markPinned, markRead = markRead, selected = selected)
                        else -> page
                    })
                }
            }

        // startWith an empty list lets menu taps made before any selection still combine, and such
        // taps then return early on the empty selection.
        view.optionsItemIntent
            .withLatestFrom(view.conversationsSelectedIntent.startWith(listOf<Long>()), state) { itemId, selection, state ->
                Triple(itemId, selection, state)
            }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { (itemId, selection, state) ->
                if (selection.isEmpty()) return@subscribe
                // The array form feeds the vararg repository calls below.
                val threadIds = selection.toLongArray()
                when (itemId) {
                    R.id.archive -> {
                        markArchived.execute(selection)
                        // The menu archive records the whole selection, so undo restores all of
                        // it.
                        lastArchived = selection
                        view.clearSelection()
                        view.showArchivedSnackbar()
                    }

                    R.id.unarchive -> {
                        markUnarchived.execute(selection)
                        view.clearSelection()
                    }

                    // Deleting needs the app to be the default SMS app. Otherwise the view is
                    // asked to request that status, and the selection is kept.
                    R.id.delete -> when {
                        state.defaultSms -> view.showDeleteDialog(selection)
                        else -> view.requestDefaultinMain()
                    }

                    // Only the first selected conversation's first recipient address is used. With
                    // no such address, nothing opens but the selection is still cleared.
                    R.id.add -> {
                        conversationRepo.getConversation(selection.first())
                            ?.recipients?.firstOrNull()?.address
                            ?.let { address -> navigator.addContact(address) }
                        view.clearSelection()
                    }

                    R.id.pin -> {
                        conversationRepo.markPinned(*threadIds)
                        view.clearSelection()
                    }

                    R.id.unpin -> {
                        conversationRepo.markUnpinned(*threadIds)
                        view.clearSelection()
                    }

                    R.id.read -> {
                        markRead.execute(selection)
                        view.clearSelection()
                    }

                    // The unreadCount menu id marks the selection as unread.
                    R.id.unreadCount -> {
                        conversationRepo.markUnread(*threadIds)
                        view.clearSelection()
                    }

                    // The blocking dialog gets the selection and then the selection is cleared
                    // right away; the dialog works from the list it was given.
                    R.id.block -> {
                        view.showBlockingDialog(selection, true)
                        view.clearSelection()
                    }
                }
            }

        // This runs after the dialog opened by delete or by a delete swipe is confirmed.
        view.confirmDeleteIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { threadIds ->
                deleteConversations.execute(threadIds)
                view.clearSelection()
            }

        view.conversationClick
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { threadId -> view.openConversation(threadId) }

        // A thread the repository cannot find has a null favorite, which falls to the else branch
        // and gets marked favorite.
        view.conversationFavClick
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { threadId ->
                when (conversationRepo.getConversation(threadId)?.favorite) {
                    true -> markUnFavorite.execute(listOf(threadId))
                    else -> markFavorite.execute(listOf(threadId))
                }
                // The row is refreshed so its favorite mark follows the change.
                view.refreshItem(threadId)
            }

        // A swipe does the action set for its side in the settings; undo brings back the last archived ones.
        view.swipeConversationIntent
            .withLatestFrom(state) { swipe, state -> swipe to state }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { (swipe, state) ->
                val (threadId, direction) = swipe
                // A swipe to ItemTouchHelper.RIGHT uses the swipeRight preference; any other
                // direction uses swipeLeft.
                when (if (direction == ItemTouchHelper.RIGHT) prefs.swipeRight.get() else prefs.swipeLeft.get()) {
                    SwipeAction.ARCHIVE -> {
                        // A swipe replaces lastArchived with this single id, so a following undo
                        // restores only this thread.
                        lastArchived = listOf(threadId)
                        markArchived.execute(lastArchived)
                        view.showArchivedSnackbar()
                    }
                    // As with the menu delete, the dialog opens only when the app is the default
                    // SMS app.
                    SwipeAction.DELETE -> if (state.defaultSms) view.showDeleteDialog(listOf(threadId)) else view.requestDefaultinMain()
                    SwipeAction.BLOCK -> view.showBlockingDialog(listOf(threadId), true)
                    // The call goes to the first recipient's address; a missing conversation or
                    // recipient does nothing.
                    SwipeAction.CALL -> conversationRepo.getConversation(threadId)?.recipients?.firstOrNull()?.address
                        ?.let(navigator::makePhoneCall)
                    SwipeAction.READ -> markRead.execute(listOf(threadId))
                    SwipeAction.UNREAD -> conversationRepo.markUnread(threadId)
                }
            }

        // lastArchived is not cleared here, so a second undo unarchives the same ids again.
        view.undoArchiveIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { markUnarchived.execute(lastArchived) }
    }

    /**
     * SyncRepository ignores a second sync while one runs, so a sync asked for twice runs once.
     */
    private fun sync() {
        // Takes no parameters; progress comes back through syncRepository.syncProgress in init.
        syncConversation.execute(Unit)
    }

    /**
     * True while the Realm copy holds no conversation at all, archived ones included.
     */
    private fun isCopyEmpty(): Boolean =
        conversationRepo.getConversations().isEmpty() && conversationRepo.getConversations(true).isEmpty()

    /**
     * Queries the current page again, keeping its other fields such as the selection flags; a
     * Searching page is returned unchanged.
     */
    private fun reload(page: MainPage): MainPage = when (page) {
        is Inbox -> page.copy(data = conversationRepo.getConversations())
        is Archived -> page.copy(data = conversationRepo.getConversations(true))
        else -> page
    }

    /**
     * Only Inbox and Archived pages track a selection, so any other page counts as 0 selected.
     */
    private fun selectedCount(page: MainPage): Int = when (page) {
        is Inbox -> page.selected
        is Archived -> page.selected
        else -> 0
    }

    /**
     * Switching between inbox and archive drops the selection of the page left behind.
     */
    private fun showPage(view: HomeView, next: (MainPage) -> MainPage) {
        // The selection is cleared before the page changes, so a selection made on one page is
        // never shown on the other.
        view.clearSelection()
        newState { copy(page = next(page)) }
    }
}
