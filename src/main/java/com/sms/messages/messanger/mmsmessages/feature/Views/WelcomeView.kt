/*
 * Defines a welcome screen bound to MainState that offers permission and default-SMS requests,
 * plus Boolean and Int event streams read through getter methods. Unlike the list screens, it has
 * no dialogs or conversation selection.
 */
package com.sms.messages.messanger.mmsmessages.feature.Views

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract
import com.sms.messages.messanger.mmsmessages.feature.states.MainState

import io.reactivex.Observable

interface WelcomeView : RpViewContract<MainState> {
    // Misc.
    fun themeChanged()

    fun requestDefaultSms()

    fun requestPermissions()

    fun requestStoragePermissions()

    fun clearSearch()


    fun clearSelection()


    // Intents
    fun getActivityResumedIntent(): Observable<Boolean>
    fun getLoadddata(): Observable<Boolean>

    fun nightModeSelected(): Observable<Int>
    fun LanguageClicked(): Observable<Int>

}
