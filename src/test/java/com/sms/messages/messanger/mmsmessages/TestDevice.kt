package com.sms.messages.messanger.mmsmessages

import android.app.Activity
import android.app.Application
import android.app.Service
import android.app.role.RoleManager
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.CallLog
import android.provider.Settings
import android.provider.Telephony
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import hostproviders.CallLogProvider
import hostproviders.ContactsProvider
import hostproviders.MmsProvider
import hostproviders.MmsSmsProvider
import hostproviders.SmsProvider

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowTelephony

import java.time.Duration

/**
 * The host's part of a run: the device's id and its SMS/MMS, contacts and call log stores, what the user has granted,
 * phone calls, and starting services and activities the way Android does, following each activity the shown one starts.
 */
object TestDevice {

    fun installStores() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3c0d9e2a41b768")
        Robolectric.setupContentProvider(SmsProvider::class.java, "sms")
        Robolectric.setupContentProvider(MmsProvider::class.java, "mms")
        Robolectric.setupContentProvider(MmsSmsProvider::class.java, "mms-sms")
        Robolectric.setupContentProvider(ContactsProvider::class.java, "com.android.contacts")
        Robolectric.setupContentProvider(CallLogProvider::class.java, "call_log")
    }

    /** Grants every permission the manifest asks for, the overlay, and makes the app the default SMS app. */
    fun setUp(app: Application) {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        ShadowSettings.setCanDrawOverlays(true)
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
    }

    /** Puts the messages of a CSV file (address,date,type,read,body) into the SMS store. */
    fun seedSms(app: Application, csv: String) {
        csv.lineSequence().drop(1).filter { it.isNotBlank() }.forEach { line ->
            val (address, date, type, read, body) = line.split(",", limit = 5)
            app.contentResolver.insert(Telephony.Sms.CONTENT_URI, ContentValues().apply {
                put(Telephony.Sms.ADDRESS, address)
                put(Telephony.Sms.DATE, date.toLong())
                put(Telephony.Sms.TYPE, type.toInt())
                put(Telephony.Sms.READ, read.toInt())
                put(Telephony.Sms.BODY, body)
            })
        }
    }

    /** Starts the manifest's launcher activity and follows the activities started after it; returns the one shown. */
    fun launch(app: Application): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = start(intent)
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            activity = start(next)
        }
        return activity
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
        return activity
    }

    /** A call from [number] answered for [seconds] and hung up: the phone's call states and its call log; returns its start. */
    fun incomingCall(app: Application, number: String, seconds: Long): Long {
        fun state(state: String) {
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        state(TelephonyManager.EXTRA_STATE_RINGING)
        state(TelephonyManager.EXTRA_STATE_OFFHOOK)
        val start = System.currentTimeMillis() - seconds * 1000
        app.contentResolver.insert(CallLog.Calls.CONTENT_URI, ContentValues().apply {
            put(CallLog.Calls.NUMBER, number)
            put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE)
            put(CallLog.Calls.DATE, start)
            put(CallLog.Calls.DURATION, seconds)
        })
        state(TelephonyManager.EXTRA_STATE_IDLE)
        return start
    }

    /** Runs the services the app started since, then shows the activities it started; returns the last one, if any. */
    @Suppress("UNCHECKED_CAST")
    fun followStarted(app: Application): Activity? {
        var activity: Activity? = null
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
            while (true) {
                val service = shadowOf(app).nextStartedService ?: break
                val name = service.component?.className ?: app.packageManager.resolveService(service, 0)!!.serviceInfo.name
                val type = Class.forName(name) as Class<Service>
                Robolectric.buildService(type, service).create().startCommand(0, 1)
            }
            while (true) activity = start(shadowOf(app).nextStartedActivity ?: break)
        }
        return activity
    }

    /** The texts of the visible text views under a view, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
