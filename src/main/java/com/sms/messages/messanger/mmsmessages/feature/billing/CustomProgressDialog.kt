/*
 * Shows and hides a custom-layout progress dialog for an activity. The show step is posted to the
 * main looper, and a handle to that pending post is kept. If a dismiss arrives before the post has
 * run, it can cancel the post so the dialog is never created.
 */
package com.sms.messages.messanger.mmsmessages.feature.billing

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.sms.messages.messanger.mmsmessages.R

class CustomProgressDialog(private val activity: Activity?) {

    private var progressDialog: ProgressDialog? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Written by the caller of show or dismiss and cleared by the posted runnable on the main
     * thread, hence volatile.
     */
    @Volatile
    private var pendingShow: Runnable? = null
    private val TAG = "CUSTOM_PROGRESS_DIALOG"

    fun showProgressDialog() {
        try {
            // With a null or finishing activity nothing is shown and nothing is queued.
            if (activity == null || activity.isFinishing) {
                return
            }

            val show = Runnable {
                pendingShow = null
                // No title or message is passed because the content view is replaced right after
                // with the custom layout.
                progressDialog = ProgressDialog.show(activity, null, null, true)

                val dialogView =
                    LayoutInflater.from(activity).inflate(R.layout.lout_subscription_dialog_progress, null)
                progressDialog?.setContentView(dialogView)

                // Transparent window background behind the custom layout
                progressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            pendingShow = show
            handler.post(show)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissProgressDialog() {
        try {
            // Removing the queued runnable first means a dismiss issued before the post has run
            // keeps the dialog from appearing at all.
            pendingShow?.let { handler.removeCallbacks(it) }
            pendingShow = null
            if (isShowing()) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setProgress(progress: Int) {
        progressDialog?.setProgress(progress)
    }

    private fun isShowing(): Boolean {
        try {
            // Reports false when the activity is null or finishing or no dialog exists, so dismiss
            // then skips the dismiss call.
            if (activity != null && !activity.isFinishing && progressDialog != null) {
                return progressDialog?.isShowing ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
