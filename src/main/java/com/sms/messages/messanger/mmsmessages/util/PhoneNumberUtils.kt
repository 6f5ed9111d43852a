package com.sms.messages.messanger.mmsmessages.util

import android.content.Context

import javax.inject.Inject

/**
 * Phone number helpers for the fragment screens (BaseFragment).
 */
class PhoneNumberUtils @Inject constructor(context: Context)
