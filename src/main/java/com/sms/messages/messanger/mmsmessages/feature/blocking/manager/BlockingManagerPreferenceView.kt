/*
 * Builds one tappable row from XML attributes. The binding attaches the layout's views to this
 * LinearLayout first. The init block then reads the styled attributes once, fills the title,
 * summary, icon and optional end widget, and recycles the TypedArray.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.manager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.databinding.BlockingManagerPreferenceViewBinding

/**
 * A blocking manager choice (layout blocking_manager_preference_view): icon, title, summary and a
 * widget at the end, from the BlockingManagerPreferenceView attributes.
 */
class BlockingManagerPreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = BlockingManagerPreferenceViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        context.obtainStyledAttributes(attrs, R.styleable.BlockingManagerPreferenceView).run {
            binding.titleView.text = getString(R.styleable.BlockingManagerPreferenceView_title)

            val summary = getString(R.styleable.BlockingManagerPreferenceView_summary)
            binding.summaryView.text = summary
            // A null or empty summary sets the view to GONE, so it takes no space in the row.
            binding.summaryView.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE

            // 0 means the attribute was not set, and the layout's own image is kept.
            val icon = getResourceId(R.styleable.BlockingManagerPreferenceView_icon, 0)
            if (icon != 0) binding.iconView.setImageResource(icon)

            val widget = getResourceId(R.styleable.BlockingManagerPreferenceView_widget, 0)
            // The widget layout is inflated into widgetFrame and attached to it; with no widget
            // given, the frame is hidden.
            if (widget != 0) LayoutInflater.from(context).inflate(widget, binding.widgetFrame, true)
            binding.widgetFrame.visibility = if (widget != 0) View.VISIBLE else View.GONE

            // The TypedArray must be recycled after the last read.
            recycle()
        }

        isClickable = true
        isFocusable = true
    }
}
