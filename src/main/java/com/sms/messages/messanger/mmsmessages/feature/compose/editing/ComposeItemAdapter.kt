/*
 * Binds ComposeItem rows into contact_list_item views and emits the tapped item on clicks. Each
 * row's title and subtitle come from the item's contacts and their numbers. A section marker shows
 * only when a row's index differs from the previous row's, so each header appears once only if
 * data is already grouped by that index.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose.editing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.Colors

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The recipient picker's list: a typed number first (New), then starred and other contacts
 * alphabetically, with the initial shown where a new letter begins.
 */
class ComposeItemAdapter @Inject constructor(
    private val colors: Colors
) : RecyclerView.Adapter<RpViewHolder>() {

    val clicks: Subject<ComposeItem> = PublishSubject.create()

    var data: List<ComposeItem> = listOf()
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contact_list_item, parent, false)
        return RpViewHolder(view).apply {
            view.setOnClickListener { data.getOrNull(adapterPosition)?.let(clicks::onNext) }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val item = data[position]
        val view = holder.itemView
        val contact = item.contacts.firstOrNull()
        // Numbers are gathered from all of the item's contacts and de-duplicated by exact text, so
        // one number written in two formats still appears twice.
        val numbers = item.contacts.flatMap { it.numbers }.map { it.address }.distinct()

        // A New item shows its typed number, a Group joins member names with commas, and a contact
        // with a blank name falls back to its first number.
        val title = when (item) {
            is ComposeItem.New -> numbers.firstOrNull().orEmpty()
            is ComposeItem.Group -> item.value.contacts.joinToString { it.name }
            is ComposeItem.Recent -> item.value.title
            else -> contact?.name?.takeIf { it.isNotBlank() } ?: numbers.firstOrNull().orEmpty()
        }
        view.findViewById<TextView>(R.id.title).text = title
        view.findViewById<TextView>(R.id.subtitle).apply {
            // New rows leave the subtitle empty, and any empty subtitle collapses its view.
            text = if (item is ComposeItem.New) "" else numbers.joinToString()
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // The initial letter is shown on the first contact of each letter; starred come first, under a star.
        val index = indexOf(item, title)
        // The previous row's index is recomputed from titleOf, which uses the contact name only.
        // For example, rows "anna" then "Ben" give "A" then "B", so Ben's row shows "B".
        val previous = data.getOrNull(position - 1)?.let { indexOf(it, titleOf(it)) }
        val first = index != previous
        view.findViewById<TextView>(R.id.index).apply {
            text = if (first && item !is ComposeItem.Starred) index else ""
            setTextColor(colors.theme().theme)
        }
        view.findViewById<View>(R.id.icon).visibility = if (first && item is ComposeItem.Starred) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tv_more_status).visibility = View.GONE
    }

    private fun titleOf(item: ComposeItem): String = when (item) {
        is ComposeItem.Recent -> item.value.title
        else -> item.contacts.firstOrNull()?.name.orEmpty()
    }

    /**
     * Any non-letter first character, such as a digit, or an empty title falls into the "#"
     * section.
     */
    private fun indexOf(item: ComposeItem, title: String): String = when (item) {
        is ComposeItem.New -> ""
        is ComposeItem.Starred -> "★"
        else -> title.firstOrNull()?.uppercaseChar()?.takeIf(Char::isLetter)?.toString() ?: "#"
    }
}
