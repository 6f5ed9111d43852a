package com.sms.messages.messanger.mmsmessages.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.Constant
import com.sms.messages.messanger.mmsmessages.common.util.TypefaceUtil
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity
import com.sms.messages.messanger.mmsmessages.receiver.CopyOTPReceiver
import com.sms.messages.messanger.mmsmessages.receiver.MarkReadReceiver
import com.sms.messages.messanger.mmsmessages.receiver.MarkSeenReceiver
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository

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
    private val messageRepo: MessageRepository
) {

    companion object {
        const val MESSAGES_CHANNEL_ID = "notifications_default"
        const val BACKUP_RESTORE_CHANNEL_ID = "notifications_backup_restore"
        private const val TAG_FAILED = "failed"
        private const val MAX_LINES = 5
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Shows the unread, unseen messages of the conversation, or removes its notification when
     * there are none (or the conversation is muted or blocked). Tapping opens the conversation,
     * dismissing marks it seen; it offers mark-read and, when the last message holds a code,
     * copying it.
     */
    fun update(threadId: Long) {
        val conversation = conversationRepo.getConversation(threadId)
        val messages = messageRepo.getUnreadUnseenMessages(threadId)
        if (conversation == null || conversation.muted || conversation.blocked || messages.isEmpty()) {
            notificationManager.cancel(threadId.toInt())
            return
        }

        createChannel(MESSAGES_CHANNEL_ID, R.string.Message_notification_channel_name, NotificationManager.IMPORTANCE_HIGH)
        val last = messages.maxByOrNull { it.date } ?: return
        val style = NotificationCompat.InboxStyle()
        messages.sortedBy { it.date }.takeLast(MAX_LINES).forEach { style.addLine(it.body) }

        val builder = NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications_24)
            .setColor(ContextCompat.getColor(context, R.color.themeColor))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentTitle(conversation.title)
            .setContentText(last.body)
            .setStyle(style)
            .setNumber(messages.size)
            .setWhen(last.date)
            .setAutoCancel(true)
            .setContentIntent(conversationIntent(threadId))
            .setDeleteIntent(receiverIntent(MarkSeenReceiver::class.java, threadId))
            .addAction(0, context.getString(R.string.rpreply_menu_read), receiverIntent(MarkReadReceiver::class.java, threadId))
        TypefaceUtil.otpFind(last.body)?.let { otp ->
            val copy = Intent(context, CopyOTPReceiver::class.java).putExtra("threadId", threadId).putExtra("otp", otp)
            builder.addAction(0, context.getString(R.string.otp_copy), PendingIntent.getBroadcast(
                context, threadId.toInt(), copy, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
        }
        notificationManager.notify(threadId.toInt(), builder.build())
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
