package com.sms.messages.messanger.mmsmessages.common.util

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.text.format.DateFormat

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Formats message timestamps (epoch milliseconds) in the device's locale, with a 12 or 24 hour
 * clock as the device is set.
 */
class DateFormatter @Inject constructor(private val context: Context) {

    private fun timePattern(): String = if (DateFormat.is24HourFormat(context)) "H:mm" else "h:mm a"

    private fun format(pattern: String, date: Long): String =
        SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), pattern), Locale.getDefault()).format(date)

    private fun Calendar.isSameDay(other: Calendar): Boolean =
        get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

    /**
     * The conversation list's short form: the time for today, the weekday within the last week,
     * month and day within this year, and the numeric date before that.
     */
    fun getConversationTimestamp(date: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = date }
        val weekAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -6) }

        return when {
            now.isSameDay(then) -> SimpleDateFormat(timePattern(), Locale.getDefault()).format(date)
            then.after(weekAgo) && then.before(now) -> format("EEE", date)
            now.get(Calendar.YEAR) == then.get(Calendar.YEAR) -> format("MMMd", date)
            else -> format("yyMd", date)
        }
    }

    /**
     * When a scheduled message will be sent: the day and the time, with the year only when it
     * differs from this one.
     */
    fun getScheduledTimestamp(date: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = date }
        val day = if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) format("MMMd", date) else format("yyyyMMMd", date)
        return "$day, ${SimpleDateFormat(timePattern(), Locale.getDefault()).format(date)}"
    }

    /**
     * The full date and time, as shown in a message's details.
     */
    fun getDetailedTimestamp(date: Long): String =
        "${format("yyyyMMMdEEE", date)}, ${SimpleDateFormat(timePattern(), Locale.getDefault()).format(date)}"
}
