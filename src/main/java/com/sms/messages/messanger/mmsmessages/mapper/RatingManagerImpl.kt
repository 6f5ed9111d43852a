package com.sms.messages.messanger.mmsmessages.mapper

import com.f2prateek.rx.preferences2.RxSharedPreferences
import javax.inject.Inject

/** Keeps the rating prompt's state in the app's preferences. */
class RatingManagerImpl @Inject constructor(
    @Suppress("unused") private val rxPrefs: RxSharedPreferences
) : RatingManager
