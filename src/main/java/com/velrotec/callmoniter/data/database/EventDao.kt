/*
 * Declares the Room data access object for the `events` table. Each row is looked up by its `id`
 * column, which callers pass as a transaction or event id. A row is created or overwritten through
 * `insertEvent`, and most other methods then set one or two columns of that row in place. Every
 * update is keyed by id, so it must follow the insert for the same id; before that it changes
 * nothing. The read queries give back whole rows, single columns or flags derived from a column.
 */
package com.velrotec.callmoniter.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.velrotec.callmoniter.domain.entity.Event

@Dao
interface EventDao {
    /**
     * Returns null when no row has this id; LIMIT 1 keeps the result to a single row.
     */
    @Query("SELECT * FROM events WHERE id = :transactionId LIMIT 1")
    suspend fun getEventById(transactionId: String): Event?

    @Query("SELECT * FROM events WHERE isSync = 0")
    suspend fun getEventsWithDataSentFalse(eventId: String): List<Event>

    /**
     * Loads the whole table into memory with no filter or ordering.
     */
    @Query("SELECT * FROM events")
    suspend fun getAllEvents(): List<Event>

    /**
     * Deleting an id that is not present removes nothing and raises no error.
     */
    @Query("DELETE FROM events WHERE id = :transactionId")
    suspend fun deleteEventById(transactionId: String)

    /**
     * A row that clashes with an existing one on a key or unique column is deleted and replaced,
     * so columns set earlier by the update methods revert to the values held in `event`.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event)

    /**
     * EXISTS yields 1 when a row with this id is present and 0 otherwise, so callers compare the
     * Int rather than getting a Boolean.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM events WHERE id = :transactionId LIMIT 1) AS value")
    suspend fun isEventExists(transactionId: String): Int

    /**
     * Sets the status and the timestamp in one statement, so the two columns change together.
     */
    @Query("UPDATE events SET adsStatus = :status, timeStamp = :time WHERE id = :transactionId")
    suspend fun updateAdsStatus(transactionId: String, status: String, time: String)

    /**
     * The unsynced query above selects rows whose isSync is 0, so passing true here takes the row
     * out of that result.
     */
    @Query("UPDATE events SET isSync = :isSync WHERE id = :transactionId")
    suspend fun updateIsSync(transactionId: String, isSync: Boolean)

    @Query("UPDATE events SET adClick = :clicked WHERE id = :eventId")
    suspend fun updateAdClick(eventId: String, clicked: String)

    @Query("UPDATE events SET ad_cache_flag = :value WHERE id = :transactionId")
    suspend fun updateAdCacheStatus(transactionId: String, value: String)

    @Query("UPDATE events SET ad_cache_flag = :value WHERE id = :transactionId")
    suspend fun updateCdoOpen(transactionId: String, value: String)

    @Query("UPDATE events SET microValueJson = :jsonData WHERE id = :transactionId")
    suspend fun updateMicroValueJson(transactionId: String, jsonData: String)

    @Query("UPDATE events SET adMobFailedTime = :time WHERE id = :transactionId")
    suspend fun updateAdMobFailedTime(transactionId: String, time: String)

    @Query("UPDATE events SET adMobShowTime = :time WHERE id = :transactionId")
    suspend fun updateAdMobShowTime(transactionId: String, time: String)

    @Query("UPDATE events SET adMobLoadedTime = :time WHERE id = :transactionId")
    suspend fun updateAdMobLoadedTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaFailedTime = :time WHERE id = :transactionId")
    suspend fun updateMetaFailedTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaShowTime = :time WHERE id = :transactionId")
    suspend fun updateMetaShowTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaLoadedTime = :time WHERE id = :transactionId")
    suspend fun updateMetaLoadedTime(transactionId: String, time: String)

    @Query("UPDATE events SET metaRequestTime = :time WHERE id = :transactionId")
    suspend fun updateMetaRequestTime(transactionId: String, time: String)

