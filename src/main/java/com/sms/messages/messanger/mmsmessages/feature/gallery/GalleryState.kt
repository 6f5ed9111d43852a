package com.sms.messages.messanger.mmsmessages.feature.gallery

import com.sms.messages.messanger.mmsmessages.model.MmsPart

/**
 * index is the page of the part the screen was opened for; -1 until the parts are loaded.
 */
data class GalleryState(
    val parts: List<MmsPart> = listOf(),
    val index: Int = -1
)
