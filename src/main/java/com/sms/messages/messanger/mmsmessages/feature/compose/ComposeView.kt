/*
 * Contract between ComposeViewModel and the compose screen. Each Observable property is a user
 * action that the view model subscribes to in bindView. The functions are the commands it sends
 * back, such as opening pickers, dialogs and permission requests.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.net.Uri
import android.view.View

import androidx.core.view.inputmethod.InputContentInfoCompat

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import com.sms.messages.messanger.mmsmessages.model.Recipient

import io.reactivex.Observable

import java.util.HashMap

interface ComposeView : RpViewContract<ComposeState> {

    /**
     * true when the screen becomes visible and false when it leaves; the view model re-reads the
     * conversation on true and saves the draft on false.
     */
    val activityVisibleIntent: Observable<Boolean>
    /**
     * Maps each picked address to its lookup key; addresses that are already chips are ignored.
     */
    val chipsSelectedIntent: Observable<HashMap<String, String>>
    val chipDeletedIntent: Observable<Recipient>
    val menuReadyIntent: Observable<Unit>
    val optionsItemIntent: Observable<Int>
    val sendAsGroupIntent: Observable<Unit>
    val messageClickIntent: Observable<Long>
    val messagePartClickIntent: Observable<Long>
    val messagePartContextMenuRegistrar: Observable<View>
    val messagesSelectedIntent: Observable<List<Long>>
    val cancelSendingIntent: Observable<Long>
    val attachmentDeletedIntent: Observable<Attachment>
    val textChangedIntent: Observable<CharSequence>
    /**
     * The Boolean tells whether the user closed the banner; only true is stored.
     */
    val spamDismissedClicks: Observable<Boolean>
    /**
     * true also opens the blocking dialog after marking the conversation as spam.
     */
    val reportSpamClicks: Observable<Boolean>
    val reportUnSpamClicks: Observable<Unit>
    val reportUnBlockClicks: Observable<Unit>
    val cameraIntent: Observable<Unit>
    val galleryIntent: Observable<Unit>
    val scheduleIntent: Observable<Unit>
    val attachContactIntent: Observable<Unit>
    val notesIntent: Observable<Unit>
    val locationIntent: Observable<Unit>
    val attachmentSelectedIntent: Observable<Uri>
    val contactSelectedIntent: Observable<Uri>
    val inputContentIntent: Observable<InputContentInfoCompat>
    val scheduleSelectedIntent: Observable<Long>
    val changeSimIntent: Observable<Unit>
    val scheduleCancelIntent: Observable<Unit>
    val sendIntent: Observable<Unit>
    val backPressedIntent: Observable<Unit>
    val reciepnt: Observable<Unit>

    fun clearSelection()
    fun showDetails(details: String)
    fun requestNotes()
    fun requestDefaultSms()
    fun requestStoragePermission(requestCode: Int)
    fun requestSmsPermission()
    fun requestDatePicker()
    fun requestContact()
    fun showContacts(sharing: Boolean, chips: List<Recipient>, isNotFromCdo: Boolean)
    fun themeChanged()
    fun showKeyboard()
    fun hideKeyboard()
    /**
     * isBlock false asks to unblock.
     */
    fun showBlockingDialog(conversations: List<Long>, isBlock: Boolean)
    fun requestLocation()
    fun requestLocationPermission()
    fun requestCamera()
    fun requestGallery()
    fun setDraft(draft: String)
    fun scrollToMessage(id: Long)
    fun askAlarmReminderpermission()
    fun selctmultiple(data: Boolean)
}
