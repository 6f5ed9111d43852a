/*
 * Tells whether an MMS part's content type is a video type.
 */
package com.sms.messages.messanger.mmsmessages.extensions

import com.google.android.mms.ContentType

import com.sms.messages.messanger.mmsmessages.model.MmsPart

fun MmsPart.isVideo(): Boolean = ContentType.isVideoType(type)
