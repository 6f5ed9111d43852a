/*
 * Copies the code from the intent onto the clipboard as plain text labelled "OTP" and confirms
 * with a short toast; a missing or blank extra does nothing at all.
 */
package com.sms.messages.messanger.mmsmessages.receiver

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.sms.messages.messanger.mmsmessages.R
import dagger.android.AndroidInjection

/** A notification's "copy code" action: puts the one-time code (extra [EXTRA_OTP]) on the clipboard. */
class CopyOTPReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_OTP = "otp"
    }

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        // Returning early here on null or blank keeps the clipboard from being overwritten with an
        // empty clip and shows no toast.
        val otp = intent.getStringExtra(EXTRA_OTP)?.takeIf { it.isNotBlank() } ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("OTP", otp))
        Toast.makeText(context, R.string.toast_copied, Toast.LENGTH_SHORT).show()
    }
}
