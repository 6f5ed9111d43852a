/*
 * A started service that runs SyncConversation once per start command and stops itself, with that
 * start's id, when the sync reports completion.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.sms.messages.messanger.mmsmessages.interactor.SyncConversation
import dagger.android.AndroidInjection
import javax.inject.Inject

/** Copies the whole SMS/MMS store into the app in the background, then stops. */
class MessageSyncService : Service() {

    @Inject lateinit var syncConversation: SyncConversation

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopSelf(startId) only stops the service if no later start has arrived; START_NOT_STICKY
        // means a killed service is not restarted to resume the sync.
        syncConversation.execute(Unit) { stopSelf(startId) }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        syncConversation.dispose()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
