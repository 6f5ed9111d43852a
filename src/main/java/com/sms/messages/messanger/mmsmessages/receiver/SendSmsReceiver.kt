package com.sms.messages.messanger.mmsmessages.receiver

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * A service that sends a text message in the background: extras [EXTRA_ADDRESSES] (String array),
 * [EXTRA_BODY] and optionally [EXTRA_SUB_ID]; then it stops.
 */
class SendSmsReceiver : Service() {

    companion object {
        const val EXTRA_ADDRESSES = "addresses"
        const val EXTRA_BODY = "body"
        const val EXTRA_SUB_ID = "subId"
    }

    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var messageRepo: MessageRepository

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val addresses = intent?.getStringArrayExtra(EXTRA_ADDRESSES)?.filter { it.isNotBlank() }.orEmpty()
        val body = intent?.getStringExtra(EXTRA_BODY).orEmpty()
        val subId = intent?.getIntExtra(EXTRA_SUB_ID, -1) ?: -1
        if (addresses.isEmpty() || body.isBlank()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        Completable
            .fromAction {
                val threadId = conversationRepo.getOrCreateConversation(addresses)?.id ?: 0L
                messageRepo.sendMessage(subId, threadId, addresses, body, listOf())
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ stopSelf(startId) }, { error -> Timber.w(error); stopSelf(startId) })
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
