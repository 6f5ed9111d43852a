package com.sms.messages.messanger.mmsmessages.feature.settings

import android.os.Bundle

import androidx.activity.addCallback

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.ContainerActivityBinding

import dagger.android.AndroidInjection

/**
 * The settings screen: the toolbar with its title and a back button over the container that the
 * settings (SettingsController) are shown in; back leaves the swipe actions screen first.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_settings)
        showBackButton(true)

        val router = Conductor.attachRouter(this, binding.container, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(SettingsController()))
        }
        onBackPressedDispatcher.addCallback(this) {
            if (!router.handleBack()) finish()
        }
    }
}
