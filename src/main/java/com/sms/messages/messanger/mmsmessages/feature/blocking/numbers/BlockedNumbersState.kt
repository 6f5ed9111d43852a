/*
 * Immutable state for the blocked-numbers screen, holding Realm query results that default to
 * null.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.numbers

import com.sms.messages.messanger.mmsmessages.model.BlockedNumber

import io.realm.RealmResults

data class BlockedNumbersState(val numbers: RealmResults<BlockedNumber>? = null)
