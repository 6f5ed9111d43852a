package com.sms.messages.messanger.mmsmessages.extensions

import io.reactivex.Observable

/**
 * Maps each item and drops the ones that map to null.
 */
fun <T, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    flatMap { item -> mapper(item)?.let { Observable.just(it) } ?: Observable.empty() }
