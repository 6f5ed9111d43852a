package com.velrotec.callmoniter.domain.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One call event of the caller-ID module, keyed by its transactionId: the device and app at the
 * time, the after-call screen's open/close times and what happened to its ads (request, load,
 * fail and show times per network). The time and flag columns hold text as the tracker wrote it.
 */
@Entity(tableName = "events")
data class Event(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val deviceId: String? = null,
    val transactionId: String? = null,
    val packageName: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val osVersion: String? = null,
    val permission: Int = 0,
    val cdoOpenTimeStamp: String? = null,
    val day: String? = null,
    val appVersion: String? = null,
    val sdkVersion: String? = null,
    val internet: String? = null,
    val phoneStatus: String? = null,
    val admobRequestTime: String? = null,
    val admobLoadedTime: String? = null,
    val admobFailedTime: String? = null,
    val admobShowTime: String? = null,
    val metaRequestTime: String? = null,
    val metaLoadedTime: String? = null,
    val metaFailedTime: String? = null,
    val metaShowTime: String? = null,
    val appLovinRequestTime: String? = null,
    val appLovinLoadedTime: String? = null,
    val appLovinFailedTime: String? = null,
    val appLovinShowTime: String? = null,
    val adFailedError: String? = null,
    val adNetwork: String? = null,
    val adType: String? = null,
    val adCache: String? = null,
    val isInAppPurchased: String? = null,
    val bgStatus: String? = null,
    val cdoClosedTime: String? = null,
    val cdoClosedAdsStatus: String? = null,
    val deviceInfo: String? = null,
    val isCDOEnabled: String? = null,
    @ColumnInfo(name = "MIUI_Permission")
    val miuiPermission: String? = null,
    val internetType: String? = null,
    val country: String? = null,
    val microValueJson: String? = null,
    val userType: String? = null,
    val isAdClicked: String? = null,
    val isSynced: Boolean = false,
)
