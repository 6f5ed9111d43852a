/*
 * Builds the network request for one stored ad record by copying values across under the same
 * names; none of the copied fields is the id or one of the sync columns that the DAO updates.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils

import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataEntity
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataRequest

fun AdsDataEntity.toRequest(): AdsDataRequest {
    // Named arguments keep each value matched to its parameter whatever order AdsDataRequest
    // declares them in.
    return AdsDataRequest(
        adUuid = adUuid,
        date = date,
        appPackageId = appPackageId,
        appVersion = appVersion,
        appInstallDate = appInstallDate,
        appUpdateDate = appUpdateDate,
        adPlatform = adPlatform,
        adFormat = adFormat,
        adUnitId = adUnitId,
        revenueValue = revenueValue,
        revenueCurrency = revenueCurrency,
        revenuePrecision = revenuePrecision,
        osVersion = osVersion,
        connectionType = connectionType,
        mobileGeneration = mobileGeneration,
        isRoaming = isRoaming,
        deviceBrand = deviceBrand,
        deviceModel = deviceModel,
        deviceOrientation = deviceOrientation,
        lowMemory = lowMemory,
        appSetId = appSetId,
        deviceId = deviceId,
        userCountryCode = userCountryCode
    )
}
