package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.sms.messages.messanger.mmsmessages.common.util.TextViewStyler
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * The title text of a preference row; takes its colour and size roles from the PrefTextView
 * attributes.
 */
class PrefTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    @Inject
    lateinit var prefs: Preferences

    @Inject
    lateinit var textViewStyler: TextViewStyler

    init {
        if (!isInEditMode) {
            appComponent.inject(this)
            textViewStyler.applyAttributes(this, attrs)
        }
    }
}
