/*
 * Turns a stored ad impression row into AppMetrica reports. send goes through reportAdRevenue,
 * which builds an AdRevenue: its type, network, unit and precision come from the entity, and its
 * payload is a flat string map of app and device fields. reportCustomEvent is a separate path that
 * sends the same row as a named event with its raw field values. The object holds no state between
 * calls.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata

import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AdType
import io.appmetrica.analytics.AppMetrica
import java.math.BigDecimal
import java.util.Currency

object SendDataToAppMetrica {

    /**
     * adUnitName is passed straight through; only the revenue report is sent, not
     * reportCustomEvent.
     */
    fun send(entity: AdsDataEntity, adUnitName: String) {
        reportAdRevenue(entity, adUnitName)
    }

    fun reportAdRevenue(entity: AdsDataEntity, adUnitName: String) {
        val adRevenue = buildAdRevenue(entity, adUnitName)
        AppMetrica.reportAdRevenue(adRevenue)
    }

    /**
     * Currency.getInstance throws for a code it does not know, and BigDecimal throws on a value it
     * cannot convert. Either way the call fails before anything is reported.
     */
    fun buildAdRevenue(entity: AdsDataEntity, adUnitName: String): AdRevenue {
        return AdRevenue.newBuilder(
            BigDecimal(entity.revenueValue),
            Currency.getInstance(entity.revenueCurrency)
        )
            .withAdType(getAdType(entity.adFormat))
            .withAdNetwork(entity.adPlatform)
            .withAdUnitId(entity.adUnitId)
            .withAdUnitName(adUnitName)
            .withPrecision(entity.revenuePrecision)
            .withPayload(buildAdRevenuePayload(entity))
            .build()
    }

    /**
     * Each null string field becomes an empty string, so every value in the map is a String, and
     * the two flags are turned into text with toString. Revenue, format, platform and unit ID are
     * left out because buildAdRevenue sets them on the AdRevenue directly; connection_type is also
     * absent.
     */
    fun buildAdRevenuePayload(entity: AdsDataEntity): Map<String, String> {
        return mutableMapOf(
            "ad_uuid" to (entity.adUuid ?: ""),
            "date" to (entity.date ?: ""),
            "app_package_id" to (entity.appPackageId ?: ""),
            "app_version" to (entity.appVersion ?: ""),
            "app_install_date" to (entity.appInstallDate ?: ""),
            "app_update_date" to (entity.appUpdateDate ?: ""),
            "os_version" to (entity.osVersion ?: ""),
            "mobile_generation" to (entity.mobileGeneration ?: ""),
            "is_roaming" to entity.isRoaming.toString(),
            "low_memory" to entity.lowMemory.toString(),
            "device_brand" to (entity.deviceBrand ?: ""),
            "device_model" to (entity.deviceModel ?: ""),
            "device_orientation" to (entity.deviceOrientation ?: ""),
            "app_set_id" to (entity.appSetId ?: ""),
            "device_id" to (entity.deviceId ?: ""),
            "user_country_code" to (entity.userCountryCode ?: "")
        )
    }

    /**
     * Matching is exact and case-sensitive, so "native" or any format not listed falls through to
     * BANNER, the same as "BANNER" itself.
     */
    fun getAdType(adFormat: String): AdType {
        return when (adFormat) {
            "NATIVE" -> AdType.NATIVE
            "INTERSTITIAL" -> AdType.INTERSTITIAL
            "BANNER" -> AdType.BANNER
            else -> AdType.BANNER
        }
    }

    /**
     * The row is sent as a named event with raw values: nulls are passed as null rather than as
     * empty text. It also includes the platform, format, unit, revenue and connection fields that
     * the payload leaves out.
     */
    fun reportCustomEvent(entity: AdsDataEntity) {
        AppMetrica.reportEvent(
            "ad_revenue_event",
            mapOf(
                "ad_uuid" to entity.adUuid,
                "date" to entity.date,
                "app_package_id" to entity.appPackageId,
                "app_version" to entity.appVersion,
                "app_install_date" to entity.appInstallDate,
                "app_update_date" to entity.appUpdateDate,
                "ad_platform" to entity.adPlatform,
                "ad_format" to entity.adFormat,
                "ad_unit_id" to entity.adUnitId,
                "revenue_value" to entity.revenueValue,
                "revenue_currency" to entity.revenueCurrency,
                "revenue_precision" to entity.revenuePrecision,
                "os_version" to entity.osVersion,
                "connection_type" to entity.connectionType,
                "mobile_generation" to entity.mobileGeneration,
                "is_roaming" to entity.isRoaming,
                "low_memory" to entity.lowMemory,
                "device_brand" to entity.deviceBrand,
                "device_model" to entity.deviceModel,
                "device_orientation" to entity.deviceOrientation,
                "app_set_id" to entity.appSetId,
                "device_id" to entity.deviceId,
                "user_country_code" to entity.userCountryCode
            )
        )
    }
}
