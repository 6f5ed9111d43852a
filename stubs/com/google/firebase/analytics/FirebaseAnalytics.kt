// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no registry here serves.
// Nothing leaves the device: each logged event is kept, in order, in an in-memory list that a run or a test
// can read back through FirebaseAnalytics.loggedEvents.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.Collections

class FirebaseAnalytics private constructor() {

    /** One logged event: its name and a copy of its parameters. */
    class LoggedEvent(val name: String, val params: Bundle?) {
        override fun toString() = "$name$params"
    }

    fun logEvent(name: String, params: Bundle?) {
        val event = LoggedEvent(name, params?.let { Bundle(it) })
        events.add(event)
        Log.d("FirebaseAnalytics", "logEvent $event")
    }

    companion object {
        internal val instance = FirebaseAnalytics()
        private val events: MutableList<LoggedEvent> = Collections.synchronizedList(mutableListOf())

        /** The events logged so far in this process, oldest first. */
        @JvmStatic
        val loggedEvents: List<LoggedEvent> get() = synchronized(events) { events.toList() }

        // The context is not touched: callers get the instance from field initialisers, before an
        // Activity has its base context.
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
