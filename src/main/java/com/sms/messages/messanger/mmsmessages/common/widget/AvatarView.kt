/*
 * Builds a round avatar frame by inflating avatar_view into itself. On construction it tints a
 * circle background with the theme colour and starts in the icon state, with the initial and photo
 * children hidden.
 */
package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.databinding.AvatarViewBinding

/**
 * A contact's round avatar (layout avatar_view): the contact's photo, else the initial of the
 * name, else a generic person icon.
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = AvatarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.circle)
        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.themeColor))
        // Clipping to the outline, which the circle background supplies, keeps child content
        // inside the round shape.
        clipToOutline = true

        // After construction only the icon child is visible.
        binding.initial.visibility = View.GONE
        binding.photo.visibility = View.GONE
        binding.icon.visibility = View.VISIBLE
    }
}
