/*
 * Robolectric tests of the screen shown after a call. With a saved contact, an answered call opens
 * CallerIdActivity showing the name, number, duration and start time, and it stores an OFFHOOK
 * event with an open timestamp. With the "cdo" preference off, calls open no such screen and leave
 * the call service stopped with no overlay. Each test runs installStores and setUp before anything
 * else.
 */
package com.velrotec.callmoniter

import android.app.NotificationManager
import android.content.ContentUris
import android.content.ContentValues
import android.provider.ContactsContract
import android.text.format.DateFormat
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.velrotec.callmoniter.data.database.EventDatabase
import com.velrotec.callmoniter.presentation.activity.CallerIdActivity
import com.velrotec.utils.CallStateStore
import com.velrotec.utils.VelroTecUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AfterCallTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun answeredCallFromContactOpensAfterCallScreen() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        // A contact row and then a data row that links the number to the contact id from
        // ContentUris.parseId, so the number can resolve to the name.
        val contact = app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI,
            ContentValues().apply { put(ContactsContract.Contacts.DISPLAY_NAME, "Ada Lovelace") })!!
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.CONTACT_ID, ContentUris.parseId(contact))
            put(ContactsContract.CommonDataKinds.Phone.NUMBER, "+15551230001")
        })
        TestDevice.launch(app)

        // 65 seconds shows as "1:05" below. The returned start time is what the screen's clock
        // text is compared with.
        val callStart = TestDevice.incomingCall(app, "+15551230001", 65) {
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            assertTrue(notifications.any { it.extras.getString("android.title") == "Caller ID is active" })
        }
        val shown = TestDevice.followStarted(app)

        val screen = shown as CallerIdActivity
        val eventId = screen.intent.getStringExtra(CallerIdActivity.EXTRA_EVENT_ID)!!
        // runBlocking waits on the test thread for the DAO lookup of the event the screen was
        // opened for.
        val event = runBlocking { EventDatabase.getInstance(app).eventDao().getEventById(eventId) }!!
        assertEquals("OFFHOOK", event.phoneStatus)
        assertNotNull(event.cdoOpenTimeStamp)
        val texts = TestDevice.visibleTexts(screen.window.decorView)
        assertTrue(texts.toString(), "Ada Lovelace" in texts)
        assertTrue(texts.toString(), "+15551230001 · Incoming call" in texts)
        assertTrue(texts.toString(), "1:05" in texts)
        // endsWith, because the line holds text before the time, and the time uses the device's
        // 12- or 24-hour format from DateFormat.getTimeFormat.
        assertTrue(texts.toString(), texts.any { it.endsWith(DateFormat.getTimeFormat(app).format(Date(callStart))) })
    }

    @Test
    fun withTheAfterCallSettingOffACallOpensNoScreenAndStopsTheCallService() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.launch(app)
        // apply() updates the in-memory preferences at once, so the calls below read the setting
        // as off.
        Preferences.sharedPreferences(app).edit().putBoolean("cdo", false).apply()

        // Each of two calls in a row ends with the call service stopped and its overlay gone.
        repeat(2) {
            TestDevice.incomingCall(app, "+15551230002", 5)

            // This also passes when nothing was started, since a null result is not a
            // CallerIdActivity.
            assertFalse(TestDevice.followStarted(app) is CallerIdActivity)
            assertFalse(VelroTecUtils.isPhoneCallServiceRunning(app))
            assertNull(CallStateStore.overlayView)
        }
    }
}
