package com.sms.messages.messanger.mmsmessages.repository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sms.messages.messanger.mmsmessages.model.ScheduledMessage
import com.sms.messages.messanger.mmsmessages.receiver.SendScheduledMessageReceiver
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Messages the user scheduled. Each is kept in Realm with an alarm that wakes
 * SendScheduledMessageReceiver at its time (alarms are set again after a reboot).
 */
@Singleton
class ScheduledMessageRepository @Inject constructor(private val context: Context) {

    fun saveScheduledMessage(
        date: Long,
        subId: Int,
        recipients: List<String>,
        sendAsGroup: Boolean,
        body: String,
        attachments: List<String>
    ) {
        val id = Realm.getDefaultInstance().use { realm ->
            var newId = 0L
            realm.executeTransaction {
                newId = (realm.where(ScheduledMessage::class.java).max("id")?.toLong() ?: 0L) + 1
                realm.copyToRealmOrUpdate(ScheduledMessage(
                    id = newId,
                    date = date,
                    subId = subId,
                    recipients = RealmList<String>().apply { addAll(recipients) },
                    sendAsGroup = sendAsGroup,
                    body = body,
                    attachments = RealmList<String>().apply { addAll(attachments) }
                ))
            }
            newId
        }
        schedule(id, date)
    }

    /** The scheduled messages, live, the soonest first. */
    fun getScheduledMessages(): RealmResults<ScheduledMessage> = Realm.getDefaultInstance()
        .where(ScheduledMessage::class.java)
        .sort("date", Sort.ASCENDING)
        .findAll()

    /** An unmanaged copy of a scheduled message, or null. */
    fun getScheduledMessage(id: Long): ScheduledMessage? = Realm.getDefaultInstance().use { realm ->
        realm.where(ScheduledMessage::class.java).equalTo("id", id).findFirst()?.let { realm.copyFromRealm(it) }
    }

    fun deleteScheduledMessage(id: Long) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                realm.where(ScheduledMessage::class.java).equalTo("id", id).findFirst()?.deleteFromRealm()
            }
        }
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent(id))
    }

    /** Sets the alarms of all scheduled messages again (alarms do not survive a reboot). */
    fun rescheduleAll() {
        val messages = Realm.getDefaultInstance().use { realm ->
            realm.where(ScheduledMessage::class.java).sort("date", Sort.ASCENDING).findAll().map { it.id to it.date }
        }
        messages.forEach { (id, date) -> schedule(id, date) }
    }

    private fun pendingIntent(id: Long): PendingIntent = PendingIntent.getBroadcast(
        context,
        id.toInt(),
        Intent(context, SendScheduledMessageReceiver::class.java).putExtra(SendScheduledMessageReceiver.EXTRA_ID, id),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private fun schedule(id: Long, date: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val exact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()
        if (exact) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date, pendingIntent(id))
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date, pendingIntent(id))
        }
    }
}
