/*
 * Holds one ad-revenue record with its ad, app and device details, shaped for JSON through Gson.
 * Each property's @SerializedName fixes its snake_case key, so renaming a Kotlin property leaves
 * the wire format unchanged.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata

import com.google.gson.annotations.SerializedName

/**
 * The first twelve values are non-null and must always be supplied, with revenue figures kept as
 * strings. The last eleven may be null, and a default Gson instance leaves null properties out of
 * the JSON rather than writing them.
 */
data class AdsDataRequest(
    @SerializedName("ad_uuid") val adUuid: String,
    @SerializedName("date") val date: String,
    @SerializedName("app_package_id") val appPackageId: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("app_install_date") val appInstallDate: String,
    @SerializedName("app_update_date") val appUpdateDate: String,
    @SerializedName("ad_platform") val adPlatform: String,
    @SerializedName("ad_format") val adFormat: String,
    @SerializedName("ad_unit_id") val adUnitId: String,
    @SerializedName("revenue_value") val revenueValue: String,
    @SerializedName("revenue_currency") val revenueCurrency: String,
    @SerializedName("revenue_precision") val revenuePrecision: String,
    @SerializedName("os_version") val osVersion: String?,
    @SerializedName("connection_type") val connectionType: String?,
    @SerializedName("mobile_generation") val mobileGeneration: String?,
    @SerializedName("is_roaming") val isRoaming: Int?,
    @SerializedName("device_brand") val deviceBrand: String?,
    @SerializedName("device_model") val deviceModel: String?,
    @SerializedName("device_orientation") val deviceOrientation: String?,
    @SerializedName("low_memory") val lowMemory: Int?,
    @SerializedName("app_set_id") val appSetId: String?,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("user_country_code") val userCountryCode: String?
)
