/*
 * Copies one MMS from the store into the app again whenever a broadcast carries its uri, doing the
 * copy on an io thread under goAsync.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/** An MMS of the store changed (its uri in extra [EXTRA_URI]): copy it into the app again. */
class MmsUpdatedReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_URI = "uri"
    }

    @Inject lateinit var syncRepository: SyncRepository

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        // Without the extra this returns before goAsync, so nothing is held open. The synced
        // message is discarded; a failure is logged and the broadcast is still finished.
        val uri = intent.getStringExtra(EXTRA_URI)?.let(Uri::parse) ?: return
        val pending = goAsync()
        Completable.fromAction { syncRepository.syncMessage(uri) }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
