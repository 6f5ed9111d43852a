/*
 * Keeps onboarding and analytics flags in a preferences file and sends events to Firebase
 * Analytics. Every first-time getter reads true until its matching setter writes false. Keys
 * passed to logEventOnce are stored as true in the same file, so a second call with that key sends
 * nothing. The progress step and the language-screen flag are stored there too. The daily date
 * helpers read and write a separate file through the plain context.
 */
package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import androidx.core.content.edit

import com.google.firebase.analytics.FirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppTrackingManager(private val context: Context) {
    /**
     * Device-protected storage lets these flags be read before the user unlocks the device.
     * Analytics still gets the normal context.
     */
    private val appContext = context.createDeviceProtectedStorageContext()
    private val preferences: SharedPreferences =
        appContext.getSharedPreferences("tracking_preferences", Context.MODE_PRIVATE)
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    companion object {
        const val IS_FIRST_TIME_USER = "is_first_time_user"
        const val IS_FIRST_TIME_MAIN_ACTIVITY = "is_first_time_main_activity"
        const val IS_FIRST_TIME_LANGUAGE_ACTIVITY = "is_first_time_language_activity"
        const val IS_FIRST_TIME_GET_STARTED_ACTIVITY = "is_first_time_get_started_activity"
        const val IS_FIRST_TIME_PERMISSION_INFO_DIALOG = "is_first_time_permission_info_dialog"
        const val IS_FIRST_TIME_LOCATION_PERMISSION_ACTIVITY =
            "is_first_time_location_permission_activity"
        const val IS_FIRST_TIME_OVERLAY_PERMISSION_ACTIVITY =
            "is_first_time_overlay_permission_activity"
        const val CURRENT_STEP = "current_step"
    }

    /**
     * A missing key counts as a first visit, so a fresh install reads true for every screen flag.
     */
    fun isFirstTimeUser(): Boolean = preferences.getBoolean(IS_FIRST_TIME_USER, true)
    fun setUserAsReturning() = preferences.edit { putBoolean(IS_FIRST_TIME_USER, false) }

    fun isFirstTimeMainActivity(): Boolean =
        preferences.getBoolean(IS_FIRST_TIME_MAIN_ACTIVITY, true)

    fun setMainActivityAsVisited() =
        preferences.edit { putBoolean(IS_FIRST_TIME_MAIN_ACTIVITY, false) }

    fun isFirstTimeLanguageActivity(): Boolean =
        preferences.getBoolean(IS_FIRST_TIME_LANGUAGE_ACTIVITY, true)

    fun setLanguageActivityAsVisited() =
        preferences.edit { putBoolean(IS_FIRST_TIME_LANGUAGE_ACTIVITY, false) }

    fun isFirstTimeGetStartedActivity(): Boolean =
        preferences.getBoolean(IS_FIRST_TIME_GET_STARTED_ACTIVITY, true)

    fun setGetStartedActivityAsVisited() =
        preferences.edit { putBoolean(IS_FIRST_TIME_GET_STARTED_ACTIVITY, false) }


    fun isFirstTimePermissionInfoDialog(): Boolean =
        preferences.getBoolean(IS_FIRST_TIME_PERMISSION_INFO_DIALOG, true)

    fun setPermissionInfoDialogAsVisited() =
        preferences.edit { putBoolean(IS_FIRST_TIME_PERMISSION_INFO_DIALOG, false) }

    fun isFirstTimeLocationPermissionActivity(): Boolean =
        preferences.getBoolean(IS_FIRST_TIME_LOCATION_PERMISSION_ACTIVITY, true)

    fun setLocationPermissionActivityAsVisited() =
        preferences.edit { putBoolean(IS_FIRST_TIME_LOCATION_PERMISSION_ACTIVITY, false) }

    fun isFirstTimeOverlayPermissionActivity(): Boolean =
        preferences.getBoolean(IS_FIRST_TIME_OVERLAY_PERMISSION_ACTIVITY, true)

    fun setOverlayPermissionActivityAsVisited() =
        preferences.edit { putBoolean(IS_FIRST_TIME_OVERLAY_PERMISSION_ACTIVITY, false) }

    /**
     * Event keys share this file with the first-time flags. A key equal to one of the companion
     * constants would read and write that same entry.
     */
    fun isEventLogged(eventKey: String): Boolean = preferences.getBoolean(eventKey, false)

    /**
     * Sends the event under eventKey with an empty bundle, then marks the key so later calls skip
     * it.
     */
    fun logEventOnce(eventKey: String, eventName: String) {
        if (!isEventLogged(eventKey)) {
            Log.e("SplashActivity", eventKey)
            val bundle = Bundle()
            firebaseAnalytics.logEvent(eventKey, bundle)
            preferences.edit { putBoolean(eventKey, true) }
        }
    }

    /**
     * Unlike logEventOnce, this sends every time and stores nothing.
     */
    fun logEvent(eventKey: String, eventName: String) {
        Log.e("SplashActivity", "LOG_EVENT >>> $eventKey")
        val bundle = Bundle()
        firebaseAnalytics.logEvent(eventKey, bundle)
    }

    fun saveUserProgressStep(step: Int) = preferences.edit { putInt(CURRENT_STEP, step) }

    /**
     * With no step saved yet, progress starts at 1.
     */
    fun getUserProgressStep(): Int = preferences.getInt(CURRENT_STEP, 1)

    fun isLanguageScreenDone(): Boolean {
        return preferences.getBoolean("is_language_selected", false)
    }

    fun setLanguageScreenDone() {
        preferences.edit { putBoolean("is_language_selected", true) }
    }

    /**
     * Returns true when the stored day differs from today, including when no date has been stored
     * yet, since the default never matches a formatted day. If reading fails, it returns false, so
     * no event fires.
     */
    private fun shouldFireEvent(): Boolean {
        try {
            val pref: SharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val lastDate = pref.getString(PREF_LAST_EVENT_FIRE_DATE, "")
            // The pattern compares by calendar day, so two calls on the same day give equal
            // strings. Locale.ENGLISH keeps the digits the same under any device locale.
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            return currentDate != lastDate
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Stores today's day string with apply, so the write finishes in the background.
     */
    private fun updateLastEventDate() {
        try {
            val pref: SharedPreferences =
                context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            val editor = pref.edit()
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
            editor.putString(PREF_LAST_EVENT_FIRE_DATE, currentDate)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This file is separate from tracking_preferences and lives in normal, credential-protected
     * storage.
     */
    private val PREF_NAME = "EventTrackerPrefs"
    private val PREF_LAST_EVENT_FIRE_DATE = "pref_last_event_fire_date"
}
