/*
 * Contacts screen contract: renders ContactsState and exposes the raw search text stream.
 */
package com.sms.messages.messanger.mmsmessages.feature.contacts

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

interface ContactsView : RpViewContract<ContactsState> {

    val queryChangedIntent: Observable<CharSequence>
}
