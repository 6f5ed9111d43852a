/*
 * Conductor controller that is the BlockingView. It injects itself when built and binds the
 * presenter on every attach. It renders the manager's title and the drop switch, and pushes the
 * other blocking controllers onto the same router.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.bluelinelabs.conductor.RouterTransaction
import com.jakewharton.rxbinding2.view.clicks
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpController
import com.sms.messages.messanger.mmsmessages.feature.blocking.manager.BlockingManagerController
import com.sms.messages.messanger.mmsmessages.feature.blocking.manager.BlockingManagerPresenter
import com.sms.messages.messanger.mmsmessages.feature.blocking.messages.BlockedMessagesController
import com.sms.messages.messanger.mmsmessages.feature.blocking.numbers.BlockedNumbersController
import com.sms.messages.messanger.mmsmessages.injection.appComponent

import io.reactivex.Observable

import javax.inject.Inject

/**
 * The blocking screen's rows (layout blocking_controller): blocked numbers, blocked messages, the
 * blocking manager (its summary names the chosen one) and the "drop" switch.
 */
class BlockingController : RpController<BlockingView, BlockingState, BlockingPresenter>(), BlockingView {

    @Inject
    override lateinit var presenter: BlockingPresenter

    init {
        appComponent.inject(this)
        layoutRes = R.layout.blocking_controller
    }

    override fun onViewCreated() {
        // The row takes the taps; its switch only shows the setting.
        containerView!!.findViewById<View>(R.id.checkbox).isClickable = false
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Set on every attach, because controllers pushed on this router set their own titles and
        // coming back must restore this one.
        activity?.setTitle(R.string.blocking_title)
        presenter.bindIntents(this)
    }

    override fun render(state: BlockingState) {
        val view = containerView ?: return
        view.findViewById<View>(R.id.blocking).findViewById<TextView>(R.id.summaryView).setText(
            BlockingManagerPresenter.TITLES.getValue(state.blockingManager))
        // The drop row's switch reflects dropEnabled from the state.
        view.findViewById<View>(R.id.drop).findViewById<CompoundButton>(R.id.checkbox).isChecked = state.dropEnabled
    }

    /**
     * containerView!! requires a view; these streams are read when the presenter binds in
     * onAttach.
     */
    override fun blockedNumbersIntent(): Observable<*> = containerView!!.findViewById<View>(R.id.blockedNumbers).clicks()
    override fun blockedMessagesIntent(): Observable<*> = containerView!!.findViewById<View>(R.id.blockedMessages).clicks()
    override fun blockingManagerIntent(): Observable<*> = containerView!!.findViewById<View>(R.id.blocking).clicks()
    override fun dropClickedIntent(): Observable<*> = containerView!!.findViewById<View>(R.id.drop).clicks()

    /**
     * Pushed onto this router; BlockingActivity's back handling pops them to return to this
     * screen.
     */
    override fun openBlockedNumbers() = router.pushController(RouterTransaction.with(BlockedNumbersController()))
    override fun openBlockedMessages() = router.pushController(RouterTransaction.with(BlockedMessagesController()))
    override fun openBlockingManager() = router.pushController(RouterTransaction.with(BlockingManagerController()))
}
