package com.sms.messages.messanger.mmsmessages.interactor

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.sms.messages.messanger.mmsmessages.feature.widget.WidgetProvider
import javax.inject.Inject

/**
 * Brings the unread counts shown outside the app up to date: asks the app's home-screen widgets,
 * if any are placed, to redraw.
 */
class UpdateBadge @Inject constructor(private val context: Context) : Interactor<Unit>() {

    override fun run(params: Unit) {
        val component = ComponentName(context, WidgetProvider::class.java)
        val ids = AppWidgetManager.getInstance(context)?.getAppWidgetIds(component) ?: return
        if (ids.isEmpty()) return
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
    }
}
