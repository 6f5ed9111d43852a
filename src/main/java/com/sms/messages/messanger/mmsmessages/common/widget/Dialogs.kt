package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context

import androidx.appcompat.app.AlertDialog

/**
 * A dialog that only shows [message] under [title], with an OK button that closes it. The caller
 * shows it.
 */
fun simpleAlertDialog(context: Context, title: String, message: String): AlertDialog =
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .create()
