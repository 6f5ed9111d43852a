/*
 * Renders each MmsPart as one of three row kinds, chosen from its MIME type, and inflates a
 * matching layout for each kind. Replacing data redraws the whole list. Each row's click listener
 * is set once when its holder is created; it looks up the part at the holder's current position
 * and pushes that part's id into the shared partClicks subject.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.model.MmsPart

import io.reactivex.subjects.Subject

/**
 * The attachments of one MMS inside its bubble: pictures and videos as previews, contact cards by
 * name, anything else as a file. A tap reports the part's id.
 */
class PartsAdapter(
    private val context: Context,
    private val partClicks: Subject<Long>
) : RecyclerView.Adapter<RpViewHolder>() {

    /**
     * Assigning an equal list is ignored, so re-sending the same parts does not rebind any rows;
     * any other list triggers a full redraw rather than per-item updates.
     */
    var data: List<MmsPart> = listOf()
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    /**
     * Media is matched on the type's prefix, so "image/gif" and "video/mp4" are both TYPE_MEDIA.
     * Only the two exact vCard types become TYPE_VCARD, and anything else, including an empty
     * type, is TYPE_FILE.
     */
    override fun getItemViewType(position: Int): Int {
        val type = data[position].type
        return when {
            type.startsWith("image/") || type.startsWith("video/") -> TYPE_MEDIA
            type == "text/x-vcard" || type == "text/vcard" -> TYPE_VCARD
            else -> TYPE_FILE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val layout = when (viewType) {
            TYPE_MEDIA -> R.layout.mms_preview_list_item
            TYPE_VCARD -> R.layout.mms_vcard_list_item
            else -> R.layout.mms_file_list_item
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return RpViewHolder(view).apply {
            // getOrNull covers a tap on a row whose position is gone, where adapterPosition is -1
            // or past the end after a data change; in that case nothing is emitted.
            view.setOnClickListener { data.getOrNull(adapterPosition)?.let { partClicks.onNext(it.id) } }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val part = data[position]
        val view = holder.itemView
        when (getItemViewType(position)) {
            TYPE_MEDIA -> {
                Glide.with(context).load(part.uri).into(view.findViewById<ImageView>(R.id.thumbnail))
                // Images hide the video overlay again because holders are recycled between rows.
                view.findViewById<View>(R.id.video).visibility =
                    if (part.type.startsWith("video/")) View.VISIBLE else View.GONE
            }
            TYPE_VCARD -> {
                view.findViewById<TextView>(R.id.name).text = part.name ?: ""
                view.findViewById<TextView>(R.id.label).setText(R.string.compose_vcard_label)
            }
            else -> {
                view.findViewById<TextView>(R.id.filename).text = part.name ?: part.type
                // AssetFileDescriptor.length is -1 when the provider cannot tell the size, and a
                // null or failed open also gives -1. All three cases leave the size text blank.
                val size = try {
                    context.contentResolver.openAssetFileDescriptor(part.uri, "r")?.use { it.length } ?: -1L
                } catch (e: Exception) {
                    -1L
                }
                view.findViewById<TextView>(R.id.size).text =
                    if (size >= 0) Formatter.formatShortFileSize(context, size) else ""
            }
        }
    }

    companion object {
        private const val TYPE_MEDIA = 0
        private const val TYPE_VCARD = 1
        private const val TYPE_FILE = 2
    }
}
