/*
 * Sends a text reply to an incoming call without showing any UI. onStartCommand checks the action,
 * reads the recipients from the intent's data and the text from EXTRA_TEXT, then sends on an io
 * thread. Each path ends in stopSelf(startId), whether the input is rejected, sending succeeds or
 * sending fails.
 */
package com.sms.messages.messanger.mmsmessages.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.telephony.TelephonyManager
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * RESPOND_VIA_MESSAGE: the phone app's "reply with a message" to an incoming call. The intent's
 * data is smsto:/sms: with the numbers, the text is EXTRA_TEXT; the message is sent without any UI.
 */
class HeadlessSmsSendService : Service() {

    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var messageRepo: MessageRepository

    override fun onCreate() {
        // Injection runs before super.onCreate, so the repositories are set before any start
        // command arrives.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action != TelephonyManager.ACTION_RESPOND_VIA_MESSAGE) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        // For data smsto:123,456?body=x, the part after the scheme is cut at '?', split on commas
        // or semicolons and trimmed, giving [123, 456].
        val addresses = intent.data?.schemeSpecificPart?.substringBefore('?')
            ?.split(',', ';')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val body = intent.getStringExtra(Intent.EXTRA_TEXT)
        if (addresses.isEmpty() || body.isNullOrBlank()) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        Completable
            .fromAction {
                // Each recipient gets its own conversation and a separate message rather than one
                // group message.
                addresses.forEach { address ->
                    val threadId = conversationRepo.getOrCreateConversation(listOf(address))?.id ?: 0L
                    // A conversation that cannot be found or created falls back to thread id 0.
                    messageRepo.sendMessage(-1, threadId, listOf(address), body, listOf())
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ stopSelf(startId) }, { error -> Timber.w(error); stopSelf(startId) })
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
