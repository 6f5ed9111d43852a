// Stand-in for kpermissions (com.fondesa.kpermissions), which no registry here serves. Permissions are really
// requested through the Activity's ActivityResult API (RequestMultiplePermissions).
package com.fondesa.kpermissions

/** The status of one permission after a check or a request. */
sealed class PermissionStatus(open val permission: String) {

    data class Granted(override val permission: String) : PermissionStatus(permission)

    sealed class Denied(permission: String) : PermissionStatus(permission) {
        /** Denied and the system no longer shows its dialog ("don't ask again"). */
        data class Permanently(override val permission: String) : Denied(permission)

        /** Denied, and the app may explain why it needs the permission before asking again. */
        data class ShouldShowRationale(override val permission: String) : Denied(permission)
    }

    /** Not granted; only a request can tell more. */
    data class RequestRequired(override val permission: String) : PermissionStatus(permission)
}

fun List<PermissionStatus>.allGranted(): Boolean = all { it is PermissionStatus.Granted }

fun List<PermissionStatus>.anyPermanentlyDenied(): Boolean = any { it is PermissionStatus.Denied.Permanently }
