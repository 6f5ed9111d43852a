package com.sms.messages.messanger.mmsmessages.feature.Views

import android.content.Intent

import com.sms.messages.messanger.mmsmessages.common.base.RpView
import com.sms.messages.messanger.mmsmessages.feature.states.MainState

import io.reactivex.Observable

/**
 * Renders MainState, the same state type as the other views in this package, so a change to
 * MainState reaches all of them.
 */
interface HomeView : RpView<MainState> {

    fun requestDefaultSms()

    fun drawerclose()

    fun themeChanged()

    fun clearSearch()

    fun requestPermissions()

    fun clearSelection()

    fun requestDefaultinMain()

    fun showArchivedSnackbar(): Unit

    fun showDeleteDialog(conversations: List<Long>)

    fun showBlockingDialog(conversations: List<Long>, block: Boolean)

    fun openConversation(threadId: Long)

    fun showDefaultSMSPermission()

    fun showLanguage()
    fun showConsent()
    fun refreshItem(threadId: Long)

    fun exitApp()

    fun drawerevent(value: Boolean)

    fun getComposeIntent(): Observable<Unit>

    fun getDrawerOpenIntent(): Observable<Boolean>

    /**
     * Star projection: subscribers can only react to each emission and cannot read a typed value
     * from it.
     */
    fun getHomeIntent(): Observable<*>

    fun getActivityResumedIntent(): Observable<Boolean>

    fun getConversationsSelectedIntent(): Observable<List<Long>>

    fun getConfirmDeleteIntent(): Observable<List<Long>>

    fun getConversationClick(): Observable<Long>
    fun getConversationFavClick(): Observable<Long>

    /**
     * Each emission pairs a Long with an Int, unlike the plain Long emitted by the click streams.
     */
    fun getSwipeConversationIntent(): Observable<Pair<Long, Int>>

    fun getNavigationIntent(): Observable<NavItem>

    fun getSnackbarButtonIntent(): Observable<Unit>

    fun getUndoArchiveIntent(): Observable<Unit>

    fun getSyncMessages(): Observable<Unit>

    fun getPremiumIntent(): Observable<Unit>

    fun getDefaultSmsIntent(): Observable<Unit>

    fun getQueryChangedIntent(): Observable<CharSequence>

    // Options Menu Items
    fun getOptionsItemIntent(): Observable<Int>


    fun getOnNewIntentIntent(): Observable<Intent>

}
