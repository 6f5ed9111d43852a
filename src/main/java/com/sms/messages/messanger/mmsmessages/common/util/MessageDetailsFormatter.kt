/*
 * Builds the localized, multi-line details text for one message: its type, its sender or
 * recipients, and its timestamps. SMS take the address from the message itself, while MMS read the
 * sender and recipients from the PDU stored at the message uri. Each field that is present adds
 * one line ending in a newline. The final trim strips the last newline and leaves an empty string
 * when no field applies.
 */
package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context
import com.google.android.mms.pdu_alt.EncodedStringValue
import com.google.android.mms.pdu_alt.MultimediaMessagePdu
import com.google.android.mms.pdu_alt.PduPersister
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.util.tryOrNull
import javax.inject.Inject

class MessageDetailsFormatter @Inject constructor(
    private val context: Context,
    private val dateFormatter: DateFormatter
) {

    fun format(message: Message): String = buildString {
        message.type.takeIf(String::isNotBlank)?.let {
            append(context.getString(R.string.compose_details_type, it.uppercase()))
            append('\n')
        }

        // A non-blank address is shown as the sender for incoming SMS and as the recipient for
        // outgoing ones.
        if (message.isSms) {
            message.address.takeIf(String::isNotBlank)?.takeUnless { message.isMe }
                ?.let {
                    append(context.getString(R.string.compose_details_from, it))
                    append('\n')
                }

            message.address.takeIf(String::isNotBlank)?.takeIf { message.isMe }?.let {
                append(context.getString(R.string.compose_details_to, it))
                append('\n')
            }
        } else {
            // When pdu is null, both address lines are skipped.
            val pdu = tryOrNull { PduPersister.getPduPersister(context).load(message.uri) as MultimediaMessagePdu }

            pdu?.from?.string?.takeIf(String::isNotBlank)?.let {
                append(context.getString(R.string.compose_details_from, it))
                append('\n')
            }

            pdu?.to?.let(EncodedStringValue::concat)?.takeIf(String::isNotBlank)?.let {
                append(context.getString(R.string.compose_details_to, it))
                append('\n')
            }
        }

        // Outgoing messages show date as sent and dateSent as delivered, while incoming ones show
        // dateSent as sent and date as received. Times that are zero or negative are omitted, so
        // an incoming message with dateSent 0 gets only a received line.
        message.date.takeIf { it > 0 && message.isMe }?.let {
            append(context.getString(R.string.compose_details_sent, dateFormatter.getDetailedTimestamp(it)))
            append('\n')
        }

        message.dateSent.takeIf { it > 0 && !message.isMe }?.let {
            append(context.getString(R.string.compose_details_sent, dateFormatter.getDetailedTimestamp(it)))
            append('\n')
        }

        message.date.takeIf { it > 0 && !message.isMe }?.let {
            append(context.getString(R.string.compose_details_received, dateFormatter.getDetailedTimestamp(it)))
            append('\n')
        }

        message.dateSent.takeIf { it > 0 && message.isMe }?.let {
            append(context.getString(R.string.compose_details_delivered, dateFormatter.getDetailedTimestamp(it)))
            append('\n')
        }
    }.trim()
}
