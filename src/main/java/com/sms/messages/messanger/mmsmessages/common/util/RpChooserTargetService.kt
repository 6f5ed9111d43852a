package com.sms.messages.messanger.mmsmessages.common.util

import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Bundle
import android.service.chooser.ChooserTarget
import android.service.chooser.ChooserTargetService

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/**
 * Direct share: offers the most recent conversations as targets in the system share sheet. The
 * chosen target opens the sharing activity with the conversation's "threadId".
 */
class RpChooserTargetService : ChooserTargetService() {

    @Inject
    lateinit var conversationRepo: ConversationRepository

    override fun onCreate() {
        appComponent.inject(this)
        super.onCreate()
    }

    override fun onGetChooserTargets(targetActivityName: ComponentName, matchedFilter: IntentFilter): List<ChooserTarget> {
        val conversations = conversationRepo.getTopConversations()
        return conversations.mapIndexed { index, conversation ->
            val icon = Icon.createWithResource(
                this,
                if (conversation.recipients.size > 1) R.mipmap.ic_shortcut_people else R.mipmap.ic_shortcut_person
            )
            val extras = Bundle().apply { putLong("threadId", conversation.id) }
            // Scores fall from 1 with recency, so the share sheet keeps the newest first.
            val score = 1f - index.toFloat() / (conversations.size + 1)
            ChooserTarget(conversation.title, icon, score, targetActivityName, extras)
        }
    }
}
