/*
 * Tests Home's conversation list against the stores that TestDevice installs. Each test installs
 * the providers, grants the device setup, and seeds SMS from the seed-sms.csv resource or from
 * inline CSV. It then launches through the launcher path and reads the laid-out rows of the list.
 * The order matters: seeding inserts through the providers registered by installStores, and launch
 * comes last so Home loads the seeded rows. The tests check snippets, titles, per-thread dates, a
 * contact's name and the empty state.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import android.content.ContentValues
import android.provider.ContactsContract
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    /**
     * A getter, so each test reads the Application that Robolectric created for that test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun listsTheStoresConversationsNewestFirstWithTheirSnippets() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())

        val home = TestDevice.launch(app) as HomePage
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts only the rows laid out, so these lists hold only while every thread
        // fits on the screen.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }

        // Sent messages are shown with a "You: " prefix and received ones bare. The rows run
        // newest thread first.
        assertEquals(
            listOf("Your parcel will arrive on Friday.", "You: Yes, 12:30 at the usual place.", "You: Thank you!"),
            rows.map { it.findViewById<TextView>(R.id.snippet).text.toString() }
        )
        // Keeping only the last four digits ignores how the title formats a number: "+1 555-0102"
        // and "+15550102" both give "0102".
        assertEquals(
            listOf("0102", "0101", "0103"),
            rows.map { it.findViewById<TextView>(R.id.title).text.toString().filter(Char::isDigit).takeLast(4) }
        )
    }

    @Test
    fun aThreadsDateIsItsTimeTodayItsWeekdayThisWeekAndItsDateBefore() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        val now = System.currentTimeMillis()
        // One day in milliseconds is 86,400,000. Three days back falls within the week and forty
        // days back falls before it.
        val day = 24 * 60 * 60 * 1000L
        // seedSms drops the first line as a header, so the inline CSV must start with one.
        TestDevice.seedSms(app, "address,date,type,read,body\n+15550201,$now,1,1,Today\n" +
            "+15550202,${now - 3 * day},1,1,Three days ago\n+15550203,${now - 40 * day},1,1,Last month")

        val home = TestDevice.launch(app) as HomePage
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        val dates = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.date).text.toString() }

        val monthAgo = Calendar.getInstance().apply { timeInMillis = now - 40 * day }
        // The expected format depends on the year: "MMM d" when forty days back is still this
        // calendar year, and "M/d/yy" when it falls in the year before.
        val datePattern = if (monthAgo.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) "MMM d" else "M/d/yy"
        // Only the leading "h:mm" is fixed. Any suffix after it, such as AM/PM, passes, so the
        // check holds for both 12- and 24-hour clocks.
        assertTrue(dates[0], dates[0].matches(Regex("\\d{1,2}:\\d{2}.*")))
        assertEquals(listOf(weekday(now - 3 * day), SimpleDateFormat(datePattern).format(monthAgo.time)), dates.drop(1))

        // The thread shows its message's time the same way.
        list.getChildAt(1).performClick()
        val thread = TestDevice.follow(app, home)
        val message = thread.findViewById<RecyclerView>(R.id.messageList).getChildAt(0)
        assertEquals(weekday(now - 3 * day), message.findViewById<TextView>(R.id.timestamp).text.toString())
    }

    /**
     * A short weekday name in the default locale, the same one SimpleDateFormat("EEE") gives the
     * app's side.
     */
    private fun weekday(date: Long) = SimpleDateFormat("EEE").format(Date(date))

    @Test
    fun aThreadWithAContactShowsTheContactsName() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        // The new contact's id is the last path segment of the returned URI, which links the phone
        // row to it.
        val contact = app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Contacts.DISPLAY_NAME, "Alice")
        })!!
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.CONTACT_ID, contact.lastPathSegment!!.toLong())
            // This number is stored with spaces and a dash, while the thread's address is
            // "+15550101". The title still shows "Alice", so the match ignores formatting.
            put(ContactsContract.CommonDataKinds.Phone.NUMBER, "+1 555-0101")
        })

        val home = TestDevice.launch(app) as HomePage
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)

        assertEquals(
            listOf("+15550102", "Alice", "+15550103"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        )
    }

    @Test
    fun anEmptyStoreShowsTheEmptyText() {
        TestDevice.installStores()
        TestDevice.setUp(app)

        val home = TestDevice.launch(app) as HomePage

        // visibleTexts skips views that are not shown, so the text counts only if it is actually
        // visible on screen.
        assert(TestDevice.visibleTexts(home.window.decorView).contains(app.getString(R.string.inbox_empty_text)))
    }
}
