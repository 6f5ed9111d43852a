package com.sms.messages.messanger.mmsmessages.util

import android.content.Context
import android.content.SharedPreferences

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sms.messages.messanger.mmsmessages.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's settings, each an observable rx-preference over the app's default preference file.
 */
@Singleton
class Preferences @Inject constructor(rxPrefs: RxSharedPreferences) {

    companion object {
        private const val KEY_QUICK_RESPONSES = "quick_responses"
        const val KEY_LANGUAGE = "language"

        /** The values of [blockingManager]: this app, or another app that blocks numbers. */
        const val BLOCKING_MANAGER_RP = 0
        const val BLOCKING_MANAGER_SIA = 1
        const val BLOCKING_MANAGER_CC = 2
        const val BLOCKING_MANAGER_CB = 3

        private val gson = Gson()

        /**
         * The app's default preference file; the injected preferences read the same file.
         */
        fun sharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

        fun getBoolean(context: Context, key: String): Boolean =
            sharedPreferences(context).getBoolean(key, false)

        fun setBoolean(context: Context, key: String, value: Boolean) {
            sharedPreferences(context).edit().putBoolean(key, value).apply()
        }

        /**
         * The built-in replies (R.array.rp_responses) followed by the ones the user added, oldest
         * first.
         */
        fun getQuickResponse(context: Context): ArrayList<String> =
            ArrayList<String>().apply {
                addAll(context.resources.getStringArray(R.array.rp_responses))
                addAll(userResponses(context))
            }

        /**
         * Adds a reply after the others; a blank reply or one already in the list is not added.
         * Returns whether it was added.
         */
        fun addQuickResponse(context: Context, response: String): Boolean {
            val text = response.trim()
            if (text.isEmpty() || getQuickResponse(context).contains(text)) return false
            saveUserResponses(context, userResponses(context) + text)
            return true
        }

        /**
         * Removes a reply the user added; the built-in ones stay.
         */
        fun removeQuickResponse(context: Context, response: String) {
            saveUserResponses(context, userResponses(context) - response)
        }

        private fun userResponses(context: Context): List<String> =
            sharedPreferences(context).getString(KEY_QUICK_RESPONSES, null)
                ?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
                .orEmpty()

        private fun saveUserResponses(context: Context, responses: List<String>) {
            sharedPreferences(context).edit().putString(KEY_QUICK_RESPONSES, gson.toJson(responses)).apply()
        }
    }

    /**
     * 0 follows the system, 1 is day, 2 is night.
     */
    val nightMode: Preference<Int> = rxPrefs.getInteger("nightMode", 0)

    /**
     * The chosen app language, a LANGUAGE_TYPE name; empty means the device language.
     */
    val language: Preference<String> = rxPrefs.getString(KEY_LANGUAGE, "")

    /**
     * Who blocks numbers, a BLOCKING_MANAGER_ value.
     */
    val blockingManager: Preference<Int> = rxPrefs.getInteger("blockingManager", BLOCKING_MANAGER_RP)

    /**
     * True when messages from blocked senders are dropped rather than kept in blocked conversations.
     */
    val drop: Preference<Boolean> = rxPrefs.getBoolean("drop", false)

    /**
     * How many times the overlay permission screen has been opened.
     */
    val appOpenCount: Preference<Int> = rxPrefs.getInteger("appOpenCount", 0)

    /**
     * True once the notification permission has been asked on the welcome screen.
     */
    private val notificationPermission: Preference<Boolean> =
        rxPrefs.getBoolean("isNotificationPermission", false)

    fun isNotificationPermission(): Preference<Boolean> = notificationPermission

    /**
     * The first launch times from which the rate-us prompt and the interstitials are timed; 0 until
     * the home screen has stored them.
     */
    val storedTimeStampForRateUs: Preference<Long> = rxPrefs.getLong("storedTimeStampForRateUs", 0L)
    val storedTimeStampForInter: Preference<Long> = rxPrefs.getLong("storedTimeStampForInter", 0L)

    val isPossibleShowInter: Preference<Boolean> = rxPrefs.getBoolean("isPossibleShowInter", false)
    val isShowedRateUs: Preference<Boolean> = rxPrefs.getBoolean("isShowedRateUs", false)

    /**
     * True when a day has passed since storedTimeStampForInter was stored.
     */
    val isShowInter: Boolean
        get() = elapsedSince(storedTimeStampForInter) >= TimeUnit.DAYS.toMillis(1)

    /**
     * True when three days have passed since storedTimeStampForRateUs was stored.
     */
    val is3Days: Boolean
        get() = elapsedSince(storedTimeStampForRateUs) >= TimeUnit.DAYS.toMillis(3)

    private fun elapsedSince(timestamp: Preference<Long>): Long {
        val start = timestamp.get()
        return if (start == 0L) 0L else System.currentTimeMillis() - start
    }

    // Notification settings (NotificationPrefsActivity). The app-wide value is kept under its key;
    // a conversation's under the key with "_threadId" appended, and follows the app-wide value
    // until it is set. threadId 0 is the app-wide value.
    private val notificationPrefs = rxPrefs

