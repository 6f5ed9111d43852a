/*
 * applyAttributes sets the font first. It then reads the two enum roles from the styleable that
 * matches the view's type and passes them to setColor and setTextSize, which other code can also
 * call directly with a role number. Colours are resolved from the view's theme through the
 * companion's colorStateList. Sizes are fixed sp values shifted by the user's text size setting.
 */
package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.widget.PrefTextView
import com.sms.messages.messanger.mmsmessages.common.widget.RpEditText
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * Applies the app's font and its text colour and text size roles (the `textColor` / `textSize` enum
 * attributes of the RpTextView, RpEditText and PrefTextView styleables) to a text view. The sizes
 * follow the text size setting (Preferences.textSize), except the toolbar's.
 */
class TextViewStyler @Inject constructor(private val prefs: Preferences) {

    companion object {
        /**
         * These numbers are compared with the ints read from the textColor enum, so the attributes
         * must use the same values.
         */
        const val COLOR_PRIMARY = 0
        const val COLOR_SECONDARY = 1
        const val COLOR_TERTIARY = 2
        const val COLOR_THEME = 3

        /**
         * The same holds for the textSize enum.
         */
        const val SIZE_PRIMARY = 0
        const val SIZE_SECONDARY = 1
        const val SIZE_TERTIARY = 2
        const val SIZE_TOOLBAR = 3

        /**
         * The colour of a [COLOR_PRIMARY]..[COLOR_THEME] role in [context]'s theme, or null for an
         * unknown role.
         */
        fun colorStateList(context: Context, color: Int): ColorStateList? {
            val themeAttr = when (color) {
                COLOR_PRIMARY -> android.R.attr.textColorPrimary
                COLOR_SECONDARY -> android.R.attr.textColorSecondary
                COLOR_TERTIARY -> android.R.attr.textColorTertiary
                // The theme role ignores the view's theme and any per-conversation colour, and
                // always uses the themeColor resource.
                COLOR_THEME -> return ColorStateList.valueOf(ContextCompat.getColor(context, R.color.themeColor))
                else -> return null
            }

            val value = TypedValue()
            if (!context.theme.resolveAttribute(themeAttr, value, true)) return null
            // An attribute that points to a resource, such as a selector, is loaded as a colour
            // list; otherwise value.data holds a single colour.
            return if (value.resourceId != 0) {
                ContextCompat.getColorStateList(context, value.resourceId)
            } else {
                ColorStateList.valueOf(value.data)
            }
        }
    }

    fun applyAttributes(textView: TextView, attrs: AttributeSet?) {
        setFont(textView)
        if (attrs == null) return

        // Any TextView that is neither RpEditText nor PrefTextView is read with the RpTextView
        // styleable.
        val (styleable, colorIndex, sizeIndex) = when (textView) {
            is RpEditText -> Triple(R.styleable.RpEditText, R.styleable.RpEditText_textColor, R.styleable.RpEditText_textSize)
            is PrefTextView -> Triple(R.styleable.PrefTextView, R.styleable.PrefTextView_textColor, R.styleable.PrefTextView_textSize)
            else -> Triple(R.styleable.RpTextView, R.styleable.RpTextView_textColor, R.styleable.RpTextView_textSize)
        }

        val a = textView.context.obtainStyledAttributes(attrs, styleable)
        // -1 marks an unset attribute, and an unset attribute leaves that part of the view
        // unchanged.
        val color = a.getInt(colorIndex, -1)
        val size = a.getInt(sizeIndex, -1)
        a.recycle()

        if (color != -1) setColor(textView, color)
        if (size != -1) setTextSize(textView, size)
    }

    /** The app's own font, regular or bold as the view is, unless the user chose the system font. */
    private fun setFont(textView: TextView) {
        if (prefs.systemFont.get()) return
        // Only boldness carries over; italic and any other style of the current typeface are
        // replaced.
        val font = if (textView.typeface?.isBold == true) R.font.google_sans_bold else R.font.google_sans_regular
        textView.typeface = ResourcesCompat.getFont(textView.context, font)
    }

    fun setColor(textView: TextView, color: Int) {
        colorStateList(textView.context, color)?.let(textView::setTextColor)
    }

    fun setTextSize(textView: TextView, size: Int) {
        val sp = when (size) {
            SIZE_PRIMARY -> 16f
            SIZE_SECONDARY -> 14f
            SIZE_TERTIARY -> 12f
            SIZE_TOOLBAR -> 20f
            else -> return
        }
        // Each setting step above 1 adds 2sp. For example, setting 3 gives primary 16 + 2*2 =
        // 20sp, and setting 0 gives 16 - 2 = 14sp. The toolbar always stays at 20sp.
        val step = if (size == SIZE_TOOLBAR) 0 else prefs.textSize.get() - 1
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp + 2 * step)
    }
}
