/*
 * Creates WorkManager workers by matching the requested class name against RestoreBackupWorker and
 * AdsDataWorker and passing through the context and parameters. Any other name returns null, so
 * WorkManager falls back to its default creation.
 */
package com.sms.messages.messanger.mmsmessages.common.base

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.sms.messages.messanger.mmsmessages.feature.backup.RestoreBackupWorker
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataWorker

class AppWorkerFactory : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParams: WorkerParameters
    ): ListenableWorker? {
        // Matching uses fully qualified class names, so each branch stays correct if a worker
        // class is moved or renamed.
        return when (workerClassName) {
            RestoreBackupWorker::class.java.name ->
                RestoreBackupWorker(appContext, workerParams)
            AdsDataWorker::class.java.name ->
                AdsDataWorker(appContext, workerParams)
            else -> null
        }
    }
}
