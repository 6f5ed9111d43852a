package com.velrotec.permissions.helper

import android.os.Build

/**
 * Tells which vendor's Android build the device runs.
 */
object OEMPermissionHelper {

    private val xiaomiBrands = setOf("xiaomi", "redmi", "poco")

    /** True on Xiaomi, Redmi and POCO devices (MIUI / HyperOS). */
    fun isMi(): Boolean =
        Build.MANUFACTURER.orEmpty().lowercase() in xiaomiBrands ||
            Build.BRAND.orEmpty().lowercase() in xiaomiBrands
}
