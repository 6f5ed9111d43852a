/*
 * Builds up to three launcher shortcuts from the repository's top conversations and hands them to
 * the launcher in one call. Each shortcut opens ComposeActivity for that conversation's thread,
 * and its shortcut id is the thread id as text, so the same conversation keeps the same id across
 * updates.
 */
package com.sms.messages.messanger.mmsmessages.manager

import android.content.Context
import android.content.Intent

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.Constant
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The launcher shortcuts to the conversations the user talks to most recently.
 */
@Singleton
class ShortcutManager @Inject constructor(
    private val context: Context,
    private val conversationRepo: ConversationRepository
) {

    companion object {
        /**
         * Caps how many conversations become shortcuts: five top conversations give the first
         * three in the order the repository returns them, two give two, and none give an empty
         * list.
         */
        private const val MAX_SHORTCUTS = 3
    }

    /**
     * Replaces the dynamic shortcuts with the newest conversations.
     */
    fun updateShortcuts() {
        val shortcuts = conversationRepo.getTopConversations()
            .take(MAX_SHORTCUTS)
            .map { conversation ->
                val intent = Intent(context, ComposeActivity::class.java)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("threadId", conversation.id)
                    .putExtra(Constant.INTENT_NOT_FROM_CDO, true)
                // The label falls back to the app name when the title is blank, for example a
                // conversation with no custom name and no recipients.
                ShortcutInfoCompat.Builder(context, conversation.id.toString())
                    .setShortLabel(conversation.title.ifBlank { context.getString(R.string.app_name) })
                    .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_shortcut_person))
                    .setIntent(intent)
                    .build()
            }
        // setDynamicShortcuts replaces the whole dynamic set, so a conversation that has left the
        // top list loses its shortcut and an empty list leaves none.
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }
}
