/*
 * Builds the info screen inside container_activity along two paths. onResume reloads members and
 * media from the repositories each time the screen shows. A Realm query opened in onCreate keeps
 * the settings rows and the cached conversation in step with database changes. Settings taps read
 * that cached conversation to choose between paired actions. The activity finishes when either
 * path finds no conversation, and the Realm instance is closed in onDestroy.
 */
package com.sms.messages.messanger.mmsmessages.feature.conversationinfo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isDefaultSms
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView
import com.sms.messages.messanger.mmsmessages.databinding.ConversationInfoControllerBinding
import com.sms.messages.messanger.mmsmessages.databinding.ConversationInfoSettingsBinding
import com.sms.messages.messanger.mmsmessages.databinding.DialogFieldBinding
import com.sms.messages.messanger.mmsmessages.feature.blocking.BlockingDialog
import com.sms.messages.messanger.mmsmessages.interactor.DeleteConversations
import com.sms.messages.messanger.mmsmessages.interactor.MarkArchived
import com.sms.messages.messanger.mmsmessages.interactor.MarkMute
import com.sms.messages.messanger.mmsmessages.interactor.MarkUnMute
import com.sms.messages.messanger.mmsmessages.interactor.MarkUnarchived
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository

import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import dagger.android.AndroidInjection

import io.realm.Realm

import javax.inject.Inject

/**
 * Who is in a conversation (extra "threadId") and the pictures and videos sent in it, read again
 * on each return to the screen (e.g. after a number was saved as a contact); then its settings
 * rows, which follow the conversation as it changes.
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

    @Inject lateinit var markMute: MarkMute
    @Inject lateinit var markUnMute: MarkUnMute
    @Inject lateinit var markArchived: MarkArchived
    @Inject lateinit var markUnarchived: MarkUnarchived
    @Inject lateinit var deleteConversations: DeleteConversations
    @Inject lateinit var blockingDialog: BlockingDialog

    private lateinit var binding: ConversationInfoControllerBinding
    private lateinit var settings: ConversationInfoSettingsBinding
    /**
     * Set only by renderSettings. Until the first Realm emission it is null, and the toggles act
     * as if the conversation were not muted, archived or blocked.
     */
    private var conversation: Conversation? = null
    /**
     * Kept so onDestroy can close the instance behind the live query.
     */
    private var realm: Realm? = null

    /**
     * A missing extra gives 0, and the screen then closes if no conversation has that id.
     */
    private val conversationId: Long get() = intent.getLongExtra("threadId", 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_activity)
        // Inflated and attached straight into the container, so binding.root can be searched for
        // the settings view below.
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

        settings = ConversationInfoSettingsBinding.bind(binding.root.findViewById(R.id.settings))
        // Every action takes a list of thread ids; this screen always passes its single
        // conversation.
        val threadIds = listOf(conversationId)
        settings.notifications.setOnClickListener { navigator.showNotificationSettings(conversationId) }
        settings.muteOnOff.setOnClickListener {
            // The choice follows the last rendered state, and the row title flips when Realm emits
            // the changed conversation.
            if (conversation?.muted == true) markUnMute.execute(threadIds) else markMute.execute(threadIds)
        }
        settings.archive.setOnClickListener {
            if (conversation?.archived == true) markUnarchived.execute(threadIds) else markArchived.execute(threadIds)
        }
        // As on Home: blocking needs the default SMS role, and deleting asks first.
        settings.block.setOnClickListener {
            // The third argument is true, meaning block, whenever the conversation is not
            // currently blocked, including before any state has loaded.
            if (isDefaultSms()) blockingDialog.show(this, threadIds, conversation?.blocked != true)
            else navigator.showDefaultSmsDialog(this)
        }
        settings.delete.setOnClickListener {
            MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                .setTitle(R.string.dialog_delete_title)
                .setMessage(resources.getQuantityString(R.plurals.dialog_delete_message, 1, 1))
                .setPositiveButton(R.string.button_delete) { _, _ -> deleteConversations.execute(threadIds) }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
        }
        settings.groupName.setOnClickListener {
            val name = DialogFieldBinding.inflate(layoutInflater)
            // Prefilled with the current custom name; saving passes the text exactly as entered,
            // even if empty.
            name.field.setText(conversation?.name)
            MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                .setTitle(R.string.info_name)
                .setView(name.root)
                .setPositiveButton(R.string.button_save) { _, _ ->
                    conversationRepo.setConversationName(conversationId, name.field.text.toString())
                }
                .setNegativeButton(R.string.button_cancel, null)
                .show()
        }

        // findAll results emit again on every change, including deletion, which leaves them empty
        // and closes the screen.
        Realm.getDefaultInstance().also { realm = it }.where(Conversation::class.java).equalTo("id", conversationId).findAll()
            .asFlowable()
            .autoDispose(scope())
            .subscribe { results -> results.firstOrNull()?.let(::renderSettings) ?: finish() }
    }

    private fun PreferenceView.setTitle(title: Int) = findViewById<TextView>(R.id.titleView).setText(title)

    private fun renderSettings(conversation: Conversation) {
        this.conversation = conversation
        binding.tvConversationName.text = conversation.title
        // Titles name the action a tap will perform, so a muted conversation shows the unmute
        // label.
        settings.muteOnOff.setTitle(if (conversation.muted) R.string.info_unmute else R.string.info_mute)
        settings.archive.setTitle(if (conversation.archived) R.string.info_unarchive else R.string.info_archive)
        settings.block.setTitle(if (conversation.blocked) R.string.info_unblock else R.string.info_block)
        // Renaming is offered only when there is more than one recipient.
        settings.groupName.visibility = if (conversation.recipients.size > 1) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
    }

    override fun onResume() {
        super.onResume()
        // A null conversation closes the screen before any view is updated.
        val conversation = conversationRepo.getConversation(conversationId)
        if (conversation == null) {
            finish()
            return
        }

        binding.tvConversationName.text = conversation.title
        binding.tvMobileNumber.text = conversation.recipients.joinToString { it.address }
        memberAdapter.data = conversation.recipients.toList()
        binding.flMember.visibility = if (conversation.recipients.isEmpty()) View.GONE else View.VISIBLE

        // Keeps the same image/video prefix test the compose bubble uses; the attachment strip
        // hides when nothing remains.
        val media = messageRepo.getPartsForConversation(conversationId)
            .filter { it.type.startsWith("image/") || it.type.startsWith("video/") }
        mediaAdapter.data = media.map { ConversationInfoItem.ConversationInfoMedia(it) }
        binding.flAttachment.visibility = if (media.isEmpty()) View.GONE else View.VISIBLE
    }
}
