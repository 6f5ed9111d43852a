package com.sms.messages.messanger.mmsmessages.feature.compose

import android.net.Uri

import androidx.core.view.inputmethod.InputContentInfoCompat

/**
 * An image picked for the message: from the camera, the gallery, or the keyboard's rich content
 * (which then keeps its InputContentInfoCompat so the read grant can be released once sent).
 */
data class Attachment(val uri: Uri, val inputContent: InputContentInfoCompat? = null)
