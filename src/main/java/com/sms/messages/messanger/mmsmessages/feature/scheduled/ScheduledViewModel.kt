/*
 * Drives ScheduledActivity, whose state holds the repository's scheduled-message results, fetched
 * once at construction. A row tap opens the options dialog, and the picked option is paired with
 * the id of the last tapped row. The compose button opens the compose screen with an empty string.
 */
package com.sms.messages.messanger.mmsmessages.feature.scheduled

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.receiver.SendScheduledMessageReceiver
import com.sms.messages.messanger.mmsmessages.repository.ScheduledMessageRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.rxkotlin.withLatestFrom

import javax.inject.Inject

/**
 * The scheduled messages, soonest first. A tapped message's options (R.array.scheduled_options):
 * send it now (as its alarm would), copy its text, or delete it.
 */
class ScheduledViewModel @Inject constructor(
    private val context: Context,
    private val navigator: Navigator,
    private val scheduledMessageRepo: ScheduledMessageRepository
) : RpViewModel<ScheduledView, ScheduledState>(ScheduledState(scheduledMessageRepo.getScheduledMessages())) {

    override fun bindView(view: ScheduledView) {
        super.bindView(view)
        // Every subscription below ends with the view's lifecycle through this scope.
        val scope = AndroidLifecycleScopeProvider.from(view)

        view.messageClickIntent
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { view.showMessageOptions() }

        // withLatestFrom pairs each picked option with the most recently tapped id; the dialog
        // opens only after a tap, so an id has been seen before any option arrives.
        view.messageMenuIntent
            .withLatestFrom(view.messageClickIntent)
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { (option, id) ->
                when (option) {
                    // Send-now hands the id to the same receiver that sends scheduled messages.
                    0 -> context.sendBroadcast(Intent(context, SendScheduledMessageReceiver::class.java)
                        .putExtra(SendScheduledMessageReceiver.EXTRA_ID, id))

                    // Copies the body under the clip label "SMS"; an id that is no longer found
                    // does nothing.
                    1 -> scheduledMessageRepo.getScheduledMessage(id)?.let { message ->
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("SMS", message.body))
                        Toast.makeText(context, R.string.toast_copied, Toast.LENGTH_SHORT).show()
                    }

                    2 -> scheduledMessageRepo.deleteScheduledMessage(id)
                }
            }

        // Each tap is mapped to Unit, and each one opens compose.
        view.composeIntent
            .map { }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { navigator.showCompose("") }
    }
}
