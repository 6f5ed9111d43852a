/*
 * Feeds the gallery pager. Each part's MIME type picks one of three page layouts. Image pages are
 * filled by Glide when bound, and video pages get a tap listener when created that launches a
 * viewer for the part's uri. Replacing data rebuilds every page.
 */
package com.sms.messages.messanger.mmsmessages.feature.gallery

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.model.MmsPart

/**
 * One page per part: pictures full screen, videos as a page that opens the device's player on tap,
 * anything else as an error page.
 */
class GalleryPagerAdapter(private val context: Context) : RecyclerView.Adapter<RpViewHolder>() {

    /**
     * An equal list is ignored, so a repeated render with the same parts does not reload the
     * images.
     */
    var data: List<MmsPart> = listOf()
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    /**
     * Uses a prefix match on the MIME type: "image/jpeg" gives TYPE_IMAGE, while "audio/amr" gives
     * TYPE_INVALID.
     */
    override fun getItemViewType(position: Int): Int {
        val type = data[position].type
        return when {
            type.startsWith("image/") -> TYPE_IMAGE
            type.startsWith("video/") -> TYPE_VIDEO
            else -> TYPE_INVALID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val layout = when (viewType) {
            TYPE_IMAGE -> R.layout.gallery_image_page
            TYPE_VIDEO -> R.layout.gallery_video_page
            else -> R.layout.gallery_invalid_page
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // ViewPager2 pages must fill the pager.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Only video pages get a listener. The part is looked up by position at tap time because
        // holders are reused for other positions.
        return RpViewHolder(view).apply {
            if (viewType == TYPE_VIDEO) {
                view.setOnClickListener {
                    val part = data.getOrNull(adapterPosition) ?: return@setOnClickListener
                    val intent = Intent(Intent.ACTION_VIEW)
                        .setDataAndType(part.uri, part.type)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No video player on the device: the page stays as it is.
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        // Only image pages are bound; video and invalid pages stay as inflated. The root of
        // gallery_image_page must be an ImageView for this cast to hold.
        if (getItemViewType(position) == TYPE_IMAGE) {
            Glide.with(context).load(data[position].uri).into(holder.itemView as ImageView)
        }
    }

    /**
     * The values only need to be distinct, since RecyclerView keeps views of each type apart.
     */
    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1
        private const val TYPE_INVALID = 2
    }
}
