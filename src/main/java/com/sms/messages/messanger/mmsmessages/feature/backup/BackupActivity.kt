/*
 * Activity shell that sets the title and back button and puts BackupController at the root of a
 * Conductor router in the container.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup

import android.os.Bundle

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.RouterTransaction
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.ContainerActivityBinding

import dagger.android.AndroidInjection

/**
 * Hosts the backup screen (BackupController), opened from the home drawer.
 */
class BackupActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.backup_title)
        showBackButton(true)

        // attachRouter restores the saved controller stack, so the root is set only on a first
        // start; recreating the activity keeps the existing BackupController instead of stacking
        // another.
        val router = Conductor.attachRouter(this, binding.container, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(BackupController()))
        }
    }
}
