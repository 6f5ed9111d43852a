// Stand-in for kpermissions (com.fondesa.kpermissions), which no registry here serves. Permissions are really
// requested through the Activity's ActivityResult API (RequestMultiplePermissions).
package com.fondesa.kpermissions.request

import com.fondesa.kpermissions.PermissionStatus

interface PermissionRequest {

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /** Asks the user for the permissions; the listeners get one status per permission. */
    fun send()

    interface Listener {
        fun onPermissionsResult(result: List<PermissionStatus>)
    }
}
