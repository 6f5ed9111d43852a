package com.sms.messages.messanger.mmsmessages.feature.settings

/**
 * The settings screen: each row's value as Preferences keeps it. nightMode is an index of
 * R.array.night_modes (3 = automatic, between nightStart and nightEnd, minutes of the day);
 * textSize, sendDelay and mmsSize are indexes of their arrays.
 */
data class SettingsState(
    val nightMode: Int = 0,
    val nightStart: Int = 0,
    val nightEnd: Int = 0,
    val autoColor: Boolean = false,
    val systemFont: Boolean = false,
    val textSize: Int = 1,
    val autoEmoji: Boolean = false,
    val cdo: Boolean = false,
    val sendDelay: Int = 0,
    val delivery: Boolean = false,
    val unicode: Boolean = false,
    val mobileOnly: Boolean = false,
    val mmsSize: Int = 0,
    val syncing: Boolean = false
)
