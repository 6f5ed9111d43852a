/*
 * Declares what a blocking manager screen must provide, rendered from BlockingManagerState:
 * streams for resume and four option taps, and a copy dialog answered through a Single<Boolean>.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.manager

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable
import io.reactivex.Single

interface BlockingManagerView : RpViewContract<BlockingManagerState> {

    fun activityResumed(): Observable<*>

    fun siaClicked(): Observable<*>

    fun qksmsClicked(): Observable<*>

    fun callControlClicked(): Observable<*>

    fun callBlockerClicked(): Observable<*>

    fun showCopyDialog(manager: String): Single<Boolean>

}
