package com.sms.messages.messanger.mmsmessages

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.ServiceManager
import android.provider.CallLog
import android.provider.Settings
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor

import hostproviders.CallLogProvider
import hostproviders.ContactsProvider
import hostproviders.MmsProvider
import hostproviders.MmsSmsProvider
import hostproviders.SmsProvider

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSmsManager
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import org.robolectric.shadows.ShadowTelephony
import org.robolectric.util.ReflectionHelpers

import com.android.internal.telephony.ISms

import java.lang.reflect.Proxy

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
        // The active (mobile) network reaches the internet and is validated, as WorkManager's CONNECTED needs.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        setUpTelephony(app)
    }

    private const val SIM = 1

    /** The phone's telephony: messaging, one SIM that is the default for SMS, and the SMS service that names it. */
    private fun setUpTelephony(app: Application) {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY_MESSAGING, true)
        val sim = SubscriptionInfoBuilder.newBuilder().setId(SIM).setSimSlotIndex(0).setDisplayName("SIM 1")
            .setCarrierName("Carrier").buildSubscriptionInfo()
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(sim)
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(SIM)
        ShadowSubscriptionManager.setDefaultSubscriptionId(SIM)
        ShadowSmsManager.setDefaultSmsSubscriptionId(SIM)
        val isms = Proxy.newProxyInstance(ISms::class.java.classLoader, arrayOf(ISms::class.java)) { _, method, _ ->
            when (method.name) {
                "getPreferredSmsSubscription" -> SIM
                "asBinder" -> ServiceManager.getService("isms")
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        } as ISms
        ShadowServiceManager.addBinderService("isms", ISms::class.java, isms)
    }

    /** The carrier's answer ([result]) to what the app last handed to the SmsManager: each SMS part sent, then delivered; an MMS sent. */
    fun answerSent(app: Application, result: Int = Activity.RESULT_OK) {
        val managers = listOf(SmsManager.getDefault(), app.getSystemService(SmsManager::class.java), SmsManager.getSmsManagerForSubscriptionId(SIM))
        managers.distinct().map { shadowOf(it) }.forEach { sms ->
            sms.lastSentMultipartTextMessageParams?.let { sent ->
                sms.clearLastSentMultipartTextMessageParams()
                (sent.sentIntents.orEmpty() + sent.deliveryIntents.orEmpty()).forEach { it.send(app, result, null) }
            }
            sms.lastSentMultimediaMessageParams?.let { sent ->
                sms.clearLastSentMultimediaMessageParams()
                sent.sentIntent?.send(app, result, null)
            }
        }
        idle()
    }

    /**
     * Starts the process's WorkManager from the app's own configuration, as its first use on a phone would. Its
     * instance and constraint trackers are static, so a test would otherwise get an earlier test's.
     */
    fun startWorkManager(app: Application) {
        ReflectionHelpers.setStaticField(Trackers::class.java, "sInstance", null)
        val configuration = (app as Configuration.Provider).workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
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
    fun launch(app: Application): Activity =
        follow(app, start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!))

    /** Starts each activity started since, as Android does; returns the one shown last, or [shown] if none was. */
    fun follow(app: Application, shown: Activity): Activity {
        var activity = shown
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            activity = start(next)
        }
        return activity
    }

    /** Starts the activity of an intent the app started, as Android would, and lets it settle. */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Lets the main looper and the app's background work run for a while, as time passes on a phone. */
    fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
    }

    /** The carrier delivers an SMS (a 3GPP SMS-DELIVER PDU, UCS-2 text) to the default SMS app. */
    fun receiveSms(app: Application, address: String, body: String) {
        val digits = address.filter(Char::isDigit)
        val text = body.toByteArray(Charsets.UTF_16BE)
        val pdu = byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) +
            (digits + "F").chunked(2).filter { it.length == 2 }.map { "${it[1]}${it[0]}".toInt(16).toByte() } +
            byteArrayOf(0x00, 0x08, 0x52, 0x21, 0x51, 0x01, 0x03, 0x00, 0x00, text.size.toByte()) + text
        shadowOf(app).grantPermissions(android.Manifest.permission.BROADCAST_SMS)
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_DELIVER_ACTION)
            .setPackage(app.packageName)
            .putExtra("pdus", arrayOf<Any>(pdu))
            .putExtra("format", "3gpp"))
        idle()
    }

    /**
     * A call from [number] answered for [seconds] and hung up: the phone's call states and its call log; [answered] runs
     * while it is on. Returns its start.
     */
    fun incomingCall(app: Application, number: String, seconds: Long, answered: () -> Unit = {}): Long {
        fun state(state: String) {
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            runServices(app)
        }
        state(TelephonyManager.EXTRA_STATE_RINGING)
        state(TelephonyManager.EXTRA_STATE_OFFHOOK)
        answered()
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
    fun followStarted(app: Application): Activity? {
        var activity: Activity? = null
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
            runServices(app)
            while (true) activity = start(shadowOf(app).nextStartedActivity ?: break)
        }
        return activity
    }

    /** The app's services that run, by class name. */
    private val services = mutableMapOf<String, ServiceController<out Service>>()

    private fun serviceName(app: Application, intent: Intent) =
        intent.component?.className ?: app.packageManager.resolveService(intent, 0)!!.serviceInfo.name

    /**
     * As Android does: creates each service the app started since (a running one only gets the start), destroys each
     * it stopped, and lists the running ones in ActivityManager.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runServices(app: Application) {
        val activityManager = app.getSystemService(ActivityManager::class.java)
        // A new device runs none of an earlier one's services.
        services.keys.retainAll(activityManager.getRunningServices(Int.MAX_VALUE).map { it.service.className }.toSet())
        while (true) {
            val service = shadowOf(app).nextStartedService ?: break
            val name = serviceName(app, service)
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, service).create() }
                .startCommand(0, 1)
        }
        while (true) services.remove(serviceName(app, shadowOf(app).nextStoppedService ?: break))?.destroy()
        shadowOf(activityManager).setServices(services.keys.map { name ->
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, name) }
        })
    }

    /** The texts of the visible text views under a view, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
