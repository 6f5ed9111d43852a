package com.sms.messages.messanger.mmsmessages.feature.settings

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

interface SwipeActionsView : RpViewContract<SwipeActionsState> {

    /** The change button of a side: ItemTouchHelper.RIGHT or LEFT. */
    fun changeClicks(): Observable<Int>

    /** An action chosen for a side: the side and the index of R.array.settings_swipe_actions. */
    fun actionSelected(): Observable<Pair<Int, Int>>

    fun showSwipeActionsDialog(side: Int, selected: Int)
}
