package com.sms.messages.messanger.mmsmessages.feature.compose

import android.app.Activity
import android.view.KeyEvent
import android.view.Window

import com.sms.messages.messanger.mmsmessages.R

/**
 * Wraps the compose window's callback: everything goes to the original callback, except that
 * Ctrl+Enter on a hardware keyboard presses send instead of adding a new line.
 */
class ComposeWindowCallback(
    private val callback: Window.Callback,
    private val activity: Activity
) : Window.Callback by callback {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_ENTER && event.isCtrlPressed) {
            if (event.action == KeyEvent.ACTION_UP) {
                activity.findViewById<android.view.View>(R.id.send)?.takeIf { it.isEnabled }?.performClick()
            }
            return true
        }
        return callback.dispatchKeyEvent(event)
    }
}
