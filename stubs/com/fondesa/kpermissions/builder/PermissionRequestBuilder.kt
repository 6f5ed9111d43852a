// Stand-in for kpermissions (com.fondesa.kpermissions), which no registry here serves. Permissions are really
// requested through the Activity's ActivityResult API (RequestMultiplePermissions).
package com.fondesa.kpermissions.builder

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import java.util.concurrent.atomic.AtomicInteger

class PermissionRequestBuilder internal constructor(
    private val activity: FragmentActivity,
    private val permissions: List<String>,
) {
    fun build(): PermissionRequest = ActivityPermissionRequest(activity, permissions)
}

/**
 * Sends the permissions through the activity's ActivityResultRegistry. A launcher is registered for
 * each send and unregistered once its result arrives.
 */
private class ActivityPermissionRequest(
    private val activity: FragmentActivity,
    private val permissions: List<String>,
) : PermissionRequest {

    private val listeners = mutableListOf<PermissionRequest.Listener>()

    override fun addListener(listener: PermissionRequest.Listener) {
        listeners += listener
    }

    override fun removeListener(listener: PermissionRequest.Listener) {
        listeners -= listener
    }

    override fun send() {
        val key = "kpermissions_request_" + nextKey.getAndIncrement()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            launcher?.unregister()
            val result = permissions.map { permission ->
                when {
                    grants[permission] == true -> PermissionStatus.Granted(permission)
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ->
                        PermissionStatus.Denied.ShouldShowRationale(permission)
                    else -> PermissionStatus.Denied.Permanently(permission)
                }
            }
            listeners.toList().forEach { it.onPermissionsResult(result) }
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        private val nextKey = AtomicInteger()
    }
}
