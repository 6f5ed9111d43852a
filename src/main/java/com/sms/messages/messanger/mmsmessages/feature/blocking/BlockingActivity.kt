package com.sms.messages.messanger.mmsmessages.feature.blocking

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.feature.blocking.messages.BlockedMessagesAdapter
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import dagger.android.AndroidInjection

import javax.inject.Inject

/**
 * The blocking screen, opened from the home drawer: the conversations that were blocked. A tap
 * opens one.
 */
class BlockingActivity : BaseActivity() {

    @Inject
    lateinit var blockedMessagesAdapter: BlockedMessagesAdapter

    @Inject
    lateinit var conversationRepo: ConversationRepository

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blocked_messages_controller)
        title = getString(R.string.blocked_messages_title)
        showBackButton(true)

        blockedMessagesAdapter.emptyView = findViewById<TextView>(R.id.empty)
        findViewById<RecyclerView>(R.id.blockedMessages).apply {
            layoutManager = LinearLayoutManager(this@BlockingActivity)
            adapter = blockedMessagesAdapter
        }
        blockedMessagesAdapter.updateData(conversationRepo.getBlockedConversations())
        blockedMessagesAdapter.clicks
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { threadId -> navigator.showConversation(threadId) }
    }
}
