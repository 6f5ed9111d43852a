/*
 * Defines an ad that is preloaded with a unit id and name, reports load, click or failure through
 * callbacks, supplies its view, and is destroyed when no longer needed.
 */
package com.sms.messages.messanger.mmsmessages.ad

import android.content.Context
import android.view.View

interface AdWrapper {

    fun destroy()

    fun preload(
        context: Context,
        adUnitId: String,
        adUnitName: String,
        onLoaded: () -> Unit,
        onAdsClick: () -> Unit,
        onFailed: (String, ) -> Unit,
        isPreLoad: Boolean = false
    )

    fun getAdView(context: Context):View?
}
