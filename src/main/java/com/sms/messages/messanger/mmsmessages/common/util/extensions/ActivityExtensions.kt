package com.sms.messages.messanger.mmsmessages.common.util.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.view.WindowCompat

/**
 * Hides the soft keyboard of whatever view has the focus in this activity.
 */
fun Activity.dismissKeyboard() {
    val view = currentFocus ?: window?.decorView ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
    currentFocus?.clearFocus()
}

/**
 * A see-through navigation bar with light icons, for screens drawn on a dark background.
 */
fun Activity.setTransparentNavigationBarDarkTheme() {
    window.navigationBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightNavigationBars = false
}
