package com.sms.messages.messanger.mmsmessages.feature.settings

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

interface SettingsView : RpViewContract<SettingsState> {

    /** The id of each row tapped. */
    fun preferenceClicks(): Observable<Int>

    /** A choice made in the list dialog of a row: the row's id and the index chosen. */
    fun itemSelected(): Observable<Pair<Int, Int>>

    /** A time set in the time dialog of a row: the row's id and the minutes of the day. */
    fun timeSelected(): Observable<Pair<Int, Int>>

    /** A list dialog of the items of the array [items] with [selected] checked. */
    fun showListDialog(rowId: Int, items: Int, selected: Int)

    fun showTimeDialog(rowId: Int, minutes: Int)

    fun showSwipeActions()
}
