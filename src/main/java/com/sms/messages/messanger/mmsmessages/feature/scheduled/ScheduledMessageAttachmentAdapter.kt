/*
 * Shows one thumbnail per attachment string of a scheduled message. Each string is parsed as a URI
 * and loaded by Glide. The list is fixed when the adapter is built.
 */
package com.sms.messages.messanger.mmsmessages.feature.scheduled

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.databinding.ScheduledMessageImageListItemBinding
import com.sms.messages.messanger.mmsmessages.util.GlideApp

/** The thumbnails of a scheduled message's attachments (content URIs). */
class ScheduledMessageAttachmentAdapter(private val attachments: List<String>) : RecyclerView.Adapter<RpViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder =
        RpViewHolder(ScheduledMessageImageListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val thumbnail = ScheduledMessageImageListItemBinding.bind(holder.containerView).thumbnail
        // Each bind starts a new Glide load of this position's URI into the reused image view.
        GlideApp.with(thumbnail.context).load(Uri.parse(attachments[position])).into(thumbnail)
    }

    override fun getItemCount(): Int = attachments.size
}
