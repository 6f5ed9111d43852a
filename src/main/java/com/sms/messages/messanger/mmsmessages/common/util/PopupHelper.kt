package com.sms.messages.messanger.mmsmessages.common.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Shows and hides a banner [view] that sits above the message list. [hide] is a temporary hide,
 * [dismiss] is the user closing it; both slide it away and call back when the animation ends.
 * While the banner takes space, the list is kept at its newest message if it was there.
 */
class PopupHelper(private val view: View, private val recyclerView: RecyclerView) {

    companion object {
        private const val DURATION = 250L
    }

    private var showing = view.visibility == View.VISIBLE

    fun isPopShowed(): Boolean = showing && view.visibility == View.VISIBLE

    fun show(onShown: () -> Unit = {}) {
        val atBottom = !recyclerView.canScrollVertically(1)
        showing = true
        view.animate().cancel()
        view.translationX = 0f
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.translationY = -(view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels / 10).toFloat()
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(DURATION)
            .withEndAction {
                if (atBottom) keepNewestVisible()
                onShown()
            }
            .start()
    }

    fun hide(onHidden: () -> Unit) {
        showing = false
        view.animate().cancel()
        view.animate()
            .alpha(0f)
            .translationY(-view.height.toFloat())
            .setDuration(DURATION)
            .withEndAction {
                view.visibility = View.GONE
                view.translationY = 0f
                onHidden()
            }
            .start()
    }

    fun dismiss(onDismissed: () -> Unit) {
        slideOut(view.width.toFloat(), onDismissed)
    }

    /**
     * A horizontal drag of more than a third of the banner's width slides it out and calls
     * [onDismiss]; a shorter drag puts it back. Replaces any earlier swipe handler.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableSwipeToDismiss(onDismiss: () -> Unit) {
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        var downX = 0f
        var dragging = false

        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    dragging = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    if (!dragging && abs(dx) > touchSlop) dragging = true
                    if (dragging) {
                        v.translationX = dx
                        v.alpha = 1f - (abs(dx) / v.width.coerceAtLeast(1)).coerceAtMost(1f)
                    }
                    dragging
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val dx = event.rawX - downX
                    if (dragging && abs(dx) > v.width / 3f) {
                        slideOut(if (dx > 0) v.width.toFloat() else -v.width.toFloat(), onDismiss)
                    } else {
                        v.animate().translationX(0f).alpha(1f).setDuration(DURATION).start()
                        if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
                    }
                    dragging = false
                    true
                }
                else -> false
            }
        }
    }

    private fun slideOut(toX: Float, onDone: () -> Unit) {
        showing = false
        view.animate().cancel()
        view.animate()
            .translationX(toX)
            .alpha(0f)
            .setDuration(DURATION)
            .withEndAction {
                view.visibility = View.GONE
                view.translationX = 0f
                onDone()
            }
            .start()
    }

    private fun keepNewestVisible() {
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count > 0) recyclerView.scrollToPosition(count - 1)
    }
}
