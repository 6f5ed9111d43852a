/*
 * The notification settings screen as its view model sees it: row taps and dialog choices come in
 * as streams, and the three show methods open the dialogs and the ringtone picker whose results
 * feed those streams.
 */
package com.sms.messages.messanger.mmsmessages.feature.notificationprefs

import android.net.Uri

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import com.sms.messages.messanger.mmsmessages.common.widget.PreferenceView

import io.reactivex.Observable

interface NotificationPrefsView : RpViewContract<NotificationPrefsState> {

    val preferenceClickIntent: Observable<PreferenceView>
    val previewModeSelectedIntent: Observable<Int>
    val actionsSelectedIntent: Observable<Int>
    val ringtoneSelectedIntent: Observable<String>

    fun showPreviewModeDialog()
    fun showActionDialog()
    fun showRingtonePicker(current: Uri?)
}
