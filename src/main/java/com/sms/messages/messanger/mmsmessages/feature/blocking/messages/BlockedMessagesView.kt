/*
 * Contract between the blocked conversations presenter and its controller: observables carry user
 * actions in, and the functions carry commands out.
 */
package com.sms.messages.messanger.mmsmessages.feature.blocking.messages

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

import io.reactivex.Observable

interface BlockedMessagesView : RpViewContract<BlockedMessagesState> {

    fun conversationClicks(): Observable<Long>
    fun selectionChanges(): Observable<List<Long>>
    fun optionsItemIntent(): Observable<Int>
    fun confirmDeleteIntent(): Observable<List<Long>>

    /**
     * block false asks to unblock.
     */
    fun showBlockingDialog(conversations: List<Long>, block: Boolean)
    fun showDeleteDialog(conversations: List<Long>)
    fun clearSelection()
}
