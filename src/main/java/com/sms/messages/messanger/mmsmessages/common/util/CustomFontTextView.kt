/*
 * Reads the customFont attribute once while the view is built. When the attribute names a font
 * that can be loaded, that font replaces the view's typeface; a bad or missing value leaves the
 * view as it was.
 */
package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.sms.messages.messanger.mmsmessages.R

/**
 * A text view whose typeface comes from the `customFont` attribute: a font resource
 * (`@font/...`) or a system font family name (e.g. `sans-serif-medium`).
 */
class CustomFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView)
            val value = TypedValue()
            if (a.getValue(R.styleable.CustomFontTextView_customFont, value)) {
                val font: Typeface? = when {
                    // A literal string with no resource behind it goes to Typeface.create as a
                    // family name.
                    value.type == TypedValue.TYPE_STRING && value.resourceId == 0 ->
                        value.string?.toString()?.let { Typeface.create(it, Typeface.NORMAL) }
                    // A font reference that cannot be loaded gives null, so inflation does not
                    // fail.
                    value.resourceId != 0 -> try {
                        ResourcesCompat.getFont(context, value.resourceId)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                    else -> null
                }
                // Keeps the style of the current typeface, or NORMAL if there is none. The layout
                // editor preview keeps its default font.
                if (font != null && !isInEditMode) setTypeface(font, typeface?.style ?: Typeface.NORMAL)
            }
            a.recycle()
        }
    }
}
