package com.sms.messages.messanger.mmsmessages.feature.adapters.conversations

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * Lets a conversation row be swiped left or right. Each swipe emits the thread id with the
 * direction (ItemTouchHelper.LEFT or RIGHT); what the swipe does is up to the subscriber.
 */
class ConversationItemTouchCallback @Inject constructor() :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    val swipes: Subject<Pair<Long, Int>> = PublishSubject.create()

    var adapter: ConversationsAdapter? = null

    /**
     * No swiping while conversations are selected.
     */
    var swipeDisabled: Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return if (swipeDisabled) 0 else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        adapter?.getItem(position)?.let { conversation -> swipes.onNext(Pair(conversation.id, direction)) }
        // The row is drawn again in place; it leaves the list when its conversation changes.
        adapter?.notifyItemChanged(position)
    }
}
