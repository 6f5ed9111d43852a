/*
 * Builds a settings row by inflating preference_view into a horizontal layout. Injection runs
 * first, then the inflation, then the PreferenceView attributes are applied. They set the title
 * and summary, an optional icon, an optional widget layout inflated into widgetFrame, and an
 * optional title colour. Any child whose attribute is absent is hidden.
 */
package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.databinding.PreferenceViewBinding
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * A settings row (layout preference_view): icon, title, summary and an optional widget (e.g. a
 * switch) at the end, from the PreferenceView attributes.
 */
class PreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @Inject
    lateinit var prefs: Preferences

    /**
     * Assigned in init rather than at declaration, so inflation happens after injection.
     */
    private val binding: PreferenceViewBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The layout editor skips injection, so prefs stays uninitialised there and must not be
        // read.
        if (!isInEditMode) appComponent.inject(this)

        binding = PreferenceViewBinding.inflate(LayoutInflater.from(context), this)

        context.obtainStyledAttributes(attrs, R.styleable.PreferenceView).run {
            binding.titleView.text = getString(R.styleable.PreferenceView_title)

            val summary = getString(R.styleable.PreferenceView_summary)
            binding.summaryView.text = summary
            // An absent or empty summary hides the summary view.
            binding.summaryView.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE

            val icon = getResourceId(R.styleable.PreferenceView_icon, 0)
            if (icon != 0) binding.icon.setImageResource(icon)
            binding.icon.visibility = if (icon != 0) View.VISIBLE else View.GONE

            val widget = getResourceId(R.styleable.PreferenceView_widget, 0)
            // The widget layout is attached straight into widgetFrame. An id of 0 means there is
            // no widget, and the frame is hidden.
            if (widget != 0) LayoutInflater.from(context).inflate(widget, binding.widgetFrame, true)
            binding.widgetFrame.visibility = if (widget != 0) View.VISIBLE else View.GONE

            val textColor = getInt(R.styleable.PreferenceView_textColor, -1)
            // -1 marks an unset colour. The styler is only reached outside the layout editor,
            // where injection has run.
            if (textColor != -1 && !isInEditMode) binding.titleView.textViewStyler.setColor(binding.titleView, textColor)

            recycle()
        }

        // Makes the whole row react to presses and take focus as one unit.
        isClickable = true
        isFocusable = true
    }
}
