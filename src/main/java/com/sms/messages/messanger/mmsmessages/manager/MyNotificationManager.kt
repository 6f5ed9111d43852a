package com.sms.messages.messanger.mmsmessages.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.Constant
import com.sms.messages.messanger.mmsmessages.common.util.TypefaceUtil
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity
import com.sms.messages.messanger.mmsmessages.feature.rpreply.RPReplyActivity
import com.sms.messages.messanger.mmsmessages.model.Conversation
import com.sms.messages.messanger.mmsmessages.model.Message
import com.sms.messages.messanger.mmsmessages.receiver.CopyOTPReceiver
import com.sms.messages.messanger.mmsmessages.receiver.DeleteMessagesReceiver
import com.sms.messages.messanger.mmsmessages.receiver.MarkReadReceiver
import com.sms.messages.messanger.mmsmessages.receiver.MarkSeenReceiver
import com.sms.messages.messanger.mmsmessages.receiver.RemoteMessagingReceiver
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's notifications and their channels: one notification per conversation with unread
 * messages, one per conversation whose message could not be sent, and the backup restore
 * progress.
 */
@Singleton
class MyNotificationManager @Inject constructor(
    private val context: Context,
    private val conversationRepo: ConversationRepository,
    private val messageRepo: MessageRepository,
    private val prefs: Preferences
) {

    companion object {
        const val MESSAGES_CHANNEL_ID = "notifications_default"
        const val BACKUP_RESTORE_CHANNEL_ID = "notifications_backup_restore"
        private const val TAG_FAILED = "failed"
        private const val MAX_LINES = 5
        private const val WAKE_MILLIS = 5000L
        private val VIBRATE_PATTERN = longArrayOf(0, 200, 0, 200)

        // R.array.notification_preview_options
        private const val PREVIEW_ALL = 0
        private const val PREVIEW_NONE = 2

        // R.array.notification_actions
        private const val ACTION_READ = 1
        private const val ACTION_REPLY = 2
        private const val ACTION_CALL = 3
        private const val ACTION_DELETE = 4
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Shows the unread, unseen messages of the conversation, or removes its notification when
     * there are none (or the conversation is muted or blocked, or its notifications are off). The
     * conversation's settings choose the preview, wake, vibration and sound; the app-wide ones the
     * three buttons. Tapping opens the conversation, dismissing marks it seen; when the last
     * message holds a code it offers copying it. [popup] (a new message) also opens the
     * quick-reply popup when that setting is on.
     */
    fun update(threadId: Long, popup: Boolean = false) {
        val conversation = conversationRepo.getConversation(threadId)
        val messages = messageRepo.getUnreadUnseenMessages(threadId)
        if (conversation == null || conversation.muted || conversation.blocked || messages.isEmpty() ||
            !prefs.notifications(threadId).get()) {
            notificationManager.cancel(threadId.toInt())
            return
        }

        createChannel(MESSAGES_CHANNEL_ID, R.string.Message_notification_channel_name, NotificationManager.IMPORTANCE_HIGH)
        val last = messages.maxByOrNull { it.date } ?: return
        val count = context.resources.getQuantityString(R.plurals.notification_new_messages, messages.size, messages.size)
        val preview = prefs.notificationPreviews(threadId).get()

        val builder = NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications_24)
            .setColor(ContextCompat.getColor(context, R.color.themeColor))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(if (preview == PREVIEW_NONE) context.getString(R.string.app_name) else conversation.title)
            .setContentText(count)
            .setNumber(messages.size)
            .setWhen(last.date)
            .setAutoCancel(true)
            .setContentIntent(conversationIntent(threadId))
            .setDeleteIntent(receiverIntent(MarkSeenReceiver::class.java, threadId))
        if (preview == PREVIEW_ALL) {
            val style = NotificationCompat.InboxStyle()
            messages.sortedBy { it.date }.takeLast(MAX_LINES).forEach { style.addLine(it.notificationText()) }
            builder.setContentText(last.notificationText()).setStyle(style)
        }
        if (prefs.vibration(threadId).get()) builder.setVibrate(VIBRATE_PATTERN)
        prefs.ringtone(threadId).get().takeIf { it.isNotEmpty() }?.let { builder.setSound(Uri.parse(it)) }

        val labels = context.resources.getStringArray(R.array.notification_actions)
        listOf(prefs.notifAction1, prefs.notifAction2, prefs.notifAction3).map { it.get() }.distinct().forEach { action ->
            notificationAction(action, labels[action], conversation, messages)?.let(builder::addAction)
        }
        TypefaceUtil.otpFind(last.body)?.let { otp ->
            val copy = Intent(context, CopyOTPReceiver::class.java).putExtra("threadId", threadId).putExtra("otp", otp)
            builder.addAction(0, context.getString(R.string.otp_copy), PendingIntent.getBroadcast(
                context, threadId.toInt(), copy, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
        }
        notificationManager.notify(threadId.toInt(), builder.build())

        if (prefs.wakeScreen(threadId).get()) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "${context.packageName}:notification")
                .acquire(WAKE_MILLIS)
        }
        if (popup && prefs.rpreply.get()) {
            context.startActivity(Intent(context, RPReplyActivity::class.java)
                .putExtra("threadId", threadId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** An MMS without text shows its subject, or that it holds media. */
    private fun Message.notificationText(): String =
        getSummary().ifBlank { if (isSms) "" else context.getString(R.string.media) }

    /** The button for an index of R.array.notification_actions; none for 0 (or a call without an address). */
    private fun notificationAction(action: Int, label: String, conversation: Conversation, messages: List<Message>): NotificationCompat.Action? {
        val threadId = conversation.id
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val intent = when (action) {
            ACTION_READ -> receiverIntent(MarkReadReceiver::class.java, threadId)
            ACTION_REPLY -> {
                // The typed reply is filled into the intent, so it must stay mutable.
                val reply = Intent(context, RemoteMessagingReceiver::class.java).putExtra(RemoteMessagingReceiver.EXTRA_THREAD_ID, threadId)
                val input = RemoteInput.Builder(RemoteMessagingReceiver.KEY_BODY).setLabel(context.getString(R.string.compose_hint)).build()
                val pending = PendingIntent.getBroadcast(context, threadId.toInt(), reply, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                return NotificationCompat.Action.Builder(0, label, pending).addRemoteInput(input).build()
            }
            ACTION_CALL -> {
                val address = conversation.recipients.firstOrNull()?.address ?: return null
                val call = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$address")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                PendingIntent.getActivity(context, threadId.toInt(), call, flags)
            }
            ACTION_DELETE -> {
                val delete = Intent(context, DeleteMessagesReceiver::class.java)
                    .putExtra(DeleteMessagesReceiver.EXTRA_THREAD_ID, threadId)
                    .putExtra(DeleteMessagesReceiver.EXTRA_MESSAGE_IDS, messages.map { it.id }.toLongArray())
                PendingIntent.getBroadcast(context, threadId.toInt(), delete, flags)
            }
            else -> return null
        }
        return NotificationCompat.Action(0, label, intent)
    }

    /**
     * Tells the user that a message of the conversation could not be sent.
     */
    fun notifyFailed(threadId: Long) {
        val conversation = conversationRepo.getConversation(threadId) ?: return
        createChannel(MESSAGES_CHANNEL_ID, R.string.Message_notification_channel_name, NotificationManager.IMPORTANCE_HIGH)
        val notification = NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications_24)
            .setColor(ContextCompat.getColor(context, R.color.themeColor))
            .setCategory(NotificationCompat.CATEGORY_ERROR)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(context.getString(R.string.notification_message_failed_title))
            .setContentText(context.getString(R.string.notification_message_failed_text, conversation.title))
            .setAutoCancel(true)
            .setContentIntent(conversationIntent(threadId))
            .build()
        notificationManager.notify(TAG_FAILED, threadId.toInt(), notification)
    }

    /**
     * The ongoing progress notification of a backup restore; the caller sets its progress and
     * text and posts it.
     */
    fun getNotificationForBackup(): NotificationCompat.Builder {
        createChannel(BACKUP_RESTORE_CHANNEL_ID, R.string.backup_notification_channel_name, NotificationManager.IMPORTANCE_LOW)
        return NotificationCompat.Builder(context, BACKUP_RESTORE_CHANNEL_ID)
            .setContentTitle(context.getString(R.string.backup_restoring))
            .setShowWhen(false)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_backup)
            .setColor(ContextCompat.getColor(context, R.color.themeColor))
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(0, 0, true)
            .setOngoing(true)
    }

    private fun createChannel(id: String, nameRes: Int, importance: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(id, context.getString(nameRes), importance))
        }
    }

    private fun receiverIntent(receiver: Class<*>, threadId: Long): PendingIntent {
        val intent = Intent(context, receiver).putExtra("threadId", threadId)
        return PendingIntent.getBroadcast(
            context, threadId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun conversationIntent(threadId: Long): PendingIntent {
        val intent = Intent(context, ComposeActivity::class.java)
            .putExtra("threadId", threadId)
            .putExtra(Constant.INTENT_NOT_FROM_CDO, true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context, threadId.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
