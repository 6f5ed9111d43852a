package com.sms.messages.messanger.mmsmessages.common.base

import androidx.fragment.app.Fragment

import com.sms.messages.messanger.mmsmessages.common.util.Colors
import com.sms.messages.messanger.mmsmessages.repository.ConversationRepository
import com.sms.messages.messanger.mmsmessages.repository.MessageRepository
import com.sms.messages.messanger.mmsmessages.util.PhoneNumberUtils
import com.sms.messages.messanger.mmsmessages.util.Preferences

import javax.inject.Inject

/**
 * The base of the app's fragments: what every fragment screen reads. A subclass injects itself
 * (AndroidSupportInjection.inject) when it is attached.
 */
abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var colors: Colors

    @Inject
    lateinit var conversationRepo: ConversationRepository

    @Inject
    lateinit var messageRepo: MessageRepository

    @Inject
    lateinit var phoneNumberUtils: PhoneNumberUtils

    @Inject
    lateinit var prefs: Preferences
}
