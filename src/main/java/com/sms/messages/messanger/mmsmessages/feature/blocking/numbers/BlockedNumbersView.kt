/*
 * Defines the blocked-numbers screen contract: user actions (unblock, add, save) flow out as
 * observables, and the presenter calls back in to show the add dialog or unblock a number.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.numbers

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import com.sms.messages.messanger.mmsmessages.model.BlockedNumber

import io.reactivex.Observable

interface BlockedNumbersView : RpViewContract<BlockedNumbersState> {

    fun unblockAddress(): Observable<BlockedNumber>
    fun addAddress(): Observable<*>
    fun saveAddress(): Observable<String>

    fun showAddDialog()
    fun unblockNumber(blockedNumber: BlockedNumber)

}
