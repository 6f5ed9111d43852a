/*
 * Suspends on the MMS event bus and forwards each send-failure, sent or received event to its
 * analytics logger. Send failures are also tagged with the network operator name and the
 * upper-cased SIM country code.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.content.Context
import android.telephony.TelephonyManager

import com.sms.messages.messanger.mmsmessages.common.util.extensions.logMmsFailureAnalytics
import com.sms.messages.messanger.mmsmessages.common.util.extensions.logMmsReceivedAnalytics
import com.sms.messages.messanger.mmsmessages.common.util.extensions.logMmsSendAnalytics
import com.sms.messages.messanger.mmsmessages.util.MmsEvent
import com.sms.messages.messanger.mmsmessages.util.MmsEventBus

// Logs analytics for every MMS event emitted on the bus.
internal suspend fun ComposeActivity.collectMmsEvents() {
    // collect suspends until the flow completes or the coroutine is cancelled, so the caller
    // should run this in a scope bound to the activity's lifecycle.
    MmsEventBus.events.collect { event ->
        when (event) {
            is MmsEvent.SendFailed -> {
                val tm = this@collectMmsEvents.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val carrier = tm.networkOperatorName
                // ISO country codes arrive in lower case, e.g. "us" is logged as "US".
                val country = tm.simCountryIso.uppercase()
                logMmsFailureAnalytics(this@collectMmsEvents, event.reason, carrier, country)
               android.util.Log.d("sad", "onCreate: MMS send failed compose activity ")

            }
            is MmsEvent.Sent -> this@collectMmsEvents.logMmsSendAnalytics()
            // Received is matched by equality rather than by type, so it is a single instance with
            // no payload.
            MmsEvent.Received -> this@collectMmsEvents.logMmsReceivedAnalytics()
        }
    }
}
