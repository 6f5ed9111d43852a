package com.sms.messages.messanger.mmsmessages.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetProviderTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheRecentConversationsAndARowOpensItsThread() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        TestDevice.launch(app)
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(WidgetProvider::class.java, R.layout.widget_loading, 1)[0]
        val service = Robolectric.buildService(WidgetService::class.java).create().get()
        val rows = service.onGetViewFactory(Intent(app, WidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        rows.onDataSetChanged()

        val views = (0 until rows.count).map { rows.getViewAt(it).apply(app, FrameLayout(app)) }

        assertEquals(listOf("+15550102", "+15550101", "+15550103"), views.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("Your parcel will arrive on Friday.", views[0].findViewById<TextView>(R.id.snippet).text.toString())
        // A row's click fills its thread into the list's template (the tag the list reads on a click).
        val fillIn = views[0].findViewById<View>(R.id.conversation).getTag(com.android.internal.R.id.fillInIntent) as Intent
        assertEquals(rows.getItemId(0), fillIn.getLongExtra("threadId", 0))
    }
}
