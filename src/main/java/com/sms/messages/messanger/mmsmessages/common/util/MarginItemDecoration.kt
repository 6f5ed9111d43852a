package com.sms.messages.messanger.mmsmessages.common.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces list rows: [verticalSpace] pixels between consecutive rows, [horizontalSpace] pixels on
 * both sides of every row.
 */
class MarginItemDecoration(
    private val verticalSpace: Int,
    private val horizontalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position > 0) verticalSpace else 0
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
    }
}
