/*
 * Builds the notification settings screen and turns user actions into streams for
 * NotificationPrefsViewModel, which answers with NotificationPrefsState through render. Row taps
 * go to preferenceClickIntent, and dialog choices come from the two injected RpDialog adapters. A
 * picked ringtone is pushed into ringtoneSelectedIntent from onActivityResult. Dialog items and
 * row listeners are set up in onCreate before bindView, so the view model's subscriptions find
 * them ready. render only writes checkbox states, summaries, visibility and the title.
 */
package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.base.RpDialog
import com.sms.messages.messanger.mmsmessages.common.util.MenuItem
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView
import com.sms.messages.messanger.mmsmessages.databinding.NotificationPrefsActivityBinding
import com.sms.messages.messanger.mmsmessages.databinding.SettingsSwitchWidgetBinding

import dagger.android.AndroidInjection

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * Notification settings, app-wide (no "threadId" extra) or for one conversation. The rows that
 * only exist app-wide (quick reply, notification actions) are hidden for a conversation.
 */
class NotificationPrefsActivity : BaseActivity(), NotificationPrefsView {

    companion object {
        /**
         * Identifies the ringtone picker's answer in onActivityResult.
         */
        private const val REQUEST_RINGTONE = 1
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var previewModeDialog: RpDialog

    @Inject
    lateinit var actionsDialog: RpDialog

    private lateinit var binding: NotificationPrefsActivityBinding
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[NotificationPrefsViewModel::class.java] }

    override val preferenceClickIntent: Subject<PreferenceView> = PublishSubject.create()
    /**
     * Lazy so the adapters are read only after injection has set the dialogs.
     */
    override val previewModeSelectedIntent by lazy { previewModeDialog.adapter.menuItemClicks }
    override val actionsSelectedIntent by lazy { actionsDialog.adapter.menuItemClicks }
    override val ringtoneSelectedIntent: Subject<String> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_prefs_activity)
        // The binding is made from the first child of the content view, which is the root of the
        // layout just set.
        binding = NotificationPrefsActivityBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        showBackButton(true)
        title = getString(R.string.title_notification_prefs)

        // From Android O the sound, vibration and popup of each channel are the system's settings.
        binding.notificationsO.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.VISIBLE else View.GONE
        binding.notificationsO.setOnClickListener {
            // Opens the system notification page for this app, where those per-channel settings
            // live.
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        }

        previewModeDialog.title = getString(R.string.settings_notification_previews_title)
        // Each option's position in its string array becomes its MenuItem value, so the view model
        // receives indexes rather than labels.
        previewModeDialog.adapter.data = menuItems(R.array.notification_preview_options)
        actionsDialog.title = getString(R.string.settings_notification_actions_title)
        actionsDialog.adapter.data = menuItems(R.array.notification_actions)

        (0 until binding.preferences.childCount).map(binding.preferences::getChildAt)
            .filterIsInstance<PreferenceView>()
            .filter { it.id != R.id.notificationsO }
            .forEach { row ->
                row.findViewById<View>(R.id.checkbox)?.isClickable = false
                // The notificationsO row is skipped because it has its own listener. The checkbox
                // is made unclickable so a tap always reaches this row listener, and the checked
                // state changes only when the view model renders a new one.
                row.setOnClickListener { preferenceClickIntent.onNext(row) }
            }

        viewModel.bindView(this)
    }

    /**
     * Example: an array of three labels gives MenuItems with values 0, 1 and 2.
     */
    private fun menuItems(array: Int) = resources.getStringArray(array).mapIndexed { index, label -> MenuItem(label, index) }

    private fun PreferenceView.setChecked(checked: Boolean) {
        // The checkbox view is the root of the switch widget layout, so a binding is made from it
        // on every call.
        SettingsSwitchWidgetBinding.bind(findViewById(R.id.checkbox)).checkbox.isChecked = checked
    }

    private fun PreferenceView.setSummary(summary: String) {
        findViewById<TextView>(R.id.summaryView).apply {
            text = summary
            // Made visible on every call, even when the summary is empty.
            visibility = View.VISIBLE
        }
    }

    override fun render(state: NotificationPrefsState) {
        // An empty conversation title keeps the app-wide title set in onCreate.
        if (state.conversationTitle.isNotEmpty()) title = state.conversationTitle

        // threadId 0 means the app-wide settings. For a single conversation, the quick-reply and
        // action rows are hidden together with their headings and dividers.
        val global = if (state.threadId == 0L) View.VISIBLE else View.GONE
        listOf(binding.actionsTitle, binding.action1, binding.action2, binding.action3, binding.actionsDivider,
            binding.rpreplyTitle, binding.rpreply, binding.rpreplyTapDismiss, binding.rpreplyDivider)
            .forEach { it.visibility = global }

        binding.notifications.setChecked(state.notificationsEnabled)
        binding.previews.setSummary(state.previewSummary)
        binding.wake.setChecked(state.wakeEnabled)
        binding.vibration.setChecked(state.vibrationEnabled)
        binding.ringtone.setSummary(state.ringtoneName)
        binding.action1.setSummary(state.action1Summary)
        binding.action2.setSummary(state.action2Summary)
        binding.action3.setSummary(state.action3Summary)
        binding.rpreply.setChecked(state.rpreplyEnabled)
        binding.rpreplyTapDismiss.setChecked(state.rpreplyTapDismissEnabled)
    }

    /**
     * Choices made in the dialog come back through previewModeSelectedIntent.
     */
    override fun showPreviewModeDialog() = previewModeDialog.show(this)

    override fun showActionDialog() = actionsDialog.show(this)

    override fun showRingtonePicker(current: Uri?) {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI)
            .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current)
        // The picked sound is delivered to onActivityResult under REQUEST_RINGTONE.
        startActivityForResult(intent, REQUEST_RINGTONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RINGTONE && resultCode == RESULT_OK) {
            // The silent choice comes back as no uri.
            val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            // Silence therefore reaches the view model as an empty string. A cancelled picker,
            // which does not return RESULT_OK, sends nothing.
            ringtoneSelectedIntent.onNext(uri?.toString().orEmpty())
        }
    }
}
