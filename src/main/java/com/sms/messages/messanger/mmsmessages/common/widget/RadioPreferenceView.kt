/*
 * Inflates radio_preference_view into a horizontal row and fills the title, summary and optional
 * end widget from the RadioPreferenceView attributes. Tapping anywhere on the row checks its radio
 * button.
 */
package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.databinding.RadioPreferenceViewBinding

/**
 * A choice row (layout radio_preference_view): a radio button, title, summary and an optional
 * widget at the end, from the RadioPreferenceView attributes. A tap on the row checks its radio
 * button.
 */
class RadioPreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflated at declaration, before init runs, so the children already exist when the attributes
     * are read.
     */
    private val binding = RadioPreferenceViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The typed array is released by recycle at the end of this block and must not be read
        // after it.
        context.obtainStyledAttributes(attrs, R.styleable.RadioPreferenceView).run {
            binding.titleView.text = getString(R.styleable.RadioPreferenceView_title)

            val summary = getString(R.styleable.RadioPreferenceView_summary)
            binding.summaryView.text = summary
            // An absent or empty summary hides the summary view.
            binding.summaryView.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE

            // A resource id of 0 means there is no widget, and widgetFrame is hidden; otherwise
            // the widget layout is attached into it.
            val widget = getResourceId(R.styleable.RadioPreferenceView_widget, 0)
            if (widget != 0) LayoutInflater.from(context).inflate(widget, binding.widgetFrame, true)
            binding.widgetFrame.visibility = if (widget != 0) View.VISIBLE else View.GONE

            recycle()
        }

        isClickable = true
        isFocusable = true
        // The click only ever sets checked to true, so tapping a checked row leaves it checked.
        // Nothing here unchecks other rows.
        setOnClickListener { binding.radioButton.isChecked = true }
    }
}
