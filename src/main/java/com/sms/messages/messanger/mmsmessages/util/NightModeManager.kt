package com.sms.messages.messanger.mmsmessages.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate

import com.sms.messages.messanger.mmsmessages.receiver.NightModeReceiver

import java.util.Calendar

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Applies the night mode the user chose (Preferences.nightMode) to every screen of the app. With
 * automatic night mode it first sets nightMode from the time of day, and arms an alarm at the next
 * start and the next end of the night that sends NightModeReceiver, which applies it again.
 */
@Singleton
class NightModeManager @Inject constructor(
    private val context: Context,
    private val prefs: Preferences
) {

    fun updateCurrentTheme() {
        val now = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
        if (prefs.nightAuto.get()) {
            val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
            val start = prefs.nightStart.get()
            val end = prefs.nightEnd.get()
            val night = if (start <= end) minute in start until end else minute >= start || minute < end
            prefs.nightMode.set(if (night) 2 else 1)
        }
        scheduleAlarms(now)

        AppCompatDelegate.setDefaultNightMode(
            when (prefs.nightMode.get()) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }

    private fun scheduleAlarms(now: Calendar) {
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        listOf(prefs.nightStart, prefs.nightEnd).forEachIndexed { requestCode, time ->
            val intent = PendingIntent.getBroadcast(context, requestCode, Intent(context, NightModeReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(intent)
            if (!prefs.nightAuto.get()) return@forEachIndexed

            val next = (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, time.get() / 60)
                set(Calendar.MINUTE, time.get() % 60)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                if (!after(now)) add(Calendar.DAY_OF_YEAR, 1)
            }
            alarmManager.set(AlarmManager.RTC_WAKEUP, next.timeInMillis, intent)
        }
    }
}
