package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import kotlin.math.ceil
import kotlin.math.max

/**
 * A text view that, when its text wraps, shrinks to its widest line instead of keeping the full
 * available width (so a bubble around it has no empty space on the right).
 */
class TightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RPTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) return
        val layout = layout ?: return
        if (layout.lineCount < 2) return

        var widest = 0f
        for (line in 0 until layout.lineCount) {
            widest = max(widest, layout.getLineWidth(line))
        }

        val width = ceil(widest).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), heightMeasureSpec)
        }
    }
}
