package com.sms.messages.messanger.mmsmessages.repository

import android.content.ContentValues
import android.content.Context
import android.provider.Telephony
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository.Companion.tryOrNullLogged
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Backups of the device's SMS store: a JSON file of all text messages in the app's external
 * "Backups" folder, and the restore of such a file into the store (then synced into the app).
 */
@Singleton
class BackupRepository @Inject constructor(
    private val context: Context,
    private val syncRepository: SyncRepository
) {

    sealed class Progress(val indeterminate: Boolean = true) {
        object Idle : Progress()
        object Parsing : Progress()
        data class Running(val max: Int, val count: Int) : Progress(false)
        object Saving : Progress()
        object Syncing : Progress()
        object Finished : Progress(false)
    }

    private class BackupMessage(
        @SerializedName("type") val type: Int,
        @SerializedName("address") val address: String,
        @SerializedName("date") val date: Long,
        @SerializedName("dateSent") val dateSent: Long,
        @SerializedName("read") val read: Boolean,
        @SerializedName("status") val status: Int,
        @SerializedName("body") val body: String,
        @SerializedName("locked") val locked: Boolean,
        @SerializedName("subId") val subId: Int
    )

    private class Backup(
        @SerializedName("messageCount") val messageCount: Int,
        @SerializedName("messages") val messages: List<BackupMessage>
    )

    private val gson = Gson()
    private val backupSubject: BehaviorSubject<Progress> = BehaviorSubject.createDefault(Progress.Idle)
    private val restoreSubject: BehaviorSubject<Progress> = BehaviorSubject.createDefault(Progress.Idle)

    val backupProgress: Observable<Progress> = backupSubject
    val restoreProgress: Observable<Progress> = restoreSubject

    /** Where backups are written and looked for. */
    fun getBackupDirectory(): File = File(context.getExternalFilesDir(null) ?: context.filesDir, "Backups")

    /** Writes all text messages of the store to a new backup file; runs on the calling thread. */
    fun performBackup() {
        try {
            backupSubject.onNext(Progress.Running(0, 0))
            val messages = mutableListOf<BackupMessage>()
            tryOrNullLogged {
                context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, "${Telephony.Sms.DATE} ASC")?.use { cursor ->
                    val max = cursor.count
                    fun column(name: String) = cursor.getColumnIndex(name)
                    while (cursor.moveToNext()) {
                        messages += BackupMessage(
                            type = cursor.getInt(column(Telephony.Sms.TYPE)),
                            address = cursor.getString(column(Telephony.Sms.ADDRESS)).orEmpty(),
                            date = cursor.getLong(column(Telephony.Sms.DATE)),
                            dateSent = column(Telephony.Sms.DATE_SENT).takeIf { it >= 0 }?.let { cursor.getLong(it) } ?: 0L,
                            read = cursor.getInt(column(Telephony.Sms.READ)) != 0,
                            status = column(Telephony.Sms.STATUS).takeIf { it >= 0 }?.let { cursor.getInt(it) } ?: Telephony.Sms.STATUS_NONE,
                            body = cursor.getString(column(Telephony.Sms.BODY)).orEmpty(),
                            locked = column(Telephony.Sms.LOCKED).takeIf { it >= 0 }?.let { cursor.getInt(it) != 0 } ?: false,
                            subId = column(Telephony.Sms.SUBSCRIPTION_ID).takeIf { it >= 0 }?.let { cursor.getInt(it) } ?: -1
                        )
                        backupSubject.onNext(Progress.Running(max, messages.size))
                    }
                }
            } ?: return
            backupSubject.onNext(Progress.Saving)
            val dir = getBackupDirectory().apply { mkdirs() }
            val name = "backup-" + SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + ".json"
            File(dir, name).writeText(gson.toJson(Backup(messages.size, messages)))
            backupSubject.onNext(Progress.Finished)
        } finally {
            backupSubject.onNext(Progress.Idle)
        }
    }

    /**
     * Writes the messages of a backup file into the store (those already there are skipped), then
     * syncs the app; runs on the calling thread.
     */
    fun performRestore(filePath: String) {
        try {
            restoreSubject.onNext(Progress.Parsing)
            val backup = gson.fromJson(File(filePath).readText(), Backup::class.java)
            val messages = backup.messages
            messages.forEachIndexed { index, message ->
                restoreSubject.onNext(Progress.Running(messages.size, index))
                val exists = tryOrNullLogged {
                    context.contentResolver.query(
                        Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms._ID),
                        "${Telephony.Sms.ADDRESS} = ? AND ${Telephony.Sms.DATE} = ? AND ${Telephony.Sms.BODY} = ?",
                        arrayOf(message.address, message.date.toString(), message.body), null
                    )?.use { it.count > 0 }
                } ?: false
                if (!exists) {
                    val values = ContentValues().apply {
                        put(Telephony.Sms.TYPE, message.type)
                        put(Telephony.Sms.ADDRESS, message.address)
                        put(Telephony.Sms.DATE, message.date)
                        put(Telephony.Sms.DATE_SENT, message.dateSent)
                        put(Telephony.Sms.READ, if (message.read) 1 else 0)
                        put(Telephony.Sms.SEEN, 1)
                        put(Telephony.Sms.STATUS, message.status)
                        put(Telephony.Sms.BODY, message.body)
                        put(Telephony.Sms.LOCKED, if (message.locked) 1 else 0)
                        put(Telephony.Sms.SUBSCRIPTION_ID, message.subId)
                    }
                    tryOrNullLogged { context.contentResolver.insert(Telephony.Sms.CONTENT_URI, values) }
                }
            }
            restoreSubject.onNext(Progress.Syncing)
            syncRepository.syncMessages()
            restoreSubject.onNext(Progress.Finished)
        } finally {
            restoreSubject.onNext(Progress.Idle)
        }
    }
}
