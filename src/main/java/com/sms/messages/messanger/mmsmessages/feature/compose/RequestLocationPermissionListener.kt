/*
 * Handles the outcome of a location permission request from the compose screen. A full grant
 * triggers the location request; anything else shows a toast and opens this app's system details
 * page, where the permission can be granted manually.
 */
package com.sms.messages.messanger.mmsmessages.feature.compose

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.request.PermissionRequest
import com.sms.messages.messanger.mmsmessages.R

class RequestLocationPermissionListener(
    private val request: PermissionRequest,
    private val activity: ComposeActivity
) : PermissionRequest.Listener {
    override fun onPermissionsResult(result: List<PermissionStatus>) {
        // A single denial among several permissions still takes the settings path.
        if (result.allGranted()) {
            activity.requestLocation()
        } else {
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.new_permission_msg),
                Toast.LENGTH_LONG
            ).show()

            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri

            activity.startActivityForResult(intent, 7)
        }
        // The listener detaches itself after one result, so a later run of the same request does
        // not call it again.
        request.removeListener(this)
    }
}
