/*
 * Lists scheduled messages from realm results. Each row shows the recipients, the scheduled time,
 * the body and attachment thumbnails. A tap sends the message's id through clicks, which
 * ScheduledActivity exposes as messageClickIntent.
 */
package com.sms.messages.messanger.mmsmessages.feature.scheduled

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sms.messages.messanger.mmsmessages.common.base.RpRealmAdapter
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.databinding.ScheduledMessageListItemBinding
import com.sms.messages.messanger.mmsmessages.model.ScheduledMessage
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * A row per scheduled message: its recipients (by contact name where one matches), time, text and
 * attachments. A tap emits the message's id.
 */
class ScheduledMessageAdapter @Inject constructor(
    private val conversationRepo: ConversationRepository,
    private val dateFormatter: DateFormatter
) : RpRealmAdapter<ScheduledMessage>() {

    val clicks: Subject<Long> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val binding = ScheduledMessageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RpViewHolder(binding.root).apply {
            // The position is read at tap time, so a reused or moved row reports its current
            // message; a position with no item emits nothing.
            itemView.setOnClickListener { getItem(adapterPosition)?.let { clicks.onNext(it.id) } }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val message = getItem(position) ?: return
        val binding = ScheduledMessageListItemBinding.bind(holder.containerView)
        // Each address becomes its contact name when a non-blank one is found, otherwise it stays
        // the raw address. The results are joined with ", ", so a matched and an unmatched address
        // read as the name, a comma, then the number.
        binding.recipients.text = message.recipients.joinToString { address ->
            conversationRepo.lookupContact(address)?.name?.takeIf { it.isNotBlank() } ?: address
        }
        binding.date.text = dateFormatter.getScheduledTimestamp(message.date)
        binding.body.text = message.body
        // A new attachment adapter is built on every bind from a copy of the list, and the strip
        // is hidden when there are no attachments.
        binding.attachments.adapter = ScheduledMessageAttachmentAdapter(message.attachments.toList())
        binding.attachments.visibility = if (message.attachments.isEmpty()) View.GONE else View.VISIBLE
    }
}