    private fun <T> perThread(key: String, threadId: Long, default: T, get: (String, T) -> Preference<T>): Preference<T> =
        if (threadId == 0L) get(key, default) else get("${key}_$threadId", get(key, default).get())

    fun notifications(threadId: Long = 0): Preference<Boolean> =
        perThread("notifications", threadId, true, notificationPrefs::getBoolean)

    /** An index of R.array.notification_preview_options: 0 name and message, 1 name only, 2 nothing. */
    fun notificationPreviews(threadId: Long = 0): Preference<Int> =
        perThread("notificationPreviews", threadId, 0, notificationPrefs::getInteger)

    fun wakeScreen(threadId: Long = 0): Preference<Boolean> =
        perThread("wake", threadId, false, notificationPrefs::getBoolean)

    fun vibration(threadId: Long = 0): Preference<Boolean> =
        perThread("vibration", threadId, true, notificationPrefs::getBoolean)

    /** The notification sound's uri; empty is silent. */
    fun ringtone(threadId: Long = 0): Preference<String> =
        perThread("ringtone", threadId, android.provider.Settings.System.DEFAULT_NOTIFICATION_URI.toString(), notificationPrefs::getString)

    /** The notification's three buttons, app-wide: indexes of R.array.notification_actions. */
    val notifAction1: Preference<Int> = rxPrefs.getInteger("notifAction1", 1)
    val notifAction2: Preference<Int> = rxPrefs.getInteger("notifAction2", 2)
    val notifAction3: Preference<Int> = rxPrefs.getInteger("notifAction3", 0)

    /** A new message opens the quick-reply popup; tapping outside the popup closes it. */
    val rpreply: Preference<Boolean> = rxPrefs.getBoolean("rpreply", false)
    val rpreplyTapDismiss: Preference<Boolean> = rxPrefs.getBoolean("rpreplyTapDismiss", true)

    // ---------------------------------------------------------------- the settings screen

    /**
     * With automatic night mode, nightMode is set to night (2) between nightStart and nightEnd and
     * to day (1) otherwise; both are minutes of the day.
     */
    val nightAuto: Preference<Boolean> = rxPrefs.getBoolean("nightAuto", false)
    val nightStart: Preference<Int> = rxPrefs.getInteger("nightStart", 21 * 60)
    val nightEnd: Preference<Int> = rxPrefs.getInteger("nightEnd", 6 * 60)

    /** A colour of R.array.random_colors for each conversation instead of the theme colour. */
    val autoColor: Preference<Boolean> = rxPrefs.getBoolean("autoColor", false)
    val systemFont: Preference<Boolean> = rxPrefs.getBoolean("systemFont", false)

    /** An index of R.array.text_sizes: small, normal, large, larger. */
    val textSize: Preference<Int> = rxPrefs.getInteger("textSize", 1)

    /** Sent text has its emoticons, such as ":)", turned into emoji. */
    val autoEmoji: Preference<Boolean> = rxPrefs.getBoolean("autoEmoji", true)

    /** What swiping a conversation right or left on Home does: an index of R.array.settings_swipe_actions. */
    val swipeRight: Preference<Int> = rxPrefs.getInteger("swipeRight", SwipeAction.ARCHIVE)
    val swipeLeft: Preference<Int> = rxPrefs.getInteger("swipeLeft", SwipeAction.ARCHIVE)

    object SwipeAction {
        const val NONE = 0
        const val ARCHIVE = 1
        const val DELETE = 2
        const val BLOCK = 3
        const val CALL = 4
        const val READ = 5
        const val UNREAD = 6
    }

    /**
     * The caller-ID module's screen after a call is shown; stored under "cdo" in the default
     * preference file (sharedPreferences), so the module can read it without injection.
     */
    val cdo: Preference<Boolean> = rxPrefs.getBoolean("cdo", true)

    /** An index of R.array.delayed_sending_labels: how long an SMS waits, cancellable, before it goes. */
    val sendDelay: Preference<Int> = rxPrefs.getInteger("sendDelay", 0)

    /** The sending delays of R.array.delayed_sending_labels, in milliseconds. */
    val sendDelayMillis: Long
        get() = listOf(0L, 3_000L, 5_000L, 10_000L).getOrElse(sendDelay.get()) { 0L }

    /** Delivery reports are asked for sent SMS. */
    val delivery: Preference<Boolean> = rxPrefs.getBoolean("delivery", false)

    /** Accents are stripped from sent text. */
    val unicode: Preference<Boolean> = rxPrefs.getBoolean("unicode", false)

    /** The contacts to compose to show only their mobile numbers. */
    val mobileOnly: Preference<Boolean> = rxPrefs.getBoolean("mobileOnly", false)

    /** The largest image attachment of an MMS in KB (R.array.mms_sizes_ids); -1 sends it as it is. */
    val mmsSize: Preference<Int> = rxPrefs.getInteger("mmsSize", 300)
}
