package com.sms.messages.messanger.mmsmessages.feature.conversationinfo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.databinding.ConversationInfoControllerBinding
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository

import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * Who is in a conversation (extra "threadId") and the pictures and videos sent in it. Read again
 * on each return to the screen, e.g. after a number was saved as a contact.
 */
class ConversationInfoActivity : BaseActivity() {

    @Inject
    lateinit var conversationRepo: ConversationRepository

    @Inject
    lateinit var messageRepo: MessageRepository

    @Inject
    lateinit var memberAdapter: ConversationMemberAdapter

    @Inject
    lateinit var mediaAdapter: ConversationInfoAdapterForAttachment

    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: ConversationInfoControllerBinding

    private val conversationId: Long get() = intent.getLongExtra("threadId", 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_activity)
        binding = ConversationInfoControllerBinding.inflate(layoutInflater, findViewById<ViewGroup>(R.id.container), true)
        showBackButton(true)
        title = getString(R.string.info_title)
        findViewById<View>(R.id.backcompose)?.setOnClickListener { finish() }
        findViewById<View>(R.id.mRelativeBanner)?.visibility = View.GONE

        binding.rvForMember.layoutManager = LinearLayoutManager(this)
        binding.rvForMember.adapter = memberAdapter
        binding.rvAttachment.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAttachment.adapter = mediaAdapter

        mediaAdapter.mediaClicks
            .autoDispose(scope())
            .subscribe { partId -> navigator.showMedia(partId) }
    }

    override fun onResume() {
        super.onResume()
        val conversation = conversationRepo.getConversation(conversationId)
        if (conversation == null) {
            finish()
            return
        }

        binding.tvConversationName.text = conversation.title
        binding.tvMobileNumber.text = conversation.recipients.joinToString { it.address }
        memberAdapter.data = conversation.recipients.toList()
        binding.flMember.visibility = if (conversation.recipients.isEmpty()) View.GONE else View.VISIBLE

        val media = messageRepo.getPartsForConversation(conversationId)
            .filter { it.type.startsWith("image/") || it.type.startsWith("video/") }
        mediaAdapter.data = media.map { ConversationInfoItem.ConversationInfoMedia(it) }
        binding.flAttachment.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
    }
}
