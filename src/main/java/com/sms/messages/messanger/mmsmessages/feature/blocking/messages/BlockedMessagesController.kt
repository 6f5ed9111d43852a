/*
 * Exposes the user's actions to the presenter as observables and carries out the presenter's
 * commands. Adapter clicks and selections pass straight through. Menu taps and the delete
 * confirmation go through subjects that the presenter subscribes to in onAttach. render pushes the
 * results into the adapter and rebuilds the menu only when the selected count changes.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.messages

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpController
import com.sms.messages.messanger.mmsmessages.feature.blocking.BlockingDialog
import com.sms.messages.messanger.mmsmessages.injection.appComponent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The blocked conversations (layout blocked_messages_controller). A long press selects; the menu
 * (R.menu.blocked_messages) then unblocks or deletes the selection.
 */
class BlockedMessagesController :
    RpController<BlockedMessagesView, BlockedMessagesState, BlockedMessagesPresenter>(), BlockedMessagesView {

    @Inject
    lateinit var blockedMessagesAdapter: BlockedMessagesAdapter

    @Inject
    lateinit var blockingDialog: BlockingDialog

    @Inject
    override lateinit var presenter: BlockedMessagesPresenter

    /**
     * PublishSubjects keep no value, so a menu tap or a confirmation emitted while nothing is
     * subscribed is lost.
     */
    private val optionsItemSubject: Subject<Int> = PublishSubject.create()
    private val confirmDeleteSubject: Subject<List<Long>> = PublishSubject.create()
    /**
     * The last rendered selection count, which onPrepareOptionsMenu reads to show or hide the
     * unblock and delete items.
     */
    private var selected = 0

    init {
        // Injection runs in the constructor, before any lifecycle callback reads the lateinit
        // fields.
        appComponent.inject(this)
        layoutRes = R.layout.blocked_messages_controller
        setHasOptionsMenu(true)
    }

    override fun onViewCreated() {
        // The adapter gets the layout's empty view before it is set on the list.
        val view = containerView!!
        blockedMessagesAdapter.emptyView = view.findViewById(R.id.empty)
        view.findViewById<RecyclerView>(R.id.blockedMessages).adapter = blockedMessagesAdapter
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.blocked_messages_title)
        // bindIntents runs on every attach; the presenter scopes its subscriptions to this view's
        // lifecycle through AutoDispose.
        presenter.bindIntents(this)
    }

    override fun render(state: BlockedMessagesState) {
        blockedMessagesAdapter.updateData(state.data)
        // The menu is rebuilt only when the count changes, for example from 0 to 2, not on every
        // render.
        if (selected != state.selected) {
            selected = state.selected
            activity?.invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.blocked_messages, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items show only when at least one conversation is selected.
        menu.findItem(R.id.unblock)?.isVisible = selected > 0
        menu.findItem(R.id.delete)?.isVisible = selected > 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Only these two ids are forwarded; the presenter pairs each with the latest selection.
        R.id.unblock, R.id.delete -> {
            optionsItemSubject.onNext(item.itemId)
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun conversationClicks(): Observable<Long> = blockedMessagesAdapter.clicks
    override fun selectionChanges(): Observable<List<Long>> = blockedMessagesAdapter.selectionChanges
    override fun optionsItemIntent(): Observable<Int> = optionsItemSubject
    override fun confirmDeleteIntent(): Observable<List<Long>> = confirmDeleteSubject

    override fun showBlockingDialog(conversations: List<Long>, block: Boolean) {
        activity?.let { activity -> blockingDialog.show(activity, conversations, block) }
    }

    override fun showDeleteDialog(conversations: List<Long>) {
        // Without an activity, no dialog is shown and nothing is deleted.
        val activity = activity ?: return
        val count = conversations.size
        // The count both chooses the plural wording and fills it in, so three conversations pass 3
        // twice. Only the positive button emits the ids; cancelling keeps the selection.
        MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
            .setTitle(R.string.dialog_delete_title)
            .setMessage(activity.resources.getQuantityString(R.plurals.dialog_delete_message, count, count))
            .setPositiveButton(R.string.button_delete) { _, _ -> confirmDeleteSubject.onNext(conversations) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    override fun clearSelection() = blockedMessagesAdapter.clearSelection()
}
