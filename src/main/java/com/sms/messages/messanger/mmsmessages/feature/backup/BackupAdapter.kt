/*
 * Adapter for the restore dialog's list. setData replaces the whole file list, and each row shows
 * the file's modified time and size. Row taps go out through fileClicks, which BackupController
 * listens to.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.io.File

import javax.inject.Inject

/**
 * The backup files to restore from, each with its date and size. A tap emits the file.
 */
class BackupAdapter @Inject constructor(
    private val context: Context,
    private val dateFormatter: DateFormatter
) : RecyclerView.Adapter<RpViewHolder>() {

    /**
     * Shared by every dialog that uses this adapter; as a PublishSubject, it delivers a tap only
     * to current listeners.
     */
    val fileClicks: Subject<File> = PublishSubject.create()

    private var backups: List<File> = listOf()

    fun setData(data: List<File>) {
        backups = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        return RpViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.backup_list_item, parent, false)).apply {
            itemView.setOnClickListener {
                // During layout changes adapterPosition can be NO_POSITION (-1); getOrNull then
                // returns null and the tap is ignored.
                backups.getOrNull(adapterPosition)?.let(fileClicks::onNext)
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val backup = backups[position]
        // The title shows the file's last-modified time, not its name.
        holder.containerView.findViewById<TextView>(R.id.title).text = dateFormatter.getDetailedTimestamp(backup.lastModified())
        holder.containerView.findViewById<TextView>(R.id.size).text = Formatter.formatFileSize(context, backup.length())
    }

    override fun getItemCount(): Int = backups.size
}
