// Stand-in for kpermissions (com.fondesa.kpermissions), which no registry here serves. Permissions are really
// requested through the Activity's ActivityResult API (RequestMultiplePermissions).
package com.fondesa.kpermissions.extension

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.builder.PermissionRequestBuilder
import com.fondesa.kpermissions.request.PermissionRequest

fun FragmentActivity.permissionsBuilder(firstPermission: String, vararg otherPermissions: String): PermissionRequestBuilder =
    PermissionRequestBuilder(this, listOf(firstPermission, *otherPermissions))

/** The status of each permission, checked without asking the user. */
fun Activity.checkPermissionsStatus(firstPermission: String, vararg otherPermissions: String): List<PermissionStatus> =
    listOf(firstPermission, *otherPermissions).map { permission ->
        when {
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED ->
                PermissionStatus.Granted(permission)
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission) ->
                PermissionStatus.Denied.ShouldShowRationale(permission)
            else -> PermissionStatus.RequestRequired(permission)
        }
    }

/** Sends the request and hands its result to [callback] once. */
inline fun PermissionRequest.send(crossinline callback: (List<PermissionStatus>) -> Unit) {
    addListener(object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            removeListener(this)
            callback(result)
        }
    })
    send()
}
