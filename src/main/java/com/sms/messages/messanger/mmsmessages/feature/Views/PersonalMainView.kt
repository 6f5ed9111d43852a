/*
 * Defines a second conversation-list screen bound to MainState, close to OtherMainView but adding
 * readAll and a swipe stream, and lacking the new-intent, home and sort streams. Commands go in
 * through methods, and user events come out as Observables from getter methods.
 */
package com.sms.messages.messanger.mmsmessages.feature.Views

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import com.sms.messages.messanger.mmsmessages.feature.states.MainState
import com.sms.messages.messanger.mmsmessages.model.Conversation

import io.reactivex.Observable
import io.realm.RealmResults

interface PersonalMainView : RpViewContract<MainState> {
    // Misc.

    fun selectionAll(conversations: RealmResults<Conversation>)
    fun previoussorting()
    fun readAll()
    fun themeChanged()
    fun Showsorting()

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

    /**
     * Each emission pairs a Long conversation id with an Int whose meaning this contract leaves
     * open.
     */
    fun getSwipeConversationIntent(): Observable<Pair<Long, Int>>

    fun getSnackbarButtonIntent(): Observable<Unit>

    fun getUndoArchiveIntent(): Observable<Unit>

    // Toolbar Intents
    fun getOptionsItemIntent(): Observable<Int>
    fun getOptionsItemIntentclick(): Observable<Int>


}
