/*
 * The server's reply to an ad data upload; only ok is read.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata

data class ApiResponse(
    val ok: Boolean,
)
