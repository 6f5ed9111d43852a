/*
 * Lists the stored quick replies in a RecyclerView and forwards a tapped reply's text to the
 * listener. Rows after the first three can also be deleted. A deletion updates the stored
 * preferences and also the responseList passed in, which this adapter changes in place, then
 * animates the row out.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setVisible
import com.sms.messages.messanger.mmsmessages.util.Preferences

class QuickResponseAdapter(
    private var context: Activity,
    private var responseList: ArrayList<String>,
    private val itemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<QuickResponseAdapter.QuickResponseHolder>() {

    interface OnItemClickListener {
        fun onItemClicked(name: String)
        fun onRemoveItem(pos: Int)
    }

    class QuickResponseHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickResponseHolder {
        return QuickResponseHolder(parent.inflate(R.layout.quick_response_item))
    }

    override fun onBindViewHolder(holder: QuickResponseHolder, position: Int) {

        val response = responseList[position]
        holder.itemView.findViewById<TextView>(R.id.messagesQuick).text = response

        // The position is read at tap time, not taken from the bound position, because deleting a
        // row shifts the rows below it without rebinding them.
        holder.itemView.findViewById<TextView>(R.id.messagesQuick).setOnClickListener { view ->
            itemClickListener.onItemClicked(responseList[holder.absoluteAdapterPosition])
        }
        // Only user-added responses (after the first three) can be deleted
        if (position > 2) {

            holder.itemView.findViewById<View>(R.id.img_delete).setVisible(true)
            // Deletion reads the text, drops it from preferences, and removes the first equal
            // string from the list. It then notifies at the same position so the adapter count
            // matches the list.
            holder.itemView.findViewById<ImageView>(R.id.img_delete).setOnClickListener { view ->
                try {
                    val msgResponse = responseList[holder.absoluteAdapterPosition]
                    Preferences.removeQuickResponse(context, msgResponse)
                    responseList.remove(msgResponse)
                    notifyItemRemoved(holder.absoluteAdapterPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // The icon is hidden here because a recycled view may come from a deletable row that
            // still shows it.
            holder.itemView.findViewById<View>(R.id.img_delete).setVisible(false)
        }

    }

    override fun getItemCount() = responseList.size

    /**
     * AttachToRoot defaults to false because RecyclerView attaches the holder's view itself.
     */
    fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
    }

}
