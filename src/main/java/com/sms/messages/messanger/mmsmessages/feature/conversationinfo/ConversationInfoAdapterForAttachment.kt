/*
 * Shows a conversation's media items as a list of thumbnails, loading each image with Glide and
 * marking videos with an extra view. Callers assign data, which redraws the whole list and shows
 * or hides an optional empty view. Taps on media rows send the item's id through mediaClicks for a
 * subscriber to handle.
 */
package com.sms.messages.messanger.mmsmessages.feature.conversationinfo

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setVisible
import com.sms.messages.messanger.mmsmessages.extensions.isVideo
import com.sms.messages.messanger.mmsmessages.util.GlideApp

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class ConversationInfoAdapterForAttachment @Inject constructor(
    private val context: Context
) : RecyclerView.Adapter<RpViewHolder>() {

    /**
     * Taps are only delivered to current subscribers; a tap made before anyone subscribes is not
     * replayed.
     */
    val mediaClicks: Subject<Long> = PublishSubject.create()

    var emptyView: View? = null
        set(value) {
            field = value
            // Applies the current list state right away, so an empty view attached after data was
            // set still shows correctly.
            value?.isVisible = data.isEmpty()
        }

    var data: List<ConversationInfoItem> = mutableListOf()
        set(value) {
            // Logs the previous list's size, since field is read before the new value is assigned.
            Log.d("TAG_CONV_INFO", "setting list: ${field.size} ")
            field = value
            notifyDataSetChanged()
            emptyView?.setVisible(value.isEmpty())
        }

    fun getItem(position: Int): ConversationInfoItem = data[position]

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.conversation_media_list_item, parent, false)
        return RpViewHolder((view)).apply {
            itemView.setOnClickListener {
                // The position is read when the tap happens, so the item matches the current data.
                // Items that are not media are ignored.
                when (val item = getItem(adapterPosition)) {
                    is ConversationInfoItem.ConversationInfoMedia -> {
                        // A media item with no value emits nothing.
                        mediaClicks.onNext(item.value?.id ?: return@setOnClickListener)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val part = (getItem(position) as? ConversationInfoItem.ConversationInfoMedia)?.value

        GlideApp.with(context)
            .load(part?.uri)
            .fitCenter()
            .into(holder.itemView.findViewById<ImageView>(R.id.thumbnail))

        // The video marker is visible whenever part is null, such as for items that are not media.
        holder.itemView.findViewById<View>(R.id.video).isVisible = part?.isVideo() ?: true
    }
}
