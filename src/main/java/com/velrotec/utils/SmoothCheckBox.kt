package com.velrotec.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A round check box: a disc in the checked or unchecked colour inside a ring in the stroke colour,
 * with a white tick while checked. The tick can grow in or shrink out when the state changes.
 * It does not toggle itself: its owner sets the state.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @JvmField
    var checked: Boolean = false

    private var checkedColor = Color.DKGRAY
    private var unCheckedColor = Color.LTGRAY
    private var strokeColor = Color.GRAY

    /** 0 = no tick, 1 = full tick. */
    private var tickProgress = 0f
    private var animator: ValueAnimator? = null

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val tickPath = Path()

    fun setCheckedColor(color: Int) {
        checkedColor = color
        invalidate()
    }

    fun setUnCheckedColor(color: Int) {
        unCheckedColor = color
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        invalidate()
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        this.checked = checked
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (animate && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(tickProgress, target).apply {
                duration = 250
                addUpdateListener {
                    tickProgress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            tickProgress = target
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (32 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        val ring = radius * 0.12f

        fillPaint.color = if (checked) checkedColor else unCheckedColor
        canvas.drawCircle(cx, cy, radius - ring, fillPaint)

        strokePaint.color = strokeColor
        strokePaint.strokeWidth = ring
        canvas.drawCircle(cx, cy, radius - ring / 2f, strokePaint)

        if (tickProgress > 0f) {
            tickPaint.strokeWidth = radius * 0.18f
            val scale = radius * 0.5f * tickProgress
            tickPath.reset()
            tickPath.moveTo(cx - scale, cy)
            tickPath.lineTo(cx - scale * 0.25f, cy + scale * 0.7f)
            tickPath.lineTo(cx + scale, cy - scale * 0.6f)
            canvas.drawPath(tickPath, tickPaint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
