/*
 * Marks one thread read through the MarkRead interactor, passing it a one-element list, and
 * finishes the pending broadcast from the interactor's completion callback.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.interactor.MarkRead
import dagger.android.AndroidInjection
import javax.inject.Inject

/** A notification's "mark read" action for a thread (extra [EXTRA_THREAD_ID]). */
class MarkReadReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_THREAD_ID = "threadId"
    }

    @Inject lateinit var markRead: MarkRead

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        // A missing extra reads as thread id 0, which is still passed on.
        val threadId = intent.getLongExtra(EXTRA_THREAD_ID, 0L)
        val pending = goAsync()
        markRead.execute(listOf(threadId)) { pending.finish() }
    }
}
