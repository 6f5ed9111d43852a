/*
 * Keeps the attachment list it is given and draws each attachment as a Glide thumbnail in a
 * horizontal row. Tapping a row's detach button emits that attachment on attachmentDeleted, so
 * whoever subscribes can remove it.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The pictures waiting to be sent with the message, in a row above the text field. The detach
 * button reports which one to drop.
 */
class AttachmentAdapter @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<RpViewHolder>() {

    val attachmentDeleted: Subject<Attachment> = PublishSubject.create()

    private var data: List<Attachment> = listOf()

    fun setData(attachments: List<Attachment>) {
        // An equal list (data class equality) returns early and skips the full rebind of
        // notifyDataSetChanged.
        if (data == attachments) return
        data = attachments
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager already set in XML or code is kept; otherwise rows are laid out
        // horizontally.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.attachment_image_list_item, parent, false)
        return RpViewHolder(view).apply {
            view.findViewById<ImageView>(R.id.detach).setOnClickListener {
                // The position is read at click time; getOrNull emits nothing for NO_POSITION (-1)
                // or an index past the end.
                data.getOrNull(adapterPosition)?.let(attachmentDeleted::onNext)
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        Glide.with(context)
            .load(data[position].uri)
            .into(holder.itemView.findViewById<ImageView>(R.id.thumbnail))
    }
}
