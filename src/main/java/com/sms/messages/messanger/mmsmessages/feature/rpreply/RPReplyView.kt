/*
 * The popup as RPReplyViewModel drives it: menu ids, typed text and send taps come in; draft
 * restore and the SMS permission request go out.
 */
package com.sms.messages.messanger.mmsmessages.feature.rpreply

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

interface RPReplyView : RpViewContract<RPReplyState> {

    val menuItemIntent: Observable<Int>
    val textChangedIntent: Observable<CharSequence>
    val sendIntent: Observable<Unit>

    fun setDraft(draft: String)
    fun requestSmsPermission()
}
