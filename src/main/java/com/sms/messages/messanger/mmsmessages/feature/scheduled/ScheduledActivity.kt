package com.sms.messages.messanger.mmsmessages.feature.scheduled

import android.content.Intent
import android.os.Bundle

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.ScheduledActivityBinding
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity

import dagger.android.AndroidInjection

/**
 * The scheduled-messages screen, opened from the home drawer. It shows the empty state and its
 * compose button starts a new message to schedule; the list of scheduled messages is not filled
 * yet.
 */
class ScheduledActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ScheduledActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.scheduled_title)
        showBackButton(true)

        binding.compose.setOnClickListener {
            startActivity(Intent(this, ComposeActivity::class.java).putExtra("isNotFromCDO", true))
        }
    }
}
