/*
 * Contract between BlockingController and BlockingPresenter: four click streams whose values are
 * ignored, and three calls that open the other blocking screens.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

interface BlockingView : RpViewContract<BlockingState> {

    fun blockedNumbersIntent(): Observable<*>
    fun blockedMessagesIntent(): Observable<*>
    fun blockingManagerIntent(): Observable<*>
    fun dropClickedIntent(): Observable<*>

    fun openBlockedNumbers()
    fun openBlockedMessages()
    fun openBlockingManager()
}
