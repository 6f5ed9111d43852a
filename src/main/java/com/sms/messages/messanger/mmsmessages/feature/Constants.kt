/*
 * Logs onboarding analytics to Firebase Analytics: one event per screen view and one per user
 * action, each carrying the screen name as a parameter.
 */
package com.sms.messages.messanger.mmsmessages.feature

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

object Constants {

        fun trackOnboardingScreen(screenName: String) {
            Firebase.analytics.logEvent("onboarding_screen_view") {
                param("screen", screenName)
            }
        }

        /**
         * Action events also carry the action name alongside the screen.
         */
        fun trackOnboardingAction(screen: String, action: String) {
            Firebase.analytics.logEvent("onboarding_action") {
                param("screen", screen)
                param("action", action)
            }
        }



}
