/*
 * Each side's preference feeds its own state field. The same side-to-preference helper picks both
 * the dialog's preselected action and the preference the choice is written to. A chosen action
 * reaches the view only through that preference's stream.
 */
package com.sms.messages.messanger.mmsmessages.feature.settings

import androidx.recyclerview.widget.ItemTouchHelper

import com.sms.messages.messanger.mmsmessages.common.base.RpPresenter
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

/**
 * Shows and changes the swipe actions of Home's conversations (Preferences.swipeRight / swipeLeft).
 */
class SwipeActionsPresenter @Inject constructor(
    private val prefs: Preferences
) : RpPresenter<SwipeActionsView, SwipeActionsState>(SwipeActionsState()) {

    init {
        // These observables emit the current value on subscription, so both sides hold stored
        // actions from the start.
        disposables += prefs.swipeRight.asObservable().subscribe { action -> newState { copy(right = action) } }
        disposables += prefs.swipeLeft.asObservable().subscribe { action -> newState { copy(left = action) } }
    }

    /**
     * Any side other than ItemTouchHelper.RIGHT maps to swipeLeft.
     */
    private fun preference(side: Int) = if (side == ItemTouchHelper.RIGHT) prefs.swipeRight else prefs.swipeLeft

    override fun bindIntents(view: SwipeActionsView) {
        super.bindIntents(view)
        val scope = AndroidLifecycleScopeProvider.from(view)

        // The dialog opens with the side's stored action checked.
        view.changeClicks()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { side -> view.showSwipeActionsDialog(side, preference(side).get()) }

        view.actionSelected()
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { (side, action) -> preference(side).set(action) }
    }
}
