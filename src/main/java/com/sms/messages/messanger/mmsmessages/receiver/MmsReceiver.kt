package com.sms.messages.messanger.mmsmessages.receiver

import com.android.mms.transaction.PushReceiver

/**
 * WAP_PUSH_DELIVER: an MMS notification arrived. The MMS library stores it and downloads the
 * message; MmsReceivedReceiver then copies it into the app.
 */
class MmsReceiver : PushReceiver()
