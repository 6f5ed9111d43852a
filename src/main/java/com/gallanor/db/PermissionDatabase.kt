/*
 * Opens the app's single Room database file, permission_database, which holds the permissions
 * table at schema version 2. getInstance hands out one shared instance built from the application
 * context.
 */
package com.gallanor.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.gallanor.model.PermissionEntity

@Database(entities = [PermissionEntity::class], version = 2, exportSchema = false)
abstract class PermissionDatabase : RoomDatabase() {

    abstract fun permissionDao(): PermissionDao

    companion object {
        @Volatile
        private var INSTANCE: PermissionDatabase? = null

        fun getInstance(context: Context): PermissionDatabase =
            INSTANCE ?: synchronized(this) {
                // Checked again under the companion's lock, so concurrent first calls build a
                // single database. A version-1 file is dropped and recreated empty.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    PermissionDatabase::class.java,
                    "permission_database"
                ).fallbackToDestructiveMigrationFrom(dropAllTables = true, 1) // no migration from schema 1 is kept
                    .build().also { INSTANCE = it }
            }
    }
}
