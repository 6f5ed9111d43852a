package com.sms.messages.messanger.mmsmessages.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * What happened to an MMS, as the MMS receivers and the sender report it.
 */
sealed class MmsEvent {
    data class SendFailed(val reason: String) : MmsEvent()
    object Sent : MmsEvent()
    object Received : MmsEvent()
}

/**
 * Carries MMS events from the receivers and the sender to the screens that are open; an event
 * nobody collects is dropped.
 */
object MmsEventBus {

    private val mutableEvents = MutableSharedFlow<MmsEvent>(extraBufferCapacity = 16)

    val events: SharedFlow<MmsEvent> = mutableEvents.asSharedFlow()

    fun post(event: MmsEvent) {
        mutableEvents.tryEmit(event)
    }
}
