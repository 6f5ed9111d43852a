/*
 * Room data-access interface for the ad_data table: rows are inserted, picked by sync state or
 * oldest-first for upload, marked with a new state, and pruned by timestamp.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataEntity
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.SyncState

@Dao
interface AdsDataDao {

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ad: AdsDataEntity)

    @Query("SELECT * FROM ad_data WHERE sync_state = :state")
    suspend fun getByState(state: SyncState): List<AdsDataEntity>

    @Query("UPDATE ad_data SET sync_state = :state WHERE id = :id")
    suspend fun updateSyncState(
        id: Long,
        state: SyncState
    )

    @Query(
        "UPDATE ad_data SET sync_state = :state, last_sync_time = :time, retry_count = :retry " +
                "WHERE id = :id"
    )
    suspend fun updateSyncState(
        id: Long,
        state: SyncState,
        time: Long = System.currentTimeMillis(),
        retry: Int = 0
    )


    /**
     * The literals match the enum names Converters stores, so renaming those constants breaks this
     * query; returns null when no PENDING or FAILED row remains.
     */
    @Query("""
    SELECT * FROM ad_data 
    WHERE sync_state IN ('PENDING', 'FAILED') 
    ORDER BY timestamp ASC 
    LIMIT 1
""")
    suspend fun getNextPending(): AdsDataEntity?

    @Query("DELETE FROM ad_data WHERE timestamp < :olderThan")
    suspend fun deleteOlderThan(olderThan: Long)
}
