/*
 * Recolours a SwitchCompat at construction: the checked state uses the theme colour for the thumb
 * and a translucent theme colour for the track. The unchecked colours are kept from the existing
 * tint lists when there are any.
 */
package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.sms.messages.messanger.mmsmessages.R

/**
 * The app's switch: thumb and track in the theme colour when on.
 */
class RPSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    init {
        // The order matters: a ColorStateList takes the first matching state set, and the empty
        // set matches every state, so it must come last.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val themeColor = ContextCompat.getColor(context, R.color.themeColor)
        // If no tint list exists yet, fixed fallback colours are used for the unchecked state.
        val offThumb = thumbTintList?.defaultColor ?: 0xFFF1F1F1.toInt()
        val offTrack = trackTintList?.defaultColor ?: 0x42000000
        thumbTintList = ColorStateList(states, intArrayOf(themeColor, offThumb))
        // The track's checked colour is the theme colour with its alpha set to 0x80.
        trackTintList = ColorStateList(states, intArrayOf(ColorUtils.setAlphaComponent(themeColor, 0x80), offTrack))
    }
}
