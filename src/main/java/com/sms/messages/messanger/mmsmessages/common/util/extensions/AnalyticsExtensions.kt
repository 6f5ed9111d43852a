/*
 * Wraps FirebaseAnalytics.logEvent in one-line helpers that each log one fixed event name. Every
 * public helper goes through the private send. Some take the analytics instance as an argument,
 * some are extensions on it, and the MMS ones are extensions on Context or take one, getting the
 * instance from FirebaseAnalytics.getInstance. Only the MMS failure event carries parameters.
 */
package com.sms.messages.messanger.mmsmessages.common.util.extensions

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics events of the onboarding screens and of MMS traffic. A "new" event marks a user's
 * first visit to a screen and a "repeat" event every later one.
 */
private fun FirebaseAnalytics.send(event: String, params: Bundle = Bundle()) {
    // With no params given, the default empty Bundle is logged, so the event has no extra values.
    logEvent(event, params)
}

/**
 * The splash, Xiaomi and main helpers take the instance as a plain argument rather than as a
 * receiver, but log the same way.
 */
fun sendSplashNewEvent(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.send("splash_new_user")

fun sendSplashRepeatEvent(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.send("splash_repeat_user")

fun sendXiaomiNewEvent(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.send("xiaomi_permission_new_user")

fun sendXiaomiRepeatEvent(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.send("xiaomi_permission_repeat_user")

fun sendMainNewEvent(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.send("main_new_user")

fun sendMainRepeatEvent(firebaseAnalytics: FirebaseAnalytics) = firebaseAnalytics.send("main_repeat_user")

fun FirebaseAnalytics.sendWelcomeNewEvent() = send("welcome_new_user")

fun FirebaseAnalytics.sendWelcomeRepeatEvent() = send("welcome_repeat_user")

fun FirebaseAnalytics.sendWelcomeContinueEvent() = send("welcome_continue_click")

fun FirebaseAnalytics.sendOverlayNewEvent() = send("overlay_permission_new_user")

fun FirebaseAnalytics.sendOverlayRepeatEvent() = send("overlay_permission_repeat_user")

fun FirebaseAnalytics.makeOverlayRequestEventFromWelcome() = send("welcome_overlay_permission_request")

/**
 * One helper covers both outcomes: true logs the granted event and false the denied one.
 */
fun FirebaseAnalytics.overlayPermissionResultWelcomeEvent(granted: Boolean) =
    send(if (granted) "welcome_overlay_permission_granted" else "welcome_overlay_permission_denied")

/**
 * [key] names the case: phone_call_denied_first, phone_call_denied_twice or
 * phone_call_denied_settings.
 */
fun FirebaseAnalytics.phoneCallDenied(key: String) = send(key)

fun logMmsFailureAnalytics(context: Context, reason: Any?, carrier: String, country: String) {
    FirebaseAnalytics.getInstance(context).send("mms_send_failed", Bundle().apply {
        // Kotlin's toString on a nullable value turns a null reason into the text "null" instead
        // of failing.
        putString("reason", reason.toString())
        putString("carrier", carrier)
        putString("country", country)
    })
}

/**
 * The instance is looked up from this Context on each call; nothing is cached here.
 */
fun Context.logMmsSendAnalytics() = FirebaseAnalytics.getInstance(this).send("mms_sent")

fun Context.logMmsReceivedAnalytics() = FirebaseAnalytics.getInstance(this).send("mms_received")
