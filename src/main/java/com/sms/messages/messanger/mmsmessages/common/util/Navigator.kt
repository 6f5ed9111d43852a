package com.sms.messages.messanger.mmsmessages.common.util

import android.app.Activity
import android.app.role.RoleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Telephony

import com.sms.messages.messanger.mmsmessages.feature.Activities.HomePage
import com.sms.messages.messanger.mmsmessages.feature.backup.BackupActivity
import com.sms.messages.messanger.mmsmessages.feature.billing.SubscriptionActivity
import com.sms.messages.messanger.mmsmessages.feature.blocking.BlockingActivity
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity
import com.sms.messages.messanger.mmsmessages.feature.conversationinfo.ConversationInfoActivity
import com.sms.messages.messanger.mmsmessages.feature.gallery.GalleryActivity
import com.sms.messages.messanger.mmsmessages.feature.notificationprefs.NotificationPrefsActivity
import com.sms.messages.messanger.mmsmessages.feature.scheduled.ScheduledActivity
import com.sms.messages.messanger.mmsmessages.feature.settings.SettingsActivity
import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager

import javax.inject.Inject

/**
 * Starts the app's screens and the outside pages it links to. The injected context is the
 * application, so intents started from it run in a new task.
 */
class Navigator @Inject constructor(
    private val context: Context,
    private val myNotificationManager: MyNotificationManager,
    private val permissions: PermissionManager
) {

    companion object {
        private const val REQUEST_DEFAULT_SMS = 42
    }

    private fun startActivity(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun showMainScreen() {
        startActivity(Intent(context, HomePage::class.java))
    }

    /**
     * Opens a conversation; [query] is the search text to highlight in it.
     */
    fun showConversation(threadId: Long, query: String? = null) {
        startActivity(
            Intent(context, ComposeActivity::class.java)
                .putExtra("threadId", threadId)
                .putExtra("query", query)
                .putExtra(Constant.INTENT_NOT_FROM_CDO, true)
        )
    }

    /**
     * A new message with [body] already typed (e.g. a forwarded message).
     */
    fun showCompose(body: String) {
        startActivity(
            Intent(context, ComposeActivity::class.java)
                .putExtra(Intent.EXTRA_TEXT, body)
                .putExtra(Constant.INTENT_NOT_FROM_CDO, true)
        )
    }

    fun showConversationInfo(threadId: Long) {
        startActivity(Intent(context, ConversationInfoActivity::class.java).putExtra("threadId", threadId))
    }

    fun showMedia(partId: Long) {
        startActivity(Intent(context, GalleryActivity::class.java).putExtra("partId", partId))
    }

    fun showBackup() {
        startActivity(Intent(context, BackupActivity::class.java))
    }

    fun showScheduled() {
        startActivity(Intent(context, ScheduledActivity::class.java))
    }

    fun showBlockedConversations() {
        startActivity(Intent(context, BlockingActivity::class.java))
    }

    fun showSettings() {
        startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * The notification settings of a conversation, or of the whole app with threadId 0.
     */
    fun showNotificationSettings(threadId: Long = 0L) {
        startActivity(Intent(context, NotificationPrefsActivity::class.java).putExtra("threadId", threadId))
    }

    fun showSubscription() {
        startActivity(Intent(context, SubscriptionActivity::class.java))
    }

    fun makePhoneCall(address: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$address")))
    }

    /**
     * The contacts app's "new contact" form with [address] as the phone number.
     */
    fun addContact(address: String) {
        startActivity(
            Intent(Intent.ACTION_INSERT)
                .setType(ContactsContract.Contacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.PHONE, address)
        )
    }

    /**
     * The system share sheet with a link to the app's store listing.
     */
    fun shareApp() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${context.packageName}")
        startActivity(Intent.createChooser(send, null))
    }

    /**
     * Throws ActivityNotFoundException when nothing can open a web page; callers catch it.
     */
    fun showTerms() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(UtilsData.t_c_url)))
    }

    fun showPrivacyPolicy() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(UtilsData.privacy_url)))
    }

    /**
     * Opens the store listing of this app (or of [packageName]) in the store app, or in the browser
     * when no store app is installed.
     */
    fun showRateUsPlayStore(packageName: String = context.packageName) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Asks the system to make this app the default SMS app: the SMS role request from Android 10,
     * the change-default dialog before it. The answer comes back to the activity's
     * onActivityResult with [REQUEST_DEFAULT_SMS].
     */
    fun showDefaultSmsDialog(activity: Activity) {
        val roleManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) activity.getSystemService(RoleManager::class.java) else null
        val intent = if (roleManager != null) {
            roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
        } else {
            Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT)
                .putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, activity.packageName)
        }
        try {
            activity.startActivityForResult(intent, REQUEST_DEFAULT_SMS)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
