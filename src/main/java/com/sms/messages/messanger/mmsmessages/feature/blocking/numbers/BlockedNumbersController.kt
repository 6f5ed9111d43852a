/*
 * Shows the blocked numbers and opens their dialogs. The add button's clicks go to the presenter,
 * which calls back to open the add dialog, and that dialog's positive button sends the typed text
 * on saveSubject. An unblock tap from the adapter opens a confirmation here, and only its positive
 * button emits on unblockSubject for the presenter.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.numbers

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpController
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.model.BlockedNumber
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The blocked numbers (layout blocked_numbers_controller): a number is added through a dialog and
 * unblocked after a confirmation.
 */
class BlockedNumbersController : RpController<BlockedNumbersView, BlockedNumbersState, BlockedNumbersPresenter>(),
    BlockedNumbersView {

    @Inject
    lateinit var adapter: BlockedNumbersAdapter

    @Inject
    override lateinit var presenter: BlockedNumbersPresenter

    /**
     * These subjects keep no value, so anything emitted while the presenter is not subscribed is
     * lost.
     */
    private val unblockSubject: Subject<BlockedNumber> = PublishSubject.create()
    private val saveSubject: Subject<String> = PublishSubject.create()

    init {
        appComponent.inject(this)
        layoutRes = R.layout.blocked_numbers_controller
    }

    override fun onViewCreated() {
        val view = containerView!!
        adapter.emptyView = view.findViewById(R.id.empty)
        view.findViewById<RecyclerView>(R.id.numbers).adapter = adapter
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        activity?.setTitle(R.string.blocked_numbers_title)
        // This controller handles the adapter's unblock taps itself, scoped to its own lifecycle,
        // so they are subscribed again on each attach.
        presenter.bindIntents(this)
        adapter.unblock
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { number -> unblockNumber(number) }
    }

    override fun render(state: BlockedNumbersState) {
        adapter.updateData(state.numbers)
    }

    override fun unblockAddress(): Observable<BlockedNumber> = unblockSubject
    /**
     * containerView is read when the presenter subscribes, so this must run after the view exists,
     * or the !! throws.
     */
    override fun addAddress(): Observable<*> = containerView!!.findViewById<View>(R.id.add).clicks()
    override fun saveAddress(): Observable<String> = saveSubject

    override fun showAddDialog() {
        val context = activity ?: return
        val layout = LayoutInflater.from(context).inflate(R.layout.blocked_numbers_add_dialog, null)
        // The layout is inflated without a parent because the dialog hosts it, and the text is
        // sent as typed, even when empty.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.blocked_numbers_dialog_title)
            .setView(layout)
            .setPositiveButton(R.string.blocked_numbers_dialog_block) { _, _ ->
                saveSubject.onNext(layout.findViewById<EditText>(R.id.input).text.toString())
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    override fun unblockNumber(blockedNumber: BlockedNumber) {
        val context = activity ?: return
        // Nothing is unblocked unless the positive button is pressed.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.info_unblock)
            .setMessage(blockedNumber.address)
            .setPositiveButton(R.string.info_unblock) { _, _ -> unblockSubject.onNext(blockedNumber) }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }
}
