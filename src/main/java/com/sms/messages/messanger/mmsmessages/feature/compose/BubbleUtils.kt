/*
 * Decides whether neighbouring chat messages belong to one visual group and picks the bubble
 * drawable for each message's position within its group.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.model.Message

import java.util.concurrent.TimeUnit

object BubbleUtils {

    /**
     * Returns true if the two messages share a sender and are close enough in time to be grouped
     */
    fun canGroup(message: Message, other: Message?): Boolean {
        if (other == null) return false

        // The absolute difference makes argument order irrelevant, and toMinutes truncates: 9 min
        // 59 s gives 9 and groups, while 10 min 59 s gives 10 and does not.
        val dateDifference = TimeUnit.MILLISECONDS.toMinutes(Math.abs(message.date - other.date))

        return message.compareSender(other) && dateDifference < TIMESTAMP_THRESHOLD
    }

    fun getBubble(
        emojiOnly: Boolean,
        canGroupWithPrevious: Boolean,
        canGroupWithNext: Boolean,
        isMe: Boolean
    ): Int {
        // Emoji-only takes priority over grouping; otherwise the neighbours choose first, middle,
        // last or lone shape, e.g. previous=false and next=true gives the first-in-group bubble.
        return when {
            emojiOnly -> R.drawable.message_emoji
            !canGroupWithPrevious && canGroupWithNext -> if (isMe) R.drawable.message_only_blue_bottom_square else R.drawable.message_in_first
            canGroupWithPrevious && canGroupWithNext -> if (isMe) R.drawable.message_only_blue_middle else R.drawable.message_in_middle
            canGroupWithPrevious && !canGroupWithNext -> if (isMe) R.drawable.message_only_blue_top_square else R.drawable.message_in_last
            else -> if (isMe) R.drawable.message_only_me else R.drawable.message_only
        }
    }

    /**
     * Exclusive bound, compared in whole minutes.
     */
    const val TIMESTAMP_THRESHOLD = 10 // minutes
}
