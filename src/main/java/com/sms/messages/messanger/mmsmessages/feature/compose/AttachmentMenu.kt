/*
 * Lists the six attachment options that the compose screen's attachment menu can offer.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

enum class AttachmentMenu {
    CAMERA,
    GALLERY,
    CONTACT,
    LOCATION,
    NOTES,
    SCHEDULE
}
