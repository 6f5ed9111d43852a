/*
 * Collapses the spam-block banner when the user scrolls the conversation upward while its popup is
 * showing.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class SpamBlockBannerScrollListener(
    private val userScrolling: Ref.BooleanRef,
    private val activity: ComposeActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The shared flag filters out scrolls the user did not make; a negative dy means the
        // content moved toward the top.
        if (userScrolling.element && dy < 0) {
            if (activity.spamBlockPopupHelper.isPopShowed()) activity.collapseBanner()
        }
    }
}
