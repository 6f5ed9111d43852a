/*
 * Uploads stored ad impression rows to a server in the background. enqueue schedules one unique
 * run that needs a network connection. doWork first purges rows older than a week. It then takes
 * pending rows one at a time, fills in a missing app set ID and country code, marks the row
 * SYNCING, sends it, and marks it SYNCED or FAILED. Any failed send ends the run with a retry, so
 * WorkManager runs the whole pass again later with backoff.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Tasks
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import com.sms.messages.messanger.mmsmessages.feature.data.APIClient
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database.AdsDataDao
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database.AdsDatabase
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.SyncState
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.toRequest
import com.sms.messages.messanger.mmsmessages.injection.getAppComponent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AdsDataWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Both lateinit fields are filled by the inject call at the start of doWork; reading either
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adsDatabase: AdsDatabase

    @Inject
    lateinit var apiClient: APIClient

    companion object {

        fun enqueue(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // With EXPONENTIAL backoff starting at 10 seconds, each Result.retry waits about 10,
            // then 20, then 40 seconds and so on before the next attempt.
            val request = OneTimeWorkRequest.Builder(AdsDataWorker::class.java)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build()

            // KEEP means that while a run named ad_impression_sync is still enqueued or running,
            // later calls do nothing, so many impressions can call enqueue without stacking
            // workers.
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniqueWork("ad_impression_sync", ExistingWorkPolicy.KEEP, request)
        }

    }

    override suspend fun doWork(): Result {
        // This must run before adsDatabase or apiClient is touched.
        getAppComponent().inject(this)

        val adsDao: AdsDataDao = adsDatabase.adDataDao()

        // Delete entries older than 7 days
        val sevenDaysAgoMillis = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
        // 7 * 24 * 60 * 60 * 1000L is 604,800,000 ms. The purge runs before the network check, so
        // it happens even on offline runs.
        adsDao.deleteOlderThan(sevenDaysAgoMillis)

        // When offline, nothing is sent and WorkManager reruns the worker after the backoff delay.
        if (!UtilsData.isNetworkAvailable(applicationContext))
            return Result.retry()

        var entity = adsDao.getNextPending()

        // The loop ends only when getNextPending returns null, so marking a row SYNCED must take
        // it out of what getNextPending returns, or the same row is sent again.
        while (entity != null) {
            // fetch appSetId if missing
            if (entity.appSetId!!.isEmpty()) {
                // The ID is awaited so that this send carries it; it is stored in preferences and
                // on the row only when the task succeeds.
                val info: AppSetIdInfo? = try {
                    Tasks.await(AppSet.getClient(context).appSetIdInfo)
                } catch (e: Exception) {
                    // A failed lookup does not stop the send; the row goes out with its appSetId
                    // still empty.
                    null
                }
                if (info != null) {
                    UserDataPref.appSetID= info.id
                    entity.appSetId = info.id
                }
            }
            // The !! checks on appSetId and userCountryCode sit outside the try, so a null there
            // is not turned into a FAILED row by the catch below.
            if (entity.userCountryCode!!.isEmpty()) {
                UserDataPref.userDatum
                // The row takes whatever the saved isoCode holds, even if that is empty.
                entity.userCountryCode = UserDataPref.isoCode

            }

            try {
                // The row is recorded as in flight before the request starts.
                adsDao.updateSyncState(entity.id, SyncState.SYNCING)

                val response = apiClient.adsApi.sendData(entity.toRequest())

                // A null body makes the !! throw, which lands in the catch and is handled like any
                // other failure.
                if (response.body()!!.ok) {
                    adsDao.updateSyncState(entity.id, SyncState.SYNCED)
                } else {
                    // The retry count is the value loaded with this row plus one, so 2 becomes 3.
                    // Returning here leaves the later rows for the next run.
                    adsDao.updateSyncState(entity.id, SyncState.FAILED, retry = entity.retryCount + 1)
                    return Result.retry()
                }
            } catch (e: Exception) {
                adsDao.updateSyncState(entity.id, SyncState.FAILED,
                    retry = entity.retryCount + 1
                )
                return Result.retry()
            }

            entity = adsDao.getNextPending()
        }

        // This is reached once no pending row is left, including when there were none to begin
        // with.
        return Result.success()
    }
}
