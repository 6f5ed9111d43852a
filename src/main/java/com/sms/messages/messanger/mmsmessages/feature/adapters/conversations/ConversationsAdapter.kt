package com.sms.messages.messanger.mmsmessages.feature.adapters.conversations

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpRealmAdapter
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.common.util.Utils
import com.sms.messages.messanger.mmsmessages.common.widget.RPTextView
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.sms.messages.messanger.mmsmessages.util.resolveThemeColor

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The conversation list of the home screen: for each thread the contact name or address, the
 * snippet (or draft) and the date, with unread threads in bold and their unread count. A tap opens
 * the thread (through the listener given to setListener, else through conversationClick); a long
 * press starts selecting, and while something is selected a tap toggles the row.
 */
class ConversationsAdapter @Inject constructor(
    private val context: Context,
    private val dateFormatter: DateFormatter,
    private val navigator: Navigator,
    private val prefs: Preferences,
    private val messageRepo: MessageRepository
) : RpRealmAdapter<Conversation>() {

    @Inject
    lateinit var utli: Utils

    val conversationClick: Subject<Long> = PublishSubject.create()
    val favClick: Subject<Long> = PublishSubject.create()

    /**
     * The banner container under the list. It is hidden whenever the list is empty or the
     * keyboard or drawer covers the screen; HomePage decides when it shows.
     */
    var adView: View? = null
    var isKeyboardOpen = false
    var isDrawerOpen = false

    private var clickListener: ((Long) -> Unit)? = null

    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (itemCount == 0 || isKeyboardOpen || isDrawerOpen) {
                    adView?.isVisible = false
                }
            }
        })
    }

    fun setListener(listener: (Long) -> Unit) {
        clickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        return RpViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.conversation_list_item, parent, false)).apply {
            // Unread conversations are shown in bold with the primary text color
            if (viewType == 0) {
                val title = itemView.findViewById<RPTextView>(R.id.title)
                val snippet = itemView.findViewById<RPTextView>(R.id.snippet)
                val date = itemView.findViewById<RPTextView>(R.id.date)
                title.setTypeface(title.typeface, Typeface.BOLD)
                snippet.setTypeface(snippet.typeface, Typeface.BOLD)
                snippet.setTextColor(itemView.context.resolveThemeColor(android.R.attr.textColorPrimary))
                date.setTypeface(date.typeface, Typeface.BOLD)
                date.setTextColor(itemView.context.resolveThemeColor(android.R.attr.textColorPrimary))
            }

            itemView.setOnClickListener {
                val conversation = getItem(adapterPosition) ?: return@setOnClickListener
                when (toggleSelection(conversation.id, false)) {
                    true -> notifyItemChanged(adapterPosition)
                    false -> clickListener?.invoke(conversation.id) ?: conversationClick.onNext(conversation.id)
                }
            }

            itemView.setOnLongClickListener {
                val conversation = getItem(adapterPosition) ?: return@setOnLongClickListener true
                toggleSelection(conversation.id)
                notifyItemChanged(adapterPosition)
                true
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val conversation = getItem(position) ?: return
        val view = holder.containerView

        // Recycled rows get their background set in both cases, so no stale highlight stays.
        view.isActivated = isSelected(conversation.id)
        val background = when {
            !view.isActivated -> android.R.color.transparent
            else -> when (prefs.nightMode.get()) {
                1 -> R.color.selection_bg_light
                2 -> R.color.selection_bg_dark
                else -> R.color.selection_bg_system
            }
        }
        view.setBackgroundColor(ContextCompat.getColor(context, background))

        view.findViewById<RPTextView>(R.id.title).text = conversation.title
        view.findViewById<RPTextView>(R.id.date).text = dateFormatter.getConversationTimestamp(conversation.date)
        view.findViewById<RPTextView>(R.id.snippet).text = when {
            conversation.draft.isNotEmpty() -> context.getString(R.string.main_draft, conversation.draft)
            conversation.me -> context.getString(R.string.main_sender_you, conversation.snippet)
            else -> conversation.snippet
        }
        view.findViewById<View>(R.id.pinned).isVisible = conversation.pinned

        val unreadCount = view.findViewById<RPTextView>(R.id.unreadCount)
        unreadCount.isVisible = conversation.unread
        if (conversation.unread) {
            unreadCount.text = messageRepo.getUnreadCount(conversation.id).toString()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.unread) {
            false -> 1
            else -> 0
        }
    }
}
