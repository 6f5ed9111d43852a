/*
 * Names each onboarding stage and gives it a lowercase screen string.
 */
package com.sms.messages.messanger.mmsmessages.feature

enum class OnboardingStep(val screen: String) {
    SPLASH("splash"),
    WELCOME("welcome"),
    OVERLAY("overlay"),
    XIAOMI("xiaomi"),
    LANGUAGE("language"),
    HOME_PAGE("home_page")
}
