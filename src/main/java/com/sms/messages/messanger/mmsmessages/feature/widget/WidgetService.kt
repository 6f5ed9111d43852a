/*
 * The system asks onGetViewFactory for the rows of a widget's list. The factory loads
 * conversations in onDataSetChanged, which WidgetProvider triggers through
 * notifyAppWidgetViewDataChanged. It then serves the count, rows and ids from that one snapshot
 * until the next reload. Dependencies are injected in the service's onCreate, before any factory
 * reads them.
 */
package com.sms.messages.messanger.mmsmessages.feature.widget

import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.DateFormatter
import com.sms.messages.messanger.mmsmessages.injection.appComponent
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository

import javax.inject.Inject

/**
 * The rows of the widget's conversation list (R.id.conversations): the most recent conversations,
 * newest first. A row fills the conversation's threadId into the list's click template.
 */
class WidgetService : RemoteViewsService() {

    @Inject lateinit var conversationRepo: ConversationRepository
    @Inject lateinit var dateFormatter: DateFormatter

    override fun onCreate() {
        // Injection comes before super.onCreate, so the repository and formatter are set before
        // any factory is made.
        appComponent.inject(this)
        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = object : RemoteViewsFactory {

        // The list stays empty, and getCount returns 0, until the first onDataSetChanged.
        private var conversations: List<Conversation> = listOf()

        override fun onCreate() = Unit

        override fun onDataSetChanged() {
            // This replaces the snapshot in one step; every later call reads this list until the
            // next reload.
            conversations = conversationRepo.getTopConversations()
        }

        override fun onDestroy() = Unit

        override fun getCount(): Int = conversations.size

        override fun getViewAt(position: Int): RemoteViews {
            val conversation = conversations[position]
            return RemoteViews(packageName, R.layout.widget_list_item).apply {
                setTextViewText(R.id.title, conversation.title)
                setTextViewText(R.id.date, dateFormatter.getConversationTimestamp(conversation.date))
                setTextViewText(R.id.snippet, conversation.snippet)
                // Only threadId is filled in; the rest of the click intent comes from the list's
                // template in WidgetProvider.
                setOnClickFillInIntent(R.id.conversation, Intent().putExtra("threadId", conversation.id))
            }
        }

        // Returning null lets the widget host use its default loading row.
        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        // Row ids are conversation ids, which are the same across reloads, so hasStableIds can be
        // true.
        override fun getItemId(position: Int): Long = conversations[position].id

        override fun hasStableIds(): Boolean = true
    }
}
