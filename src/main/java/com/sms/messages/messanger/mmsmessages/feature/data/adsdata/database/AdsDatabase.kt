/*
 * Single Room database holding ad_data rows, with SyncState mapped through Converters; getDatabase
 * hands out one shared instance built from the application context.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataEntity
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.Converters

@Database(entities = [AdsDataEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AdsDatabase : RoomDatabase() {

    abstract fun adDataDao(): AdsDataDao

    companion object {
        @Volatile
        private var INSTANCE: AdsDatabase? = null

        fun getDatabase(context: Context): AdsDatabase {
            // Double-checked locking: the volatile field is read without a lock first, then
            // rechecked inside synchronized so concurrent first calls build only one database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AdsDatabase::class.java,
                    "ads_data_database"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
