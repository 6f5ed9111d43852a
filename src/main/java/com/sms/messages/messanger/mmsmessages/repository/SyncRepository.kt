package com.sms.messages.messanger.mmsmessages.repository

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.Telephony
import androidx.core.content.ContextCompat
import com.sms.messages.messanger.mmsmessages.model.Contact
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.model.MmsPart
import com.sms.messages.messanger.mmsmessages.model.Recipient
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository.Companion.sameAddress
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository.Companion.tryOrNullLogged
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.realm.Realm
import io.realm.RealmList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Copies the device's SMS/MMS store (threads, their recipients, messages and MMS parts) and the
 * contacts that match the recipients into Realm. What only the app keeps about a conversation
 * (archived, pinned, blocked, spam, draft, name) survives a sync.
 */
@Singleton
class SyncRepository @Inject constructor(
    private val context: Context,
    private val conversationRepo: ConversationRepository
) {

    sealed class SyncProgress {
        object Idle : SyncProgress()
        data class Running(val max: Int, val progress: Int, val indeterminate: Boolean) : SyncProgress()
    }

    private val progress: BehaviorSubject<SyncProgress> = BehaviorSubject.createDefault(SyncProgress.Idle)
    private val running = AtomicBoolean(false)

    /** Idle, or how far the running sync is. */
    val syncProgress: Observable<SyncProgress> = progress

    /**
     * Copies the whole store; runs on the calling thread (not the main one) and does nothing while
     * another sync runs or without READ_SMS.
     */
    fun syncMessages() {
        if (!hasPermission(Manifest.permission.READ_SMS)) return
        if (!running.compareAndSet(false, true)) return
        try {
            progress.onNext(SyncProgress.Running(0, 0, true))
            val addresses = readCanonicalAddresses()
            val threads = readThreads()
            val contacts = conversationRepo.readContacts()
            val messages = readSms(SMS_MESSAGES, SMS_MESSAGES_ARGS) + readMms(MMS_MESSAGES, MMS_MESSAGES_ARGS)
            val total = messages.size

            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val storedContacts = contacts.map { realm.copyToRealmOrUpdate(it) }
                    val keys = storedContacts.map { it.lookupKey }.toSet()
                    realm.where(Contact::class.java).findAll().filter { it.lookupKey !in keys }.forEach { it.deleteFromRealm() }

                    val recipients = addresses.map { (id, address) ->
                        realm.copyToRealmOrUpdate(Recipient(id = id, address = address, contact = matchContact(address, storedContacts)))
                    }.associateBy { it.id }
                    realm.where(Recipient::class.java).findAll().filter { it.id !in recipients }.forEach { it.deleteFromRealm() }

                    val existing = realm.where(Message::class.java).findAll().associateBy { key(it.type, it.contentId) }
                    var nextId = (realm.where(Message::class.java).max("id")?.toLong() ?: 0L) + 1
                    val kept = HashSet<Long>()
                    messages.forEachIndexed { index, message ->
                        message.id = existing[key(message.type, message.contentId)]?.id ?: nextId++
                        message.parts.forEach { it.messageId = message.id }
                        kept += realm.copyToRealmOrUpdate(message).id
                        if (index % PROGRESS_STEP == 0) progress.onNext(SyncProgress.Running(total, index, false))
                    }
                    existing.values.filter { it.id !in kept }.forEach { it.deleteFromRealm() }
                    realm.where(MmsPart::class.java).findAll().filter { it.messageId !in kept }.forEach { it.deleteFromRealm() }

                    val conversations = realm.where(Conversation::class.java).findAll().associateBy { it.id }
                    val byThread = messages.groupBy { it.threadId }
                    threads.forEach { (threadId, recipientIds) ->
                        val conversation = conversations[threadId]
                            ?: realm.copyToRealmOrUpdate(Conversation(id = threadId))
                        val threadRecipients = recipientIds.mapNotNull { recipients[it] }
                        if (conversation.recipients.map { it.id } != threadRecipients.map { it.id }) {
                            // A new list rather than changing the one the UI may be reading.
                            conversation.recipients = RealmList<Recipient>().apply { addAll(threadRecipients) }
                        }
                        val threadMessages = byThread[threadId].orEmpty()
                        val last = threadMessages.maxByOrNull { it.date }
                        conversation.date = last?.date ?: 0L
                        conversation.snippet = last?.getSummary()
                        conversation.me = last?.isMe ?: false
                        conversation.unread = threadMessages.any { !it.read && !it.isMe }
                    }
                    val threadIds = threads.map { it.first }.toSet()
                    conversations.values.filter { it.id !in threadIds }.forEach { it.deleteFromRealm() }
                }
            }
            progress.onNext(SyncProgress.Running(total, total, false))
        } finally {
            running.set(false)
            progress.onNext(SyncProgress.Idle)
        }
    }

    /**
     * Copies one message of the store (content://sms/# or content://mms/#) into Realm, with its
     * conversation (made if new) brought up to date. Returns the stored message, or null when the
     * store has no such row.
     */
    fun syncMessage(uri: Uri): Message? {
        val contentId = tryOrNullLogged { ContentUris.parseId(uri) } ?: return null
        val isMms = uri.authority == "mms" || uri.toString().startsWith("content://mms/")
        val args = arrayOf(contentId.toString())
        val message = (if (isMms) readMms("_id = ?", args) else readSms("_id = ?", args)).firstOrNull() ?: return null
        conversationRepo.getOrCreateConversation(message.threadId)
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                val existing = realm.where(Message::class.java)
                    .equalTo("type", message.type)
                    .equalTo("contentId", message.contentId)
                    .findFirst()
                message.id = existing?.id ?: ((realm.where(Message::class.java).max("id")?.toLong() ?: 0L) + 1)
                message.parts.forEach { it.messageId = message.id }
                realm.copyToRealmOrUpdate(message)
                realm.where(Conversation::class.java).equalTo("id", message.threadId).findFirst()
                    ?.let { conversationRepo.updateSummary(realm, it) }
            }
        }
        return Realm.getDefaultInstance().use { realm ->
            realm.where(Message::class.java).equalTo("id", message.id).findFirst()?.let { realm.copyFromRealm(it) }
        }
    }

    /** Whether the store (drafts aside) and the app hold a different number of messages. */
    fun isOutOfSync(): Boolean {
        if (!hasPermission(Manifest.permission.READ_SMS)) return false
        val inStore = count(Telephony.Sms.CONTENT_URI, SMS_MESSAGES, SMS_MESSAGES_ARGS) +
            count(Telephony.Mms.CONTENT_URI, MMS_MESSAGES, MMS_MESSAGES_ARGS)
        val inApp = Realm.getDefaultInstance().use { it.where(Message::class.java).count() }
        return inStore != inApp
    }

    // ---------------------------------------------------------------- reading the store

    private fun count(uri: Uri, selection: String, args: Array<String>): Long = tryOrNullLogged {
        context.contentResolver.query(uri, arrayOf("_id"), selection, args, null)?.use { it.count.toLong() }
    } ?: 0L

    private fun readCanonicalAddresses(): Map<Long, String> {
        val out = LinkedHashMap<Long, String>()
        tryOrNullLogged {
            context.contentResolver.query(CANONICAL_ADDRESSES, arrayOf("_id", "address"), null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) out[cursor.getLong(0)] = cursor.getString(1).orEmpty()
            }
        }
        return out
    }

    private fun readThreads(): List<Pair<Long, List<Long>>> {
        val out = mutableListOf<Pair<Long, List<Long>>>()
        tryOrNullLogged {
            context.contentResolver.query(
                Telephony.Threads.CONTENT_URI.buildUpon().appendQueryParameter("simple", "true").build(),
                arrayOf(Telephony.Threads._ID, Telephony.Threads.RECIPIENT_IDS), null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val ids = cursor.getString(1).orEmpty().split(' ').mapNotNull { it.trim().toLongOrNull() }
                    out += cursor.getLong(0) to ids
                }
            }
        }
        return out
    }

    private fun Cursor.long(column: String): Long = getColumnIndex(column).takeIf { it >= 0 }?.let { getLong(it) } ?: 0L
    private fun Cursor.int(column: String, default: Int = 0): Int =
        getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getInt(it) } ?: default
    private fun Cursor.string(column: String): String? = getColumnIndex(column).takeIf { it >= 0 }?.let { getString(it) }

    /** SMS rows (all, or those matching the selection) as unsaved messages without an app id. */
    private fun readSms(selection: String?, args: Array<String>?): List<Message> {
        val out = mutableListOf<Message>()
        tryOrNullLogged {
            context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, selection, args, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    out += Message().apply {
                        type = Message.TYPE_SMS
                        contentId = cursor.long(Telephony.Sms._ID)
                        threadId = cursor.long(Telephony.Sms.THREAD_ID)
                        address = cursor.string(Telephony.Sms.ADDRESS).orEmpty()
                        boxId = cursor.int(Telephony.Sms.TYPE)
                        date = cursor.long(Telephony.Sms.DATE)
                        dateSent = cursor.long(Telephony.Sms.DATE_SENT)
                        read = cursor.int(Telephony.Sms.READ) != 0
                        seen = cursor.int(Telephony.Sms.SEEN) != 0
                        locked = cursor.int(Telephony.Sms.LOCKED) != 0
                        subId = cursor.int(Telephony.Sms.SUBSCRIPTION_ID, -1)
                        body = cursor.string(Telephony.Sms.BODY).orEmpty()
                        errorCode = cursor.int(Telephony.Sms.ERROR_CODE)
                        deliveryStatus = cursor.int(Telephony.Sms.STATUS, Telephony.Sms.STATUS_NONE)
                    }
                }
            }
        }
        return out
    }

    /** MMS rows with their parts and sender/recipient address, as unsaved messages without an app id. */
    private fun readMms(selection: String?, args: Array<String>?): List<Message> {
        val out = mutableListOf<Message>()
        tryOrNullLogged {
            context.contentResolver.query(Telephony.Mms.CONTENT_URI, null, selection, args, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    out += Message().apply {
                        type = Message.TYPE_MMS
                        contentId = cursor.long(Telephony.Mms._ID)
                        threadId = cursor.long(Telephony.Mms.THREAD_ID)
                        boxId = cursor.int(Telephony.Mms.MESSAGE_BOX)
                        date = cursor.long(Telephony.Mms.DATE) * 1000
                        dateSent = cursor.long(Telephony.Mms.DATE_SENT) * 1000
                        read = cursor.int(Telephony.Mms.READ) != 0
                        seen = cursor.int(Telephony.Mms.SEEN) != 0
                        locked = cursor.int(Telephony.Mms.LOCKED) != 0
                        subId = cursor.int(Telephony.Mms.SUBSCRIPTION_ID, -1)
                        subject = cursor.string(Telephony.Mms.SUBJECT).orEmpty()
                    }
                }
            }
        }
        out.forEach { message ->
            message.parts = RealmList<MmsPart>().apply { addAll(readParts(message.contentId)) }
            message.address = readMmsAddress(message.contentId, message.isMe).orEmpty()
        }
        return out
    }

    /** The parts of an MMS of the store; their messageId is set to the app's message id when stored. */
    private fun readParts(messageId: Long): List<MmsPart> {
        val out = mutableListOf<MmsPart>()
        tryOrNullLogged {
            context.contentResolver.query(
                Uri.parse("content://mms/part"), null, "${Telephony.Mms.Part.MSG_ID} = ?", arrayOf(messageId.toString()), null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    out += MmsPart(
                        id = cursor.long(Telephony.Mms.Part._ID),
                        messageId = messageId,
                        type = cursor.string(Telephony.Mms.Part.CONTENT_TYPE).orEmpty(),
                        seq = cursor.int(Telephony.Mms.Part.SEQ),
                        name = cursor.string(Telephony.Mms.Part.NAME) ?: cursor.string(Telephony.Mms.Part.FILENAME),
                        text = cursor.string(Telephony.Mms.Part.TEXT)
                    )
                }
            }
        }
        return out
    }

    /** The sender of a received MMS, or the first recipient of a sent one. */
    private fun readMmsAddress(messageId: Long, isMe: Boolean): String? {
        val wanted = if (isMe) PDU_TO else PDU_FROM
        return tryOrNullLogged {
            context.contentResolver.query(
                Uri.parse("content://mms/$messageId/addr"), arrayOf(Telephony.Mms.Addr.ADDRESS, Telephony.Mms.Addr.TYPE),
                null, null, null
            )?.use { cursor ->
                var found: String? = null
                while (found == null && cursor.moveToNext()) {
                    val address = cursor.getString(0)
                    if (cursor.getInt(1) == wanted && address != null && address != INSERT_ADDRESS_TOKEN) found = address
                }
                found
            }
        }
    }

    private fun matchContact(address: String, contacts: List<Contact>): Contact? =
        contacts.firstOrNull { contact -> contact.numbers.any { sameAddress(it.address, address) } }

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun key(type: String, contentId: Long) = "$type:$contentId"

    companion object {
        private const val PROGRESS_STEP = 50

        /** PduHeaders message types: a sent message, a notification of one to download, a downloaded one. */
        private const val PDU_SEND_REQ = 0x80
        private const val PDU_NOTIFICATION_IND = 0x82
        private const val PDU_RETRIEVE_CONF = 0x84

        /** Messages, not drafts (the app keeps drafts itself). */
        private const val SMS_MESSAGES = "type != ?"
        private val SMS_MESSAGES_ARGS = arrayOf(Telephony.Sms.MESSAGE_TYPE_DRAFT.toString())

        /** Messages (sent, received, or waiting for download), not drafts nor delivery or read reports. */
        private const val MMS_MESSAGES = "msg_box != ? AND (m_type IS NULL OR m_type IN (?, ?, ?))"
        private val MMS_MESSAGES_ARGS = arrayOf(
            Telephony.Mms.MESSAGE_BOX_DRAFTS.toString(),
            PDU_SEND_REQ.toString(), PDU_NOTIFICATION_IND.toString(), PDU_RETRIEVE_CONF.toString()
        )

        private val CANONICAL_ADDRESSES: Uri = Uri.parse("content://mms-sms/canonical-addresses")

        /** PduHeaders.FROM and PduHeaders.TO, the addr table's types of a sender and a recipient. */
        private const val PDU_FROM = 0x89
        private const val PDU_TO = 0x97
        private const val INSERT_ADDRESS_TOKEN = "insert-address-token"
    }
}
