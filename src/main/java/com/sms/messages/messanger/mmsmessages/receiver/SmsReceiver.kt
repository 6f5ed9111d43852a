package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.telephony.SubscriptionManager
import com.sms.messages.messanger.mmsmessages.interactor.UpdateBadge
import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * SMS_DELIVER: the default SMS app writes the received message to the store itself. A message from
 * a blocked address goes to its (blocked) conversation without a notification, or is dropped
 * when the user chose so.
 */
class SmsReceiver : BroadcastReceiver() {

    @Inject lateinit var messageRepo: MessageRepository
    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var notificationManager: MyNotificationManager
    @Inject lateinit var updateBadge: UpdateBadge
    @Inject lateinit var prefs: Preferences

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)?.filterNotNull().orEmpty()
        if (parts.isEmpty()) return
        val subId = intent.getIntExtra(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, intent.getIntExtra("subscription", -1))
        val address = parts.first().displayOriginatingAddress ?: return
        val sentTime = parts.first().timestampMillis
        val body = parts.joinToString("") { it.displayMessageBody.orEmpty() }

        val pending = goAsync()
        Completable
            .fromAction {
                val blocked = conversationRepo.isBlocked(address)
                if (blocked && prefs.drop.get()) return@fromAction
                val message = messageRepo.insertReceivedSms(subId, address, body, sentTime) ?: return@fromAction
                if (blocked) {
                    conversationRepo.markBlocked(message.threadId)
                    conversationRepo.markRead(message.threadId)
                } else {
                    notificationManager.update(message.threadId, popup = true)
                }
                updateBadge.execute(Unit)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
