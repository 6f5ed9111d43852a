package com.sms.messages.messanger.mmsmessages.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.sms.messages.messanger.mmsmessages.databinding.GroupAvatarViewBinding

/**
 * The avatar of a conversation (layout group_avatar_view): one avatar for a single recipient, two
 * overlapping avatars for a group.
 */
class GroupAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = GroupAvatarViewBinding.inflate(LayoutInflater.from(context), this)
}
