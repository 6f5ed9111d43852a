/*
 * A reusable dialog description. Callers set the public properties, then call show, which builds a
 * fresh AlertDialog from them each time. A null or empty text hides its view. Each button runs its
 * listener and then closes the dialog. The injected adapter is kept across shows, while its click
 * subscription belongs to one dialog only.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.sms.messages.messanger.mmsmessages.common.util.MenuItemAdapter
import com.sms.messages.messanger.mmsmessages.databinding.RpDialogBinding
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * A dialog with a title, an optional subtitle, a list of menu items (taps come out of
 * adapter.menuItemClicks and close the dialog) and optional positive and negative buttons.
 */
class RpDialog @Inject constructor(private val context: Context, val adapter: MenuItemAdapter) {

    @Inject
    lateinit var prefs: Preferences

    /**
     * These values are read when show runs, so later changes do not affect a dialog that is
     * already open.
     */
    var title: String? = null
    var subtitle: String? = null
    var positiveButton: String? = null
    var positiveButtonListener: (() -> Unit)? = null
    var negativeButton: String? = null
    var negativeButtonListener: (() -> Unit)? = null

    fun show(activity: Activity) {
        // A new binding and dialog are built on every call, so one RpDialog can be shown again.
        val binding = RpDialogBinding.inflate(LayoutInflater.from(activity))
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()

        binding.title.text = title
        binding.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subtitle.text = subtitle
        binding.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // Any item click closes the dialog. The item itself is handled by other subscribers of
        // menuItemClicks.
        val clicks = adapter.menuItemClicks.subscribe { dialog.dismiss() }
        // This runs on every way the dialog closes, so clicks on the shared adapter stop reaching
        // a dismissed dialog.
        dialog.setOnDismissListener { clicks.dispose() }

        binding.positiveButton.text = positiveButton
        binding.positiveButton.visibility = if (positiveButton.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.positiveButton.setOnClickListener {
            // The listener runs while the dialog is still showing, and the dismissal follows.
            positiveButtonListener?.invoke()
            dialog.dismiss()
        }
        binding.negativeButton.text = negativeButton
        binding.negativeButton.visibility = if (negativeButton.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.negativeButton.setOnClickListener {
            negativeButtonListener?.invoke()
            dialog.dismiss()
        }

        dialog.show()
    }
}
