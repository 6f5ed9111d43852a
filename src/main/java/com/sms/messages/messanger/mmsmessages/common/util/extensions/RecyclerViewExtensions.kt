package com.sms.messages.messanger.mmsmessages.common.util.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [recyclerView] at its start when items arrive there: a list that shows its first item
 * follows new items inserted at position 0, and a list stacked from the end (newest at the
 * bottom) that shows its last item follows items appended at the end.
 */
fun RecyclerView.Adapter<*>.autoScrollToStart(recyclerView: RecyclerView) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return

            if (manager.stackFromEnd) {
                val lastPosition = this@autoScrollToStart.itemCount - 1
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                if (positionStart >= lastVisiblePosition && lastVisiblePosition == lastPosition - itemCount) {
                    recyclerView.scrollToPosition(lastPosition)
                }
            } else {
                val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                if (firstVisiblePosition == 0 && positionStart == 0) {
                    recyclerView.scrollToPosition(0)
                }
            }
        }
    })
}

/**
 * Throws away every view the list holds or pools, so all rows are created and bound again (e.g.
 * after the theme changed).
 */
fun RecyclerView.scrapViews() {
    val adapter = adapter
    val layoutManager = layoutManager
    this.adapter = null
    this.layoutManager = null
    recycledViewPool.clear()
    this.layoutManager = layoutManager
    this.adapter = adapter
}
