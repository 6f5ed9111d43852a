package com.velrotec.callmoniter.presentation.fragments

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.velrotec.R
import java.util.concurrent.TimeUnit

/** Shows a reminder set on the after-call screen when its time comes. */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val context = applicationContext
        val notifications = NotificationManagerCompat.from(context)
        if (!notifications.areNotificationsEnabled()) return Result.success()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, context.getString(R.string.clsdk_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT
            )
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        val caller = inputData.getString(KEY_CALLER).orEmpty()
        val number = inputData.getString(KEY_NUMBER).orEmpty()
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.clsdk_reminder_title, caller))
            .setContentText(inputData.getString(KEY_NOTE).orEmpty())
            .setColor(inputData.getInt(KEY_COLOR, 0))
            .setAutoCancel(true)
        if (number.isNotEmpty()) {
            val dial = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.setContentIntent(PendingIntent.getActivity(context, id.hashCode(), dial, PendingIntent.FLAG_IMMUTABLE))
        }
        try {
            notifications.notify(id.hashCode(), builder.build())
        } catch (e: SecurityException) {
            // Notification permission withdrawn after the check above.
        }
        return Result.success()
    }

    companion object {
        private const val CHANNEL_ID = "clsdk_reminders"
        private const val KEY_NOTE = "note"
        private const val KEY_CALLER = "caller"
        private const val KEY_NUMBER = "number"
        private const val KEY_COLOR = "color"

        fun schedule(context: Context, atMillis: Long, note: String, caller: String, number: String, color: Int) {
            val request = OneTimeWorkRequestBuilder<ReminderWorker>()
                .setInitialDelay((atMillis - System.currentTimeMillis()).coerceAtLeast(0), TimeUnit.MILLISECONDS)
                .setInputData(workDataOf(KEY_NOTE to note, KEY_CALLER to caller, KEY_NUMBER to number, KEY_COLOR to color))
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
