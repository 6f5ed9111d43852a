/*
 * Mirrors the notification preferences into NotificationPrefsState and writes taps and dialog
 * choices back to them. The constructor subscribes one stream per preference, and each stream
 * updates one state field, so the screen re-renders whenever a stored value changes. bindView
 * turns row taps into toggles or dialogs. Dialog results come back through their own intents and
 * are written to the matching preference, which in turn updates the state.
 */
package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.RpViewModel
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.util.Preferences
import com.sms.messages.messanger.mmsmessages.util.tryOrNull

import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject
import javax.inject.Named

/**
 * Each row keeps its setting in [Preferences]: for the conversation [threadId], or app-wide for 0.
 */
class NotificationPrefsViewModel @Inject constructor(
    @Named("threadId") private val threadId: Long,
    private val context: Context,
    conversationRepo: ConversationRepository,
    private val prefs: Preferences
) : RpViewModel<NotificationPrefsView, NotificationPrefsState>(NotificationPrefsState(threadId = threadId)) {

    /**
     * These five are looked up by threadId; the action and popup-reply preferences below are read
     * the same way whatever threadId is.
     */
    private val notifications = prefs.notifications(threadId)
    private val previews = prefs.notificationPreviews(threadId)
    private val wake = prefs.wakeScreen(threadId)
    private val vibration = prefs.vibration(threadId)
    private val ringtone = prefs.ringtone(threadId)
    /**
     * Maps each action row id to the preference it sets. For example, tapping action2 and then
     * choosing index 3 stores 3 in notifAction2. If another action row is tapped before choosing,
     * switchMap drops the earlier wait.
     */
    private val actions = mapOf(R.id.action1 to prefs.notifAction1, R.id.action2 to prefs.notifAction2, R.id.action3 to prefs.notifAction3)

    init {
        // App-wide settings (threadId 0) have no conversation, so the title stays empty; a
        // conversation that is not found also gives an empty title.
        if (threadId != 0L) {
            val title = conversationRepo.getConversation(threadId)?.title.orEmpty()
            newState { copy(conversationTitle = title) }
        }

        // Stored preview and action values are indexes into these arrays, turned into the labels
        // shown as summaries.
        val previewLabels = context.resources.getStringArray(R.array.notification_preview_options)
        val actionLabels = context.resources.getStringArray(R.array.notification_actions)
        disposables += notifications.asObservable().subscribe { on -> newState { copy(notificationsEnabled = on) } }
        disposables += previews.asObservable().subscribe { id -> newState { copy(previewSummary = previewLabels[id]) } }
        disposables += wake.asObservable().subscribe { on -> newState { copy(wakeEnabled = on) } }
        disposables += vibration.asObservable().subscribe { on -> newState { copy(vibrationEnabled = on) } }
        // The stored ringtone is a URI string, shown by its title.
        disposables += ringtone.asObservable().map(::ringtoneName).subscribe { name -> newState { copy(ringtoneName = name) } }
        disposables += prefs.notifAction1.asObservable().subscribe { id -> newState { copy(action1Summary = actionLabels[id]) } }
        disposables += prefs.notifAction2.asObservable().subscribe { id -> newState { copy(action2Summary = actionLabels[id]) } }
        disposables += prefs.notifAction3.asObservable().subscribe { id -> newState { copy(action3Summary = actionLabels[id]) } }
        disposables += prefs.rpreply.asObservable().subscribe { on -> newState { copy(rpreplyEnabled = on) } }
        disposables += prefs.rpreplyTapDismiss.asObservable().subscribe { on -> newState { copy(rpreplyTapDismissEnabled = on) } }
    }

    /**
     * An empty string means no ringtone and gives the none label; a lookup that yields no title
     * gives that label too.
     */
    private fun ringtoneName(uri: String): String = uri.takeIf { it.isNotEmpty() }
        ?.let { tryOrNull(false) { RingtoneManager.getRingtone(context, Uri.parse(it))?.getTitle(context) } }
        ?: context.getString(R.string.settings_ringtone_none)

    override fun bindView(view: NotificationPrefsView) {
        super.bindView(view)

        // Switch rows flip their boolean, so true becomes false. Action rows have no branch here
        // and are handled by the chain below.
        view.preferenceClickIntent
            .autoDispose(view.scope())
            .subscribe { row ->
                when (row.id) {
                    R.id.notifications -> notifications.set(!notifications.get())
                    R.id.previews -> view.showPreviewModeDialog()
                    R.id.wake -> wake.set(!wake.get())
                    R.id.vibration -> vibration.set(!vibration.get())
                    // An empty stored value opens the picker with null instead of a parsed URI.
                    R.id.ringtone -> view.showRingtonePicker(ringtone.get().takeIf { it.isNotEmpty() }?.let(Uri::parse))
                    R.id.rpreply -> prefs.rpreply.set(!prefs.rpreply.get())
                    R.id.rpreplyTapDismiss -> prefs.rpreplyTapDismiss.set(!prefs.rpreplyTapDismiss.get())
                }
            }

        // The action dialog is shared by the three buttons: a choice goes to the row that opened it.
        view.preferenceClickIntent
            .filter { row -> row.id in actions }
            .doOnNext { view.showActionDialog() }
            .switchMap { row -> view.actionsSelectedIntent.take(1).map { action -> actions.getValue(row.id) to action } }
            .autoDispose(view.scope())
            .subscribe { (pref, action) -> pref.set(action) }

        // The picked index is stored as is; the subscription in init turns it into the summary
        // label.
        view.previewModeSelectedIntent
            .autoDispose(view.scope())
            .subscribe(previews::set)

        view.ringtoneSelectedIntent
            .autoDispose(view.scope())
            .subscribe(ringtone::set)
    }
}
