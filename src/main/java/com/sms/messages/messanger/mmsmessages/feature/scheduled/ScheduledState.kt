/*
 * Screen state: the scheduled messages as realm results, null until set.
 */
package com.sms.messages.messanger.mmsmessages.feature.scheduled

import com.sms.messages.messanger.mmsmessages.model.ScheduledMessage

import io.realm.RealmResults

data class ScheduledState(val scheduledMessages: RealmResults<ScheduledMessage>? = null)
