/*
 * Presenter for BlockingView. Two preference subscriptions, kept for the presenter's lifetime,
 * fill the state. The view's four click streams, disposed with the view, open screens or toggle
 * dropping.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking

import com.sms.messages.messanger.mmsmessages.common.base.RpPresenter
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

/**
 * The blocking screen: who blocks (the blocking manager) and whether blocked messages are dropped,
 * from the preferences; its rows open the other blocking screens or switch dropping.
 */
class BlockingPresenter @Inject constructor(
    private val prefs: Preferences
) : RpPresenter<BlockingView, BlockingState>(BlockingState()) {

    init {
        disposables += prefs.blockingManager.asObservable()
            .subscribe { manager -> newState { copy(blockingManager = manager) } }

        disposables += prefs.drop.asObservable()
            .subscribe { enabled -> newState { copy(dropEnabled = enabled) } }
    }

    override fun bindIntents(view: BlockingView) {
        super.bindIntents(view)
        val scope = AndroidLifecycleScopeProvider.from(view)

        // map { } gives each star-projected click stream a Unit element type.
        view.blockedNumbersIntent()
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { view.openBlockedNumbers() }

        view.blockedMessagesIntent()
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { view.openBlockedMessages() }

        view.blockingManagerIntent()
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { view.openBlockingManager() }

        // Flips the stored value; the drop subscription in init then carries the new value into
        // the state and the switch.
        view.dropClickedIntent()
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { prefs.drop.set(!prefs.drop.get()) }
    }
}
