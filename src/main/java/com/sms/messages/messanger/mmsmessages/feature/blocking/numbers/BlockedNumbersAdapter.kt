/*
 * Binds each BlockedNumber to a row that shows its address. Tapping a row's button publishes that
 * item on unblock, and the controller asks for confirmation before anything is removed.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.numbers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpRealmAdapter
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.model.BlockedNumber

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/** A row per blocked number, with a button that asks to unblock it. */
class BlockedNumbersAdapter @Inject constructor() : RpRealmAdapter<BlockedNumber>() {

    val unblock: Subject<BlockedNumber> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.blocked_number_list_item, parent, false)
        return RpViewHolder(view).apply {
            // The position is read when the button is clicked, not when the row is bound, so a
            // recycled holder reports its current item; a null item emits nothing.
            view.findViewById<TextView>(R.id.unblock).setOnClickListener {
                getItem(adapterPosition)?.let(unblock::onNext)
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val number = getItem(position) ?: return
        holder.containerView.findViewById<TextView>(R.id.number).text = number.address
    }
}
