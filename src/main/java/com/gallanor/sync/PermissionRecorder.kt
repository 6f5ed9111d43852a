package com.gallanor.sync

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.provider.Telephony
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.gallanor.db.PermissionDatabase
import com.gallanor.model.PermissionEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Keeps the one permission record current: the install's device fields, where each permission
 * step stands now, and what the module learned (overlay settings opened, after-call screen
 * opened). A changed record is saved unsynced and PermissionSyncWorker is queued to send it.
 */
object PermissionRecorder {

    private const val WORK_NAME = "permission_sync"

    private val mutex = Mutex()

    /** Applies [change], refreshes the record from the device, and saves and queues it if it changed. */
    suspend fun update(context: Context, change: (PermissionEntity) -> PermissionEntity = { it }) {
        val app = context.applicationContext
        mutex.withLock {
            val dao = PermissionDatabase.getInstance(app).permissionDao()
            val stored = dao.getPermissionData()
            val updated = refresh(app, change(stored ?: newRecord(app))).copy(isSynced = false)
            if (updated == stored?.copy(isSynced = false)) return
            dao.insertOrUpdate(updated)
            val request = OneTimeWorkRequestBuilder<PermissionSyncWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
                .build()
            WorkManager.getInstance(app).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }

    private fun newRecord(context: Context): PermissionEntity {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return PermissionEntity(
            uniqueUserId = UUID.randomUUID().toString(),
            packageName = context.packageName,
            deviceBrand = Build.BRAND,
            deviceModel = Build.MODEL,
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            installDate = info.firstInstallTime,
            country = Locale.getDefault().displayCountry,
            isoCountryCode = Locale.getDefault().country,
            userAgent = System.getProperty("http.agent").orEmpty(),
        )
    }

    /** The fields that change with an update of the app or the OS, and each step's status now. */
    private fun refresh(context: Context, record: PermissionEntity): PermissionEntity {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val isDefault = Telephony.Sms.getDefaultSmsPackage(context) == context.packageName
        return record.copy(
            appVersion = info.versionName.orEmpty(),
            updateDate = info.lastUpdateTime,
            androidOs = Build.VERSION.RELEASE,
            pPhoneCallStatus = status(granted(context, Manifest.permission.READ_PHONE_STATE), record.pPhoneCallStatus, false),
            pOverlayStatus = status(Settings.canDrawOverlays(context), record.pOverlayStatus, record.pOverlayDialogueOpenAt > 0),
            pLocationStatus = status(
                granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    granted(context, Manifest.permission.ACCESS_COARSE_LOCATION),
                record.pLocationStatus, false
            ),
            pNotificationStatus = status(NotificationManagerCompat.from(context).areNotificationsEnabled(), record.pNotificationStatus, false),
            setAsDefaultStatus = status(isDefault, record.setAsDefaultStatus, false),
        )
    }

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** 0 not asked, 1 granted, 2 asked and not granted, 3 granted once and withdrawn. */
    private fun status(granted: Boolean, old: Int, asked: Boolean) = when {
        granted -> 1
        old == 1 || old == 3 -> 3
        asked || old == 2 -> 2
        else -> 0
    }
}
