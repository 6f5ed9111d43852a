package com.sms.messages.messanger.mmsmessages.util

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * The colour a theme attribute of this context's theme points at, or [default] when the theme
 * lacks it.
 */
fun Context.resolveThemeColor(@AttrRes attributeId: Int, default: Int = 0): Int {
    val outValue = TypedValue()
    if (!theme.resolveAttribute(attributeId, outValue, true)) return default
    return if (outValue.resourceId != 0) ContextCompat.getColor(this, outValue.resourceId) else outValue.data
}

fun Context.makeToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}
