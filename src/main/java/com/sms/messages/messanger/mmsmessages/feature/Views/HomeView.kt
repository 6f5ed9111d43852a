/*
 * Defines the home screen's side of the MainState contract: the caller invokes the command methods
 * to change the screen, and subscribes to the Observable properties to receive user actions.
 * Conversations are passed around as Long thread ids, singly or in lists. Streams carrying Unit
 * only signal that something happened and carry no data.
 */
package com.sms.messages.messanger.mmsmessages.feature.Views

import android.content.Intent

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import com.sms.messages.messanger.mmsmessages.feature.states.MainState

import io.reactivex.Observable

interface HomeView : RpViewContract<MainState> {

    fun requestDefaultSms()

    fun drawerclose()

    fun themeChanged()

    fun clearSearch()

    fun requestPermissions()

    fun clearSelection()

    fun requestDefaultinMain()

    fun showArchivedSnackbar(): Unit

    fun showDeleteDialog(conversations: List<Long>)

    /**
     * The block flag travels with the same id list, so one method covers both values of the flag.
     */
    fun showBlockingDialog(conversations: List<Long>, block: Boolean)

    fun openConversation(threadId: Long)

    fun showDefaultSMSPermission()

    fun showLanguage()
    fun showConsent()
    fun refreshItem(threadId: Long)

    fun exitApp()

    fun drawerevent(value: Boolean)

    val composeIntent: Observable<Unit>

    val drawerOpenIntent: Observable<Boolean>

    /**
     * Star-projected, so subscribers can react to an emission but cannot read a typed value from
     * it.
     */
    val homeIntent: Observable<*>

    val activityResumedIntent: Observable<Boolean>

    val conversationsSelectedIntent: Observable<List<Long>>

    val confirmDeleteIntent: Observable<List<Long>>

    val conversationClick: Observable<Long>
    val conversationFavClick: Observable<Long>

    /**
     * Each emission pairs a Long conversation id with an Int whose meaning this contract leaves
     * open.
     */
    val swipeConversationIntent: Observable<Pair<Long, Int>>

    val navigationIntent: Observable<NavItem>

    val snackbarButtonIntent: Observable<Unit>

    val undoArchiveIntent: Observable<Unit>

    val syncMessages: Observable<Unit>

    val premiumIntent: Observable<Unit>

    val defaultSmsIntent: Observable<Unit>

    val queryChangedIntent: Observable<CharSequence>

    // Options Menu Items
    val optionsItemIntent: Observable<Int>


    val onNewIntentIntent: Observable<Intent>

}
