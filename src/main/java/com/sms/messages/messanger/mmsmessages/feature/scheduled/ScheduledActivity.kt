/*
 * Hosts the scheduled-messages list and passes taps to ScheduledViewModel. A row tap emits the
 * message id, the view model calls showMessageOptions, and the index picked in that dialog goes
 * out through messageMenuIntent.
 */
package com.sms.messages.messanger.mmsmessages.feature.scheduled

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.jakewharton.rxbinding2.view.clicks
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.ScheduledActivityBinding

import dagger.android.AndroidInjection

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The scheduled-messages screen, opened from the home drawer: the messages waiting to be sent,
 * soonest first, or the empty state; a tap on one offers its options. The compose button starts a
 * new message to schedule.
 */
class ScheduledActivity : BaseActivity(), ScheduledView {

    @Inject
    lateinit var messageAdapter: ScheduledMessageAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ScheduledActivityBinding
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ScheduledViewModel::class.java] }

    override val messageClickIntent by lazy { messageAdapter.clicks }
    /**
     * Fed only by the options dialog, with the index of the picked item.
     */
    override val messageMenuIntent: Subject<Int> = PublishSubject.create()
    override val composeIntent by lazy { binding.compose.clicks() }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ScheduledActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.scheduled_title)
        showBackButton(true)

        messageAdapter.emptyView = binding.empty
        binding.messages.adapter = messageAdapter

        // Bound after the binding and adapter are set up, because composeIntent and
        // messageClickIntent read them lazily.
        viewModel.bindView(this)
    }

    override fun render(state: ScheduledState) {
        // Passes the results, null until set, straight to the adapter.
        messageAdapter.updateData(state.scheduledMessages)
    }

    override fun showMessageOptions() {
        AlertDialog.Builder(this)
            .setTitle(R.string.scheduled_options_title)
            .setItems(R.array.scheduled_options) { _, which -> messageMenuIntent.onNext(which) }
            .show()
    }
}
