/*
 * Clips a regular image view's drawing to a rounded rectangle that fills the view. The outline is
 * rebuilt whenever the size changes, and each draw clips to it.
 */
package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatImageView

/**
 * An image (an MMS picture or video frame) drawn inside a message bubble's rounded outline.
 */
class BubbleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * 18dp is converted to pixels once, at construction; for example, at density 2.0 this gives
     * 36px.
     */
    private val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)
    private val path = Path()
    private val rect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        // The path is reset before adding the new outline; otherwise shapes from earlier sizes
        // would pile up in it.
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Restoring to the saved count removes the clip once the image is drawn, so it reaches no
        // further than this view's own content.
        val save = canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
