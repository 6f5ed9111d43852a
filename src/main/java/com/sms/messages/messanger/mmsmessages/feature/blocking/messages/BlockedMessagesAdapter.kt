/*
 * Lists conversations with their spam and blocked markers, and publishes plain taps as a stream of
 * conversation ids. getItemViewType splits rows into type 0 (unread) and type 1 (read), so
 * onCreateViewHolder applies bold styling once per holder. onBindViewHolder then fills the text,
 * the avatar state and the selection background on every bind. Taps and long presses both go
 * through the base adapter's selection helpers, and a tap reaches clicks only when toggleSelection
 * returns false.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.messages

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpRealmAdapter
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView
import com.sms.messages.messanger.mmsmessages.common.widget.SpamBlockView
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.util.resolveThemeColor
import com.sms.messages.messanger.mmsmessages.util.Preferences

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class BlockedMessagesAdapter @Inject constructor(
    private val context: Context,
    private val prefs: Preferences,
    private val dateFormatter: DateFormatter
) : RpRealmAdapter<Conversation>() {

    /**
     * Receives the id of a tapped conversation when toggleSelection returned false; as a
     * PublishSubject it delivers only to observers already subscribed at the time of the tap.
     */
    val clicks: PublishSubject<Long> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        return RpViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.blocked_list_item, parent, false)).apply {
            // Unread conversations are shown in bold with the primary text color
            if (viewType == 0) {
                // Bold is set at creation rather than in bind, so it stays on the holder; because
                // getItemViewType separates the types, read rows are never recycled into these
                // bolded holders.
                itemView.findViewById<RPTextView>(R.id.title).setTypeface(itemView.findViewById<RPTextView>(R.id.title).typeface, Typeface.BOLD)
                itemView.findViewById<RPTextView>(R.id.date).setTypeface(itemView.findViewById<RPTextView>(R.id.date).typeface, Typeface.BOLD)
                itemView.findViewById<RPTextView>(R.id.date).setTextColor(itemView.context.resolveThemeColor(
                    android.R.attr.textColorPrimary))
            }

            itemView.setOnClickListener {
                // If getItem returns null for the current adapterPosition, the tap is ignored.
                getItem(adapterPosition)?.let { conversation ->
                    when (toggleSelection(conversation.id, false)) {
                        // A true result is handled as a selection change: the row's activated flag
                        // and background are refreshed from isSelected, and nothing is emitted.
                        true -> {
                            itemView.isActivated = isSelected(conversation.id)
                            if (itemView.isActivated) {
                                itemView.setBackgroundColor(
                                    ContextCompat.getColor(itemView.context,
                                        R.color.selection_color
                                    )
                                )
                            } else {
                                itemView.setBackgroundColor(
                                    ContextCompat.getColor(itemView.context,
                                        android.R.color.transparent
                                    )
                                )
                            }

                        }
                        // Only a false result reaches subscribers of clicks.
                        false -> clicks.onNext(conversation.id)
                    }
                }
            }

            // Long click toggles the selection
            itemView.setOnLongClickListener {
                getItem(adapterPosition)?.let { conversation ->
                    toggleSelection(conversation.id)
                    itemView.isActivated = isSelected(conversation.id)
                    if (itemView.isActivated) {
                        itemView.setBackgroundColor(
                            ContextCompat.getColor(itemView.context,
                                R.color.selection_color
                            )
                        )
                    } else {
                        itemView.setBackgroundColor(
                            ContextCompat.getColor(itemView.context,
                                android.R.color.transparent
                            )
                        )
                    }

                }
                // Returning true consumes the long press, so Android does not also deliver a click
                // to the listener above.
                true
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        // Positions with no item are skipped, which leaves the holder's previous content in place.
        val conversation = getItem(position) ?: return

        when (isSelected(conversation.id)) {
            true -> {
                // Selected rows take their background from the night mode preference; for example,
                // a value of 2 gives selection_bg_dark, and any value outside 0 to 2 falls back to
                // black.
                val color = when (prefs.nightMode.get()) {
                    0 -> R.color.selection_bg_system
                    1 -> R.color.selection_bg_light
                    2 -> R.color.selection_bg_dark
                    else -> R.color.black
                }

                holder.itemView.setBackgroundColor(ContextCompat.getColor(context, color))
            }
            false -> holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
        }
        // Activation uses the same isSelected check as the background, so the two stay in step on
        // every rebind.
        holder.containerView.isActivated = isSelected(conversation.id)
        holder.containerView.findViewById<SpamBlockView>(R.id.avatars).setSpamOrBlock(conversation.isspam, conversation.blocked)
        // Collapsing of the title is enabled only for conversations with more than one recipient.
        holder.containerView.findViewById<RPTextView>(R.id.title).setCollapseEnabled(conversation.recipients.size > 1)
        holder.containerView.findViewById<RPTextView>(R.id.title).text = conversation.title
        holder.containerView.findViewById<RPTextView>(R.id.date).text = dateFormatter.getConversationTimestamp(conversation.date)

        holder.itemView.findViewById<RPTextView>(R.id.snippet).text = when {

            // If there's a draft, display it
            conversation.draft.isNotEmpty() -> {
                // A non-empty draft takes precedence over the last message, even when me is true.
                context.getString(R.string.main_draft, conversation.draft)
            }

            // Otherwise, display a snippet of the message.
            else -> when {
                conversation.me -> {
                    // If "me" is true, then the last message is from you
                    context.getString(
                        R.string.main_sender_you,
                        conversation.snippet
                    )
                }

                else -> conversation.snippet
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // A null item and unread == true both map to type 0, the bold layout; only unread == false
        // gives type 1.
        return when (getItem(position)?.unread) {
            false -> 1
            else -> 0
        }
    }

}
