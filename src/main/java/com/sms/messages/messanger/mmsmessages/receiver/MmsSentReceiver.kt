package com.sms.messages.messanger.mmsmessages.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.klinker.android.send_message.MmsSentReceiver as LibraryMmsSentReceiver
import com.sms.messages.messanger.mmsmessages.interactor.MarkFailed
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import com.sms.messages.messanger.mmsmessages.util.MmsEvent
import com.sms.messages.messanger.mmsmessages.util.MmsEventBus
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * The carrier's answer for a sent MMS. The MMS library moves the store row to the sent box whatever the answer; then
 * its new state is copied into the app, and a carrier error marks it failed, as for an SMS.
 */
class MmsSentReceiver : LibraryMmsSentReceiver() {

    @Inject lateinit var syncRepository: SyncRepository
    @Inject lateinit var markFailed: MarkFailed

    override fun onMessageStatusUpdated(context: Context, intent: Intent, resultCode: Int) {
        AndroidInjection.inject(this, context)
        MmsEventBus.post(if (resultCode == Activity.RESULT_OK) MmsEvent.Sent else MmsEvent.SendFailed("result code $resultCode"))
    }

    /** Called by the library after [onMessageStatusUpdated], once it has updated the store row. */
    override fun updateInInternalDatabase(context: Context, intent: Intent, resultCode: Int) {
        super.updateInInternalDatabase(context, intent, resultCode)
        val uri = intent.getStringExtra(LibraryMmsSentReceiver.EXTRA_CONTENT_URI)?.let(Uri::parse) ?: return
        Completable.fromAction {
            val message = syncRepository.syncMessage(uri)
            if (message != null && resultCode != Activity.RESULT_OK) markFailed.execute(MarkFailed.Params(message.id, resultCode))
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, Timber::w)
    }
}
