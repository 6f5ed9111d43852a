/*
 * Binds one conversation's messages into a RecyclerView as incoming or outgoing bubble rows. The
 * conversation and its message list arrive together through data, and neighbouring messages are
 * compared with BubbleUtils to group bubbles and decide where times, avatars and statuses appear.
 * Taps, long presses and cancel taps are pushed out as message ids through the public subjects
 * rather than handled here. The adapter keeps its own selected and expanded id sets, which persist
 * across data updates. Each row gets a nested PartsAdapter for its media parts.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.provider.Telephony
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewHolder
import com.sms.messages.messanger.mmsmessages.common.util.Colors
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.common.util.Utils
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.Message

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * The messages of one conversation, oldest first: incoming on the left, own on the right. A long
 * press starts selecting; while some are selected, a tap toggles instead of expanding the time.
 */
class MessagesAdapter @Inject constructor(
    private val context: Context,
    private val dateFormatter: DateFormatter
) : RecyclerView.Adapter<RpViewHolder>() {

    @Inject
    lateinit var utli: Utils

    /**
     * Emits a message's id on a plain tap, which happens only when nothing is selected and after
     * its expanded state has been toggled.
     */
    val clicks: Subject<Long> = PublishSubject.create()
    val partClicks: Subject<Long> = PublishSubject.create()
    val partContextMenuRegistrar: Subject<View> = PublishSubject.create()
    /**
     * Emits the whole current selection in the order the ids were first selected, and an empty
     * list when the selection is cleared.
     */
    val selectionChanges: Subject<List<Long>> = PublishSubject.create()
    /**
     * Emits the id of a message whose cancel icon was tapped.
     */
    val cancelSending: Subject<Long> = PublishSubject.create()

    /**
     * Visibility is applied as soon as the view is set, so a view assigned after data still
     * matches the current list.
     */
    var emptyView: View? = null
        set(value) {
            field = value
            value?.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        }

    /**
     * The identity check skips only the same pair instance, so an equal but new pair still rebinds
     * everything. Scrolling happens only when the list grows: going from 10 to 11 messages scrolls
     * to position 10, while a deletion leaves the scroll position alone.
     */
    var data: Pair<Conversation, List<Message>>? = null
        set(value) {
            if (field === value) return
            val oldCount = messages.size
            field = value
            notifyDataSetChanged()
            emptyView?.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
            // Follow the newest message when one arrives or is sent.
            if (messages.size > oldCount) recyclerView?.scrollToPosition(messages.size - 1)
        }

    /**
     * Empty while data is null, so the item count is then 0.
     */
    private val messages: List<Message> get() = data?.second.orEmpty()
    private val selection = linkedSetOf<Long>()
    /**
     * Ids whose time, and delivered status if any, were revealed by a tap. A second tap hides them
     * again.
     */
    private val expanded = hashSetOf<Long>()
    /**
     * Held only while attached, and used by the data setter to scroll.
     */
    private var recyclerView: RecyclerView? = null
    private var activity: Activity? = null
    private var theme: Colors.Theme? = null
    private var query = ""
    /**
     * Id of the current search result, which gets the stronger highlight.
     */
    private var highlight = -1L

    init {
        // Message ids act as item ids, so they must be unique within a conversation for
        // RecyclerView to keep views stable across notifyDataSetChanged.
        setHasStableIds(true)
    }

    fun setTheme(theme: Colors.Theme) {
        this.theme = theme
        notifyDataSetChanged()
    }

    fun setactivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Both this setter and setHighlight redraw every row, but only when the value actually
     * changes.
     */
    fun setQueryData(query: String) {
        if (this.query == query) return
        this.query = query
        notifyDataSetChanged()
    }

    fun setHighlight(id: Long) {
        if (highlight == id) return
        highlight = id
        notifyDataSetChanged()
    }

    /**
     * Emits an empty list even if nothing was selected.
     */
    fun clearSelection() {
        selection.clear()
        selectionChanges.onNext(listOf())
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // A layout manager that is already set is kept. stackFromEnd keeps a short conversation at
        // the bottom, next to the input.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply { stackFromEnd = true }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemId(position: Int): Long = messages[position].id

    override fun getItemViewType(position: Int): Int = if (messages[position].isMe) VIEW_TYPE_OUT else VIEW_TYPE_IN

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RpViewHolder {
        val layout = if (viewType == VIEW_TYPE_OUT) R.layout.message_list_item_out else R.layout.message_list_item_in
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return RpViewHolder(view).apply {
            val parts = view.findViewById<RecyclerView>(R.id.parts)
            parts.layoutManager = LinearLayoutManager(parent.context)
            // The activity is used when setactivity was called before rows were created, otherwise
            // the parent's context. Every row shares partClicks, so part taps from any row reach
            // one stream.
            parts.adapter = PartsAdapter(activity ?: parent.context, partClicks)

            view.setOnClickListener {
                // adapterPosition can be -1 while a row is being removed. getOrNull then returns
                // null, and the tap is ignored.
                val message = messages.getOrNull(adapterPosition) ?: return@setOnClickListener
                if (selection.isNotEmpty()) {
                    toggleSelection(message.id)
                } else {
                    if (!expanded.add(message.id)) expanded.remove(message.id)
                    clicks.onNext(message.id)
                    notifyItemChanged(adapterPosition)
                }
            }
            // A long press always toggles, which starts selection mode when nothing was selected.
            // Returning true stops a plain click from also firing.
            view.setOnLongClickListener {
                val message = messages.getOrNull(adapterPosition) ?: return@setOnLongClickListener false
                toggleSelection(message.id)
                true
            }
            view.findViewById<View>(R.id.cancelIcon)?.setOnClickListener {
                messages.getOrNull(adapterPosition)?.let { cancelSending.onNext(it.id) }
            }
        }
    }

    override fun onBindViewHolder(holder: RpViewHolder, position: Int) {
        val message = messages[position]
        // At either end of the list the neighbour is null, and canGroup is given that null.
        val previous = messages.getOrNull(position - 1)
        val next = messages.getOrNull(position + 1)
        val view = holder.itemView
        val groupedWithPrevious = BubbleUtils.canGroup(message, previous)
        val groupedWithNext = BubbleUtils.canGroup(message, next)

        // isActivated lets state-list drawables show the selection alongside the background
        // colour.
        view.isActivated = message.id in selection
        view.setBackgroundColor(
            if (message.id in selection) ContextCompat.getColor(context, R.color.selection_color) else Color.TRANSPARENT
        )

        val text = message.getText()
        val body = view.findViewById<TextView>(R.id.body)
        body.text = highlighted(text, message.id == highlight)
        body.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        body.setBackgroundResource(BubbleUtils.getBubble(false, groupedWithPrevious, groupedWithNext, message.isMe))
        // Sent bubbles take the conversation's colour.
        if (message.isMe) theme?.let { body.backgroundTintList = ColorStateList.valueOf(it.theme) }

        // The time shows above the first bubble of a group, or after a tap on the message.
        val showTime = !groupedWithPrevious || message.id in expanded
        val timestamp = dateFormatter.getConversationTimestamp(message.date)
        view.findViewById<View>(R.id.timestamplayout)?.visibility = if (showTime) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.timestamp)?.text = timestamp
        view.findViewById<TextView>(R.id.timestampsms)?.text = timestamp

        view.findViewById<View>(R.id.sim)?.visibility = View.GONE
        view.findViewById<View>(R.id.simIndex)?.visibility = View.GONE
        view.findViewById<View>(R.id.copyCode)?.visibility = View.GONE
        // The sender's avatar is shown once per group, and only where there are several senders.
        val isGroup = (data?.first?.recipients?.size ?: 0) > 1
        // In a group chat the avatar appears on the last bubble of a run. Earlier bubbles keep its
        // space as INVISIBLE so they stay aligned. One-to-one chats drop it entirely.
        view.findViewById<View>(R.id.frameAvatar)?.visibility =
            if (isGroup && !groupedWithNext) View.VISIBLE else if (isGroup) View.INVISIBLE else View.GONE

        val sending = message.isMe && message.boxId in listOf(BOX_OUTBOX, BOX_QUEUED)
        val failed = message.isMe && message.boxId == BOX_FAILED
        val delivered = message.isMe && message.isSms && message.deliveryStatus == Telephony.Sms.STATUS_COMPLETE
        val status = view.findViewById<TextView>(R.id.status)
        // Failed wins over sending. When none apply, the recycled text is left unchanged, but
        // showStatus hides it.
        when {
            failed -> status.setText(R.string.message_status_failed)
            sending -> status.setText(R.string.message_status_sending)
            delivered -> status.setText(R.string.message_status_delivered)
        }
        // Delivery is reported under the last message only, or under a tapped one.
        val showStatus = failed || sending || (delivered && (next == null || message.id in expanded))
        status.visibility = if (showStatus) View.VISIBLE else View.GONE
        view.findViewById<ProgressBar>(R.id.cancel)?.let { progress ->
            progress.visibility = if (sending) View.VISIBLE else View.GONE
            theme?.let { progress.indeterminateTintList = ColorStateList.valueOf(it.theme) }
        }
        view.findViewById<ImageView>(R.id.cancelIcon)?.visibility = if (sending) View.VISIBLE else View.GONE

        val parts = view.findViewById<RecyclerView>(R.id.parts)
        // SMS rows never show parts. For MMS, text parts and the SMIL layout part are dropped,
        // leaving only the media.
        val media = if (message.isSms) listOf() else message.parts.filter { !it.isText() && it.type != "application/smil" }
        (parts.adapter as PartsAdapter).data = media
        parts.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Emits after every toggle. The row is found by id rather than position, so a message no
     * longer in the list is updated in the selection only.
     */
    private fun toggleSelection(id: Long) {
        if (!selection.add(id)) selection.remove(id)
        selectionChanges.onNext(selection.toList())
        val position = messages.indexOfFirst { it.id == id }
        if (position != -1) notifyItemChanged(position)
    }

    /**
     * Marks each occurrence of the search query; the current search result is marked stronger.
     */
    private fun highlighted(text: String, current: Boolean): CharSequence {
        // With no query, the plain text is returned and no spans are built.
        if (query.isEmpty()) return text
        val spannable = SpannableString(text)
        // Matching ignores case and resumes after each match, so matches never overlap. For "aaa"
        // with query "aa", only positions 0 to 2 are marked.
        var index = text.indexOf(query, ignoreCase = true)
        while (index >= 0) {
            // The same hue is used for every match, opaque for the current result and translucent
            // for the others.
            val color = if (current) 0xFFFFC107.toInt() else 0x66FFC107
            spannable.setSpan(BackgroundColorSpan(color), index, index + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(query, index + query.length, ignoreCase = true)
        }
        return spannable
    }

    companion object {
        /**
         * These view types choose between the incoming and outgoing layouts in onCreateViewHolder.
         */
        private const val VIEW_TYPE_IN = 0
        private const val VIEW_TYPE_OUT = 1

        // Telephony box codes, the same for SMS type and MMS msg_box.
        private const val BOX_OUTBOX = 4
        private const val BOX_FAILED = 5
        private const val BOX_QUEUED = 6
    }
}
