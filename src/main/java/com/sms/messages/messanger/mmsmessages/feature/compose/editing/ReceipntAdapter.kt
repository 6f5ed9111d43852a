/*
 * Holds the recipient list and the RecyclerView passed through setView. setData replaces the list,
 * redraws it, and scrolls to the end when the list grew. Tapping a chip opens a focusable popup
 * below it; the popup's delete button dismisses it and emits the recipient on chipDeleted, leaving
 * the actual removal to the subscriber's next setData call.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose.editing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.model.Recipient

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The recipients of a new message as chips. A tap opens the chip's details (name and number) with
 * a delete button, which reports the recipient to remove.
 */
class ReceipntAdapter @Inject constructor() : RecyclerView.Adapter<RpViewHolder>() {

    val chipDeleted: Subject<Recipient> = PublishSubject.create()

    private var view: RecyclerView? = null
    private var data: List<Recipient> = listOf()

    /**
     * Without a view, setData only redraws and never scrolls.
     */
    fun setView(view: RecyclerView) {
        this.view = view
    }

    fun setData(chips: List<Recipient>) {
        if (data == chips) return
        // Growth is judged by size alone. Going from 2 to 3 chips scrolls to index 2; a removal or
        // an equal-size swap does not scroll.
        val added = chips.size > data.size
        data = chips
        notifyDataSetChanged()
        if (added) view?.scrollToPosition(chips.size - 1)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.receipnt_chip, parent, false)
        return RpViewHolder(itemView).apply {
            itemView.setOnClickListener { chip ->
                data.getOrNull(adapterPosition)?.let { recipient -> showDetails(chip, recipient) }
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.name).text = nameOf(data[position])
    }

    private fun showDetails(chip: View, recipient: Recipient) {
        // The RecyclerView, or else the chip's parent, supplies layout params for inflating; with
        // neither available, no popup is shown.
        val parent = view ?: chip.parent as? ViewGroup ?: return
        val details = LayoutInflater.from(chip.context).inflate(R.layout.contact_chip_detailed, parent, false)
        val popup = PopupWindow(details, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        details.findViewById<TextView>(R.id.name).text = nameOf(recipient)
        details.findViewById<TextView>(R.id.info).text = recipient.address
        details.findViewById<View>(R.id.delete).setOnClickListener {
            popup.dismiss()
            chipDeleted.onNext(recipient)
        }
        popup.isOutsideTouchable = true
        popup.showAsDropDown(chip)
    }

    /**
     * A blank contact name falls back to the raw address, in both the chip and the popup.
     */
    private fun nameOf(recipient: Recipient): String =
        recipient.contact?.name?.takeIf { it.isNotBlank() } ?: recipient.address
}
