package com.sms.messages.messanger.mmsmessages.feature.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.Constant
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity

import dagger.android.AndroidInjection

/**
 * The home-screen widget: the recent conversations (filled by [WidgetService]), each opening its
 * thread, a compose button for a new message and a link to the app for the others. UpdateBadge
 * asks it to redraw.
 */
class WidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val compose = Intent(context, ComposeActivity::class.java)
            .putExtra(Constant.INTENT_FROM_WIDGET, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val composeIntent = PendingIntent.getActivity(
            context, 0, compose, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Each row fills its threadId into this template, so it must stay mutable.
        val conversation = Intent(context, ComposeActivity::class.java)
            .putExtra(Constant.INTENT_NOT_FROM_CDO, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val conversationIntent = PendingIntent.getActivity(
            context, 1, conversation, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val appIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 2, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        appWidgetIds.forEach { appWidgetId ->
            // The data keeps each widget's list apart.
            val rows = Intent(context, WidgetService::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .setData(Uri.parse("widget://conversations/$appWidgetId"))
            val views = RemoteViews(context.packageName, R.layout.widget)
            views.setOnClickPendingIntent(R.id.compose, composeIntent)
            views.setRemoteAdapter(R.id.conversations, rows)
            views.setPendingIntentTemplate(R.id.conversations, conversationIntent)
            appIntent?.let { views.setOnClickPendingIntent(R.id.more, it) }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.conversations)
    }
}
