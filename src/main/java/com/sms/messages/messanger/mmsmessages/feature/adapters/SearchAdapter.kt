/*
 * Shows conversation search results from a list that setData replaces wholesale, keeping the
 * optional empty view's visibility in step with it. Binding decides per row whether to show a
 * group header by comparing each result with the one before it. That relies on the results
 * arriving ordered with title matches first.
 */
package com.sms.messages.messanger.mmsmessages.feature.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView
import com.sms.messages.messanger.mmsmessages.model.SearchResult

import javax.inject.Inject

/**
 * Search results of the home screen. Conversations whose name matched come first under a
 * "conversations" header, then those with matching messages under a "messages" header, each
 * showing how many of its messages matched. A tap opens the conversation at the query.
 */
class SearchAdapter @Inject constructor(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val navigator: Navigator
) : RecyclerView.Adapter<RpViewHolder>() {

    /**
     * Shown while there are no results.
     */
    var emptyView: View? = null
        set(value) {
            // Setting the empty view applies the current results right away, so a view attached
            // after the data still gets the right visibility.
            field = value
            value?.isVisible = results.isEmpty()
        }

    private var results: List<SearchResult> = listOf()

    fun setData(data: List<SearchResult>) {
        results = data
        // The whole list is redrawn because no diff is computed.
        notifyDataSetChanged()
        emptyView?.isVisible = data.isEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        return RpViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.search_list_item, parent, false)).apply {
            itemView.setOnClickListener {
                // adapterPosition can be -1 while the list changes; getOrNull then returns null
                // and the tap is ignored.
                val result = results.getOrNull(adapterPosition) ?: return@setOnClickListener
                navigator.showConversation(result.conversation.id, result.query.toString())
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val result = results[position]
        // For example, message counts of [0, 0, 3, 1] show headers at positions 0 and 2 only. If
        // the first result already has matches, its header is the messages header.
        val previous = results.getOrNull(position - 1)
        val view = holder.containerView

        // A header opens each group: title matches (messages == 0), then message matches.
        val startsGroup = previous == null || (previous.messages == 0 && result.messages > 0)
        view.findViewById<View>(R.id.resultsHeader).isVisible = startsGroup
        // The header text follows this row's count, so it always names the group that the row
        // starts.
        view.findViewById<RPTextView>(R.id.resultsTitle).setText(when (result.messages) {
            0 -> R.string.title_conversations
            else -> R.string.main_message_results_title
        })

        view.findViewById<RPTextView>(R.id.title).text = result.conversation.title
        view.findViewById<RPTextView>(R.id.date).text = dateFormatter.getConversationTimestamp(result.conversation.date)
        // A title match shows the conversation snippet; a message match shows how many of its
        // messages matched the query.
        view.findViewById<RPTextView>(R.id.snippet).text = when (result.messages) {
            0 -> result.conversation.snippet
            else -> context.getString(R.string.main_message_results, result.messages)
        }
    }

    override fun getItemCount(): Int = results.size
}
