/*
 * Uploads a locally stored permission record to the server in the background and marks it synced
 * only after the server accepts it. doWork reads the single row through the DAO and returns
 * success right away when there is no row or the row is already flagged. Otherwise it builds a
 * payload on Dispatchers.Default and sends it with updatePermissions. The synced flag is written
 * only when the response is 202 and a second read shows the row unchanged. Any other status, a
 * changed row or a thrown exception returns retry, so WorkManager runs the worker again.
 */
package com.gallanor.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.velrotec.utils.VelroTecUtils
import com.velrotec.utils.EntityPayloadBuilder
import com.gallanor.api.PermissionRetrofitClient
import com.gallanor.db.PermissionDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermissionSyncWorker(
    appContext: Context, params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val dao = PermissionDatabase.getInstance(applicationContext).permissionDao()
        val data = dao.getPermissionData()

        // A missing row counts as success, not retry, so WorkManager does not keep rescheduling a
        // worker that has nothing to send.
        if (data == null) {
            VelroTecUtils.logWarn("PermissionSyncWorker: no entity found. Nothing to sync.")
            return Result.success()
        }

        if (data.isSynced) {
            VelroTecUtils.logWarn("PermissionSyncWorker: already synced. Skipping.")
            return Result.success()
        }

        return try {
            VelroTecUtils.logWarn("PermissionSyncWorker: syncing pending payload…")
            VelroTecUtils.logWarn("PermissionSyncWorker payload: ${VelroTecUtils.prettyPrintJson(data.toString())}")


            val retrofitClient=PermissionRetrofitClient.getInstance(applicationContext)
            val payload = withContext(Dispatchers.Default) {
                EntityPayloadBuilder(data)
            }

            val response = retrofitClient.updatePermissions(payload)

            // Both checks must pass, so a 200 or 204 response is treated as a failure and retried.
            // For example, a 200 fails the 202 check, goes to the else branch, and returns retry.
            if (response.isSuccessful && response.code() == 202) {

                // The flag is saved only after acceptance, so if the process dies before this
                // write, the next run resends the same payload.
                // A row that changed during the upload keeps isSynced false and is sent on retry.
                if (dao.getPermissionData() != data) {
                    VelroTecUtils.logWarn("PermissionSyncWorker: entity changed during upload. Retrying.")
                    return Result.retry()
                }
                // The copy keeps every other field and only sets the flag, so insertOrUpdate
                // writes back exactly the row that was sent.
                val updated = data.copy(isSynced = true)
                dao.insertOrUpdate(updated)
                VelroTecUtils.logWarn("PermissionSyncWorker: ✅ synced.")
                Result.success()
            } else {
                VelroTecUtils.logError("PermissionSyncWorker: ❌ failed (${response.code()}) ${response.message()}")
                Result.retry()
            }

        } catch (t: Exception) {
            VelroTecUtils.logError("PermissionSyncWorker: ❌ error ${t.message}")
            Result.retry()
        }
    }
}
