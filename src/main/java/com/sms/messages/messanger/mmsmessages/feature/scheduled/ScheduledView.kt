package com.sms.messages.messanger.mmsmessages.feature.scheduled

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

interface ScheduledView : RpViewContract<ScheduledState> {

    /** The id of the scheduled message whose row was tapped. */
    val messageClickIntent: Observable<Long>

    /** The index in R.array.scheduled_options picked for the last tapped message. */
    val messageMenuIntent: Observable<Int>

    val composeIntent: Observable<*>

    fun showMessageOptions()
}
