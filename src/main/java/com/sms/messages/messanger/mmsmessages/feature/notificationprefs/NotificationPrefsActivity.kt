package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.NotificationPrefsActivityBinding

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Notification settings, app-wide (no "threadId" extra) or for one conversation. The rows that
 * only exist app-wide (quick reply, notification actions) are hidden for a conversation.
 */
class NotificationPrefsActivity : BaseActivity(), NotificationPrefsView {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: NotificationPrefsActivityBinding
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[NotificationPrefsViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_prefs_activity)
        binding = NotificationPrefsActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        showBackButton(true)
        title = getString(R.string.title_notification_prefs)

        // From Android O the sound, vibration and popup of each channel are the system's settings.
        binding.notificationsO.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.VISIBLE else View.GONE
        binding.notificationsO.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        }

        viewModel.bindView(this)
    }

    override fun render(state: NotificationPrefsState) {
        if (state.conversationTitle.isNotEmpty()) title = state.conversationTitle

        val global = if (state.threadId == 0L) View.VISIBLE else View.GONE
        listOf(binding.actionsTitle, binding.action1, binding.action2, binding.action3, binding.actionsDivider,
            binding.rpreplyTitle, binding.rpreply, binding.rpreplyTapDismiss, binding.rpreplyDivider)
            .forEach { it.visibility = global }
    }
}
