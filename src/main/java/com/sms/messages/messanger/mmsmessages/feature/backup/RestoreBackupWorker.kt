/*
 * Runs a backup restore as WorkManager foreground work. The worker injects its repository and
 * notification helper, then reads the backup file path from its input data. It promotes itself to
 * the foreground with a progress notification and subscribes to the repository's restore progress
 * stream to keep that notification current while it calls the restore. The result depends only on
 * whether the restore call throws.
 */
package com.sms.messages.messanger.mmsmessages.feature.backup

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.sms.messages.messanger.mmsmessages.common.util.extensions.getLabel
import com.sms.messages.messanger.mmsmessages.injection.getAppComponent
import com.sms.messages.messanger.mmsmessages.manager.MyNotificationManager
import com.sms.messages.messanger.mmsmessages.repository.BackupRepository
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class RestoreBackupWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Input-data key the caller must set to the backup file path; without it doWork returns
         * failure at once.
         */
        const val EXTRA_FILE_PATH = "file_path"
    }

    /**
     * Both fields are filled by the inject call at the start of doWork, so neither may be read
     * before that call.
     */
    @Inject lateinit var backupRepo: BackupRepository
    @Inject lateinit var notificationManager: MyNotificationManager

    override suspend fun doWork(): Result {
        getAppComponent().inject(this)

        val filePath = inputData.getString(EXTRA_FILE_PATH) ?: return Result.failure()

        // The same id is used for the foreground notification and every progress update, so
        // updates replace that notification instead of posting a second one.
        val notificationId = 1001
        // This local shadows the injected field: below, the bare name means the platform
        // notification manager, while this.notificationManager is the injected helper that builds
        // the notification.
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        val builder = this.notificationManager.getNotificationForBackup()

        // From API 29 (Q) the foreground info also declares the data-sync foreground service type;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForeground(
                ForegroundInfo(
                    notificationId,
                    builder.build(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                )
            )
        } else {
            setForeground(ForegroundInfo(notificationId, builder.build()))
        }

        // Sampling allows at most one notification update per 2000 ms; with emitLast true the last
        // pending value is still delivered when the stream completes, so the final state is not
        // dropped.
        backupRepo.restoreProgress
            .sample(2000, TimeUnit.MILLISECONDS, true)
            .subscribeOn(Schedulers.io())
            .subscribe { progress ->
                when (progress) {
                    is BackupRepository.Progress.Idle -> {
                        // Idle cancels this worker by its own id and removes its notification.
                        Timber.d("BackupRepository.Progress.Idle canceling worker${progress.getLabel(applicationContext)}")
                        WorkManager.getInstance(applicationContext).cancelWorkById(id)
                        notificationManager.cancel(notificationId)
                    }
                    is BackupRepository.Progress.Running -> {
                        Timber.d("doWork: BackupRepository.Progress.Running label ${progress.getLabel(applicationContext)}")
                        builder.setProgress(progress.max, progress.count, progress.indeterminate)
                        builder.setContentText(progress.getLabel(applicationContext))
                        notificationManager.notify(notificationId, builder.build())
                    }
                    else -> {
                        Timber.d("doWork: else label ${progress.getLabel(applicationContext)}")
                        // States other than Idle and Running show only a label, with max and count
                        // both zero.
                        builder.setProgress(0, 0, progress.indeterminate)
                        builder.setContentText(progress.getLabel(applicationContext))
                        notificationManager.notify(notificationId, builder.build())
                    }
                }
            }

        // Any exception from the restore is logged and turned into failure; a normal return gives
        // success.
        return try {
            backupRepo.performRestore(filePath)
            Result.success()
        } catch (e: Exception) {
            Timber.w(e)
            Result.failure()
        }
    }

}
