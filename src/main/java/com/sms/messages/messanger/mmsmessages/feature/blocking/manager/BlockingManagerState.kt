package com.sms.messages.messanger.mmsmessages.feature.blocking.manager

/**
 * What the blocking-manager screen shows. Its screen has no view model yet, so no field is read.
 */
class BlockingManagerState
