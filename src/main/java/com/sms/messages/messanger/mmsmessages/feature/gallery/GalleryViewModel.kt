/*
 * Queries the repository synchronously in init, on whatever thread creates the view model, and
 * publishes a single state. No later reload happens.
 */
package com.sms.messages.messanger.mmsmessages.feature.gallery

import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository

import javax.inject.Inject
import javax.inject.Named

/**
 * All pictures and videos of the conversation the tapped part belongs to, opened at that part.
 */
class GalleryViewModel @Inject constructor(
    @Named("partId") partId: Long,
    messageRepo: MessageRepository
) : RpViewModel<GalleryView, GalleryState>(GalleryState()) {

    init {
        val part = messageRepo.getPart(partId)
        val threadId = part?.let { messageRepo.getMessage(it.messageId)?.threadId }
        // Falls back to just the tapped part when its message or thread cannot be found, or when
        // the part is not among the thread's image and video parts (for example an audio part). A
        // missing part gives an empty list.
        val parts = threadId?.let(messageRepo::getPartsForConversation)
            ?.filter { it.type.startsWith("image/") || it.type.startsWith("video/") }
            ?.takeIf { media -> media.any { it.id == partId } }
            ?: listOfNotNull(part)
        // After the fallback the part is either in the list or the list is empty. In the empty
        // case indexOfFirst gives -1, which is raised to 0.
        newState { copy(parts = parts, index = parts.indexOfFirst { it.id == partId }.coerceAtLeast(0)) }
    }
}
