package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.util.NightModeManager
import dagger.android.AndroidInjection
import javax.inject.Inject

/** Time to switch between day and night: applies the night mode setting again. */
class NightModeReceiver : BroadcastReceiver() {

    @Inject lateinit var nightModeManager: NightModeManager

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        nightModeManager.updateCurrentTheme()
    }
}
