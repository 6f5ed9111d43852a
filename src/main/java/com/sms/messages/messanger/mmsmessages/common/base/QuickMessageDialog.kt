/*
 * A dialog that is created with a context and a listener. Its binding is inflated at construction
 * and set as the content in onCreate. A counter shows the length of the message as it is typed.
 * Add passes the trimmed text to Preferences.addQuickResponse. Only when that returns true is the
 * listener called and the dialog closed; otherwise a toast explains the rejection and the dialog
 * stays open.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.databinding.QuickMsgDialogCustomBinding
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * Lets the user write a new quick reply. Add stores it with the others and hands it to the
 * listener; Not now closes the dialog.
 */
class QuickMessageDialog @Inject constructor(
    context: Context,
    private val onClickListener: OnItemClickListener
) : Dialog(context) {

    interface OnItemClickListener {
        fun onItemClick(response: String)
    }

    /**
     * Inflated with no parent, so the views exist before onCreate attaches them.
     */
    private val binding = QuickMsgDialogCustomBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.counter.text = "0"
        binding.message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts the raw length, spaces included. Add trims the text, so "  hi " shows 5
                // here but is stored as "hi".
                binding.counter.text = (s?.length ?: 0).toString()
            }
        })

        binding.buttonAdd.setOnClickListener {
            // Null text becomes an empty string. Whether a blank entry is accepted is up to
            // addQuickResponse.
            val response = binding.message.text?.toString().orEmpty().trim()
            if (Preferences.addQuickResponse(context, response)) {
                onClickListener.onItemClick(response)
                dismiss()
            } else {
                Toast.makeText(context, R.string.quick_responce_warn, Toast.LENGTH_SHORT).show()
            }
        }
        // Closes the dialog without storing anything or calling the listener.
        binding.notNow1.setOnClickListener { dismiss() }
    }
}
