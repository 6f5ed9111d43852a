package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.sms.messages.messanger.mmsmessages.databinding.SpamBlockViewBinding

/**
 * The avatar slot of a blocked-list row: a spam mark for a conversation reported as spam, a block
 * mark for a blocked one (layout spam_block_view).
 */
class SpamBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = SpamBlockViewBinding.inflate(LayoutInflater.from(context), this)

    fun setSpamOrBlock(isSpam: Boolean, isBlocked: Boolean) {
        binding.ivSpam.visibility = if (isSpam) View.VISIBLE else View.GONE
        binding.ivBlock.visibility = if (!isSpam && isBlocked) View.VISIBLE else View.GONE
    }
}
