/*
 * Lists a conversation's recipients. onBindViewHolder fills each row from data, while the
 * listeners are attached once in onCreateViewHolder and look up the recipient by the holder's
 * current adapter position only when tapped. Tapping a row puts the address on the clipboard and
 * shows a toast. The add button passes the address to Navigator.addContact. Assigning data redraws
 * the whole list.
 */
package com.sms.messages.messanger.mmsmessages.feature.conversationinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.model.Recipient

import javax.inject.Inject

/**
 * The people in a conversation. A tap copies the number; the add button, shown for numbers that
 * are not saved, opens the contacts app to save it.
 */
class ConversationMemberAdapter @Inject constructor(
    private val context: Context,
    private val navigator: Navigator
) : RecyclerView.Adapter<RpViewHolder>() {

    /**
     * Assigning an equal list does nothing; any other list rebinds every row, since no per-item
     * difference is worked out.
     */
    var data: List<Recipient> = listOf()
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.conversation_recipient_list_item, parent, false)
        return RpViewHolder(view).apply {
            view.setOnClickListener {
                // getOrNull covers a tap on a row that is being removed, when adapterPosition is
                // -1 or past the end of data; such a tap is ignored.
                val recipient = data.getOrNull(adapterPosition) ?: return@setOnClickListener
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("SMS", recipient.address))
                Toast.makeText(context, R.string.info_copied_address, Toast.LENGTH_SHORT).show()
            }
            view.findViewById<View>(R.id.add).setOnClickListener {
                data.getOrNull(adapterPosition)?.let { navigator.addContact(it.address) }
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val recipient = data[position]
        val view = holder.itemView
        // A blank contact name counts as no name, so the title falls back to the address and the
        // second address line is hidden rather than showing the same text twice.
        val name = recipient.contact?.name?.takeIf { it.isNotBlank() }
        view.findViewById<TextView>(R.id.name).text = name ?: recipient.address
        view.findViewById<TextView>(R.id.address).apply {
            text = recipient.address
            visibility = if (name == null) View.GONE else View.VISIBLE
        }
        // The add button depends on the contact being absent, not on the name. A saved contact
        // with a blank name shows only the address and no add button.
        view.findViewById<View>(R.id.add).visibility = if (recipient.contact == null) View.VISIBLE else View.GONE
    }
}
