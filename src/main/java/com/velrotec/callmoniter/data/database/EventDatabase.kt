/*
 * Gives the module one database per process: getInstance opens it with the application context on
 * the first call, and every later call returns that same instance.
 */
package com.velrotec.callmoniter.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velrotec.callmoniter.domain.entity.Event

/** The caller-ID module's store: one row per call in the events table. */
@Database(entities = [Event::class], version = 1, exportSchema = false)
abstract class EventDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        private var INSTANCE: EventDatabase? = null

        fun getInstance(context: Context): EventDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both passed the first check
                // still build only one database.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    EventDatabase::class.java,
                    "velrotec_events_database"
                ).build().also { INSTANCE = it }
            }
    }
}