    @Query("UPDATE events SET app_lovinfailedTime = :time WHERE id = :transactionId")
    suspend fun updateAppLovinFailedTime(transactionId: String, time: String)

    @Query("UPDATE events SET app_lovinshowTime = :time WHERE id = :transactionId")
    suspend fun updateAppLovinShowTime(transactionId: String, time: String)

    @Query("UPDATE events SET app_lovinloadedTime = :time WHERE id = :transactionId")
    suspend fun updateAppLovinLoadedTime(transactionId: String, time: String)

    @Query("UPDATE events SET app_lovinrequestTime = :time WHERE id = :transactionId")
    suspend fun updateAppLovinRequestTime(transactionId: String, time: String)

    @Query("UPDATE events SET adMobRequestTime = :time WHERE id = :transactionId")
    suspend fun updateAdMobRequestTime(transactionId: String, time: String)

    /**
     * Returns null either when no row matches or when the column itself is NULL, and the caller
     * cannot tell the two apart.
     */
    @Query("SELECT adsStatus FROM events WHERE id = :transactionId")
    suspend fun getAdsStatus(transactionId: String): String?

    @Query("SELECT ad_cache_flag FROM events WHERE id = :transactionId")
    suspend fun getAdCacheFlag(transactionId: String): String?

    @Query("UPDATE events SET adShownNetwork = :adNetwork, adSHownFormat = :adType WHERE id = :transactionId")
    suspend fun updateAdShownDetails(transactionId: String, adNetwork: String, adType: String)

    /**
     * Like the other single-column updates, this affects zero rows without error when the id does
     * not exist.
     */
    @Query("UPDATE events SET adFailedError = :error WHERE id = :transactionId")
    suspend fun updateAdFailedError(transactionId: String, error: String)

    @Query("UPDATE events SET country = :country WHERE id = :transactionId")
    suspend fun updateCountry(transactionId: String, country: String)

    @Query("UPDATE events SET dayTime = :day WHERE id = :transactionId")
    suspend fun updateDayTime(transactionId: String, day: String)

    @Query("UPDATE events SET userType = :userType WHERE id = :transactionId")
    suspend fun updateUserType(transactionId: String, userType: String)

    @Query("UPDATE events SET typeOfPhone = :status WHERE id = :transactionId")
    suspend fun updatePhoneStatus(transactionId: String, status: String)

    @Query("UPDATE events SET cdoClosedTime = :time WHERE id = :transactionId")
    suspend fun updateCdoClosedTime(transactionId: String, time: String)

    /**
     * Writes both network columns at once; the two methods below set each column on its own.
     */
    @Query("UPDATE events SET internet = :internet, internetType = :internetType WHERE id = :transactionId")
    suspend fun updateInternetInfo(transactionId: String, internet: String, internetType: String)


    @Query("UPDATE events SET internet = :internet WHERE id = :transactionId")
    suspend fun updateInternet(transactionId: String, internet: String)

    @Query("UPDATE events SET internetType = :internetType WHERE id = :transactionId")
    suspend fun updateInternetType(transactionId: String, internetType: String)

    /**
     * The check is true for both a NULL column and an empty string, so a loaded time counts as set
     * only when it holds text.
     */
    @Query("SELECT (adMobLoadedTime IS NULL OR adMobLoadedTime = '') FROM events WHERE id = :transactionId")
    suspend fun isAdMobLoadedTimeEmpty(transactionId: String): Boolean

    @Query("SELECT (app_lovinloadedTime IS NULL OR app_lovinloadedTime = '') FROM events WHERE id = :transactionId")
    suspend fun isAppLovinLoadedTimeEmpty(transactionId: String): Boolean

    @Query("SELECT (metaLoadedTime IS NULL OR metaLoadedTime = '') FROM events WHERE id = :transactionId")
    suspend fun isMetaLoadedTimeEmpty(transactionId: String): Boolean

}
