package com.gallanor.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gallanor.model.PermissionEntity

@Dao
interface PermissionDao {

    /** The stored record, or null before one was written. */
    @Query("SELECT * FROM permissions LIMIT 1")
    suspend fun getPermissionData(): PermissionEntity?

    /** Writes the record, replacing the one with the same unique_user_id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entity: PermissionEntity)
}
