/*
 * Callback for a delete dialog that reports the chosen action as an integer code.
 */
package com.sms.messages.messanger.mmsmessages.feature.fragments

interface deletedialogListner {
    fun onListener(typeAction: Int)
}
