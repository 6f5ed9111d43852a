/*
 * Defines a conversation-list screen bound to MainState, exposing its user events through getter
 * methods that return RxJava Observables rather than through properties. Bulk selection receives a
 * live Realm query result of Conversation, while dialogs and selection events carry lists of Long
 * ids.
 */
package com.sms.messages.messanger.mmsmessages.feature.Views

import android.content.Intent

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import com.sms.messages.messanger.mmsmessages.feature.states.MainState
import com.sms.messages.messanger.mmsmessages.model.Conversation

import io.reactivex.Observable
import io.realm.RealmResults

interface OtherMainView : RpViewContract<MainState> {
    // Misc.
    fun selectionAll(conversations: RealmResults<Conversation>)
    fun previoussorting()
    fun themeChanged()

    fun requestDefaultSms()

    fun requestPermissions()

    fun requestStoragePermissions()

    fun clearSearch()

    fun clearSelection()

    fun showArchivedSnackbar()

    // Dialogs
    fun showDeleteDialog(conversations: List<Long>)

    fun showBlockingDialog(conversations: List<Long>, block: Boolean)

    // Intents
    fun getActivityResumedIntent(): Observable<Boolean>


    fun getConversationsSelectedIntent(): Observable<List<Long>>

    fun getConfirmDeleteIntent(): Observable<List<Long>>

    fun getSnackbarButtonIntent(): Observable<Unit>

    fun getUndoArchiveIntent(): Observable<Unit>
    fun Showsorting()

    // Toolbar Intents
    fun getOptionsItemIntent(): Observable<Int>
    /**
     * A separate Int stream beside getOptionsItemIntent; both have the same element type, so the
     * type alone does not tell them apart.
     */
    fun getOptionsItemIntentclick(): Observable<Int>


    fun getOnNewIntentIntent(): Observable<Intent>

    /**
     * Star-projected, so only the fact of an emission is usable.
     */
    fun getHomeIntent(): Observable<*>
    fun getSorted(): Observable<Boolean>

}
