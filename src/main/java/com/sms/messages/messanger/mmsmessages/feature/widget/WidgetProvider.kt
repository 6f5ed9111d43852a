package com.sms.messages.messanger.mmsmessages.feature.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.Constant
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity

import dagger.android.AndroidInjection

/**
 * The home-screen widget: its compose button opens a new message. UpdateBadge asks it to redraw.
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
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget)
            views.setOnClickPendingIntent(R.id.compose, composeIntent)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
