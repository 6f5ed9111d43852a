package com.sms.messages.messanger.mmsmessages.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.klinker.android.send_message.MmsSentReceiver as LibraryMmsSentReceiver
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import com.sms.messages.messanger.mmsmessages.util.MmsEvent
import com.sms.messages.messanger.mmsmessages.util.MmsEventBus
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * The MMS library moved a sent MMS to the sent (or failed) box of the store; copy its new state
 * into the app.
 */
class MmsSentReceiver : LibraryMmsSentReceiver() {

    @Inject lateinit var syncRepository: SyncRepository

    override fun onMessageStatusUpdated(context: Context, intent: Intent, resultCode: Int) {
        AndroidInjection.inject(this, context)
        MmsEventBus.post(if (resultCode == Activity.RESULT_OK) MmsEvent.Sent else MmsEvent.SendFailed("result code $resultCode"))
        val uri = intent.getStringExtra(LibraryMmsSentReceiver.EXTRA_CONTENT_URI)?.let(Uri::parse) ?: return
        Completable.fromAction { syncRepository.syncMessage(uri) }
            .subscribeOn(Schedulers.io())
            .subscribe({}, Timber::w)
    }
}
