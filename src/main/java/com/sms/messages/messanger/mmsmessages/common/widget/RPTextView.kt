package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.sms.messages.messanger.mmsmessages.common.util.TextViewStyler
import com.sms.messages.messanger.mmsmessages.injection.appComponent

import javax.inject.Inject

/**
 * The app's text view: takes its colour and size roles from the RpTextView attributes. With
 * collapsing enabled, a comma-separated list of names that does not fit on its lines is cut to the
 * names that fit and a "+N" count of the rest (e.g. "Ann, Bob, +3").
 */
open class RPTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    @Inject
    lateinit var textViewStyler: TextViewStyler

    private var collapseEnabled = false

    /**
     * The text as last set, before any collapsing. TextView sets its XML text from its own
     * constructor, before this field is initialised, so null means "the current text".
     */
    private var fullText: CharSequence? = null

    init {
        if (!isInEditMode) {
            appComponent.inject(this)
            textViewStyler.applyAttributes(this, attrs)
        }
    }

    fun setCollapseEnabled(collapseEnabled: Boolean) {
        this.collapseEnabled = collapseEnabled
        fullText?.let { if (it.toString() != text.toString()) super.setText(it, BufferType.NORMAL) }
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!collapseEnabled) return

        val full = (fullText ?: text)?.toString() ?: return
        val names = full.split(", ")
        val available = (measuredWidth - compoundPaddingLeft - compoundPaddingRight).toFloat() * maxLines.coerceIn(1, 10)
        if (names.size < 2 || available <= 0) return
        if (paint.measureText(full) <= available) {
            if (full != text.toString()) {
                // super.setText keeps fullText as it is.
                super.setText(fullText ?: full, BufferType.NORMAL)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
            return
        }

        var shown = names.size - 1
        var collapsed = "${names.take(shown).joinToString(", ")}, +${names.size - shown}"
        while (shown > 1 && paint.measureText(collapsed) > available) {
            shown--
            collapsed = "${names.take(shown).joinToString(", ")}, +${names.size - shown}"
        }

        if (collapsed != text.toString()) {
            // super.setText keeps fullText as it is.
            super.setText(collapsed, BufferType.NORMAL)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
