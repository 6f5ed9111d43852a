package com.sms.messages.messanger.mmsmessages.interactor

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.repository.SyncRepository

import javax.inject.Inject

/** The settings' "sync messages": copies the whole store again and says when it is done. */
class SyncMessagessetting @Inject constructor(
    private val syncRepository: SyncRepository,
    private val context: Context,
    private val updateBadge: UpdateBadge
) : Interactor<Unit>() {

    override fun run(params: Unit) {
        syncRepository.syncMessages()
        updateBadge.execute(Unit)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, R.string.sync_success, Toast.LENGTH_SHORT).show()
        }
    }
}
