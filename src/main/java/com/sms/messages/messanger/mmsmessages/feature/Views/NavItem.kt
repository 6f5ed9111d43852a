/*
 * Choices emitted through HomeView.navigationIntent; BACK sits beside the screen destinations.
 */
package com.sms.messages.messanger.mmsmessages.feature.Views

enum class NavItem {
    BACK, INBOX, ARCHIVED, BACKUP, SCHEDULED, BLOCKING, SETTINGS, PRIVACY_POLICY,LANGUAGE,SHARE,RATEUS,CONSENT
}
