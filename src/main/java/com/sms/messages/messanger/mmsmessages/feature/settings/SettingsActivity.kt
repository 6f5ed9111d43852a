package com.sms.messages.messanger.mmsmessages.feature.settings

import android.os.Bundle

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity

import dagger.android.AndroidInjection

/**
 * The settings screen: the toolbar with its title and a back button over the container that the
 * settings are shown in.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_activity)
        title = getString(R.string.title_settings)
        showBackButton(true)
    }
}
