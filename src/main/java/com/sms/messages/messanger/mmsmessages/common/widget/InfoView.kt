/*
 * Inflates info_view into a horizontal, vertically centred row and fills its icon, title and
 * summary from the InfoView styled attributes. A missing summary or icon hides that child, and an
 * optional text colour restyles the title.
 */
package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.TextViewStyler
import com.sms.messages.messanger.mmsmessages.databinding.InfoViewBinding

/**
 * An explanatory row (layout info_view): an icon beside a title and a summary, from the InfoView
 * attributes.
 */
class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The binding is created in the field initialiser, which runs before init, so the children
     * already exist when the attributes are applied.
     */
    private val binding = InfoViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // The typed array is used inside run, and recycle at the end of that block releases it; no
        // attribute may be read after that.
        context.obtainStyledAttributes(attrs, R.styleable.InfoView).run {
            binding.tvTitle.text = getString(R.styleable.InfoView_title)

            val summary = getString(R.styleable.InfoView_summary)
            binding.tvSummary.text = summary
            // A summary that is absent or empty hides the summary view, so the title alone is
            // centred.
            binding.tvSummary.visibility = if (summary.isNullOrEmpty()) View.GONE else View.VISIBLE

            // A resource id of 0 means the attribute is unset; in that case no image is set and
            // the icon is hidden.
            val icon = getResourceId(R.styleable.InfoView_icon, 0)
            if (icon != 0) binding.ivIcon.setImageResource(icon)
            binding.ivIcon.visibility = if (icon != 0) View.VISIBLE else View.GONE

            // -1 marks an unset colour. If colorStateList returns null, the title keeps its
            // current colour.
            val textColor = getInt(R.styleable.InfoView_textColor, -1)
            if (textColor != -1) {
                TextViewStyler.colorStateList(context, textColor)?.let(binding.tvTitle::setTextColor)
            }

            recycle()
        }
    }
}
