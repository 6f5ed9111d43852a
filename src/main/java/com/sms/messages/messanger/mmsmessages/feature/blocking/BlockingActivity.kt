package com.sms.messages.messanger.mmsmessages.feature.blocking

import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.databinding.ContainerActivityBinding

import dagger.android.AndroidInjection

/**
 * The blocking screen, opened from the home drawer. It hosts BlockingController, whose rows open
 * the blocked numbers, the blocked messages and the blocking manager; back returns to it.
 */
class BlockingActivity : BaseActivity() {

    private lateinit var router: Router

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = ContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showBackButton(true)

        router = Conductor.attachRouter(this, binding.container, savedInstanceState)
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(BlockingController()))
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!router.handleBack()) finish()
            }
        })
    }
}
