/*
 * On boot, gives every scheduled message its alarm again off the main thread, keeping the
 * broadcast open until that work ends.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.repository.ScheduledMessageRepository
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/** After a reboot: alarms are gone, so the scheduled messages get theirs again. */
class BootReceiver : BroadcastReceiver() {

    @Inject lateinit var scheduledMessageRepo: ScheduledMessageRepository

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        // goAsync lets onReceive return while rescheduleAll runs on an io thread; finish is called
        // on success and also after logging a failure, so the broadcast is released either way.
        val pending = goAsync()
        Completable.fromAction { scheduledMessageRepo.rescheduleAll() }
            .subscribeOn(Schedulers.io())
            .subscribe({ pending.finish() }, { error -> Timber.w(error); pending.finish() })
    }
}
