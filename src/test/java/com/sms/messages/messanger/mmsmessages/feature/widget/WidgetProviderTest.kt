/*
 * Checks the widget end to end under Robolectric: after the device is seeded with SMS, the
 * service's row factory for one widget renders rows whose titles and snippet are checked. Those
 * rows are then put into the widget's own list, and clicking the second row must start
 * ComposeActivity with that row's item id as threadId.
 */
package com.sms.messages.messanger.mmsmessages.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity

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
        // Creates one widget instance with the loading layout and keeps its id, which both the
        // factory intent and the later lookup of the widget view use.
        val widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidgets(WidgetProvider::class.java, R.layout.widget_loading, 1)[0]
        val service = Robolectric.buildService(WidgetService::class.java).create().get()
        val rows = service.onGetViewFactory(Intent(app, WidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        // A factory has no rows until this runs, just as a widget host calls it before reading the
        // count or any view.
        rows.onDataSetChanged()

        // As the widget's list applies its rows.
        val views = (0 until rows.count).map {
            // A host sets this flag on collection rows; without it RemoteViews drops the rows'
            // click fill-in intents, so the click below would carry no threadId.
            rows.getViewAt(it).also { row -> row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(app, FrameLayout(app))
        }

        assertEquals(listOf("+15550102", "+15550101", "+15550103"), views.map { it.findViewById<TextView>(R.id.title).text.toString() })
        assertEquals("Your parcel will arrive on Friday.", views[0].findViewById<TextView>(R.id.snippet).text.toString())

        // A tap on a row, in the widget as the provider set it up, opens the row's thread.
        val list = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).findViewById<ListView>(R.id.conversations)
        list.adapter = object : BaseAdapter() {
            override fun getCount() = views.size
            override fun getItem(position: Int) = views[position]
            override fun getItemId(position: Int) = rows.getItemId(position)
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = views[position]
        }
        // Without a measure and layout pass the list has no child views, and getChildAt(1) would
        // return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.performItemClick(list.getChildAt(1), 1, rows.getItemId(1))

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ComposeActivity::class.java.name, opened.component!!.className)
        // The extra must be the row's item id; 0 is only the default when the extra is missing.
        assertEquals(rows.getItemId(1), opened.getLongExtra("threadId", 0))
    }
}
