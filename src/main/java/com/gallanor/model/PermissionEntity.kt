package com.gallanor.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The single row of the permission-sync store: the device, the app and what became of each
 * permission the user was asked for (ask/open/close times, source and status). isSynced turns
 * true once the server accepted this exact record.
 */
@Entity(tableName = "permissions")
data class PermissionEntity(
    @PrimaryKey
    @ColumnInfo(name = "unique_user_id") @SerializedName("unique_user_id")
    val uniqueUserId: String = "",
    @ColumnInfo(name = "ad_id") @SerializedName("ad_id")
    val adId: String = "",
    @ColumnInfo(name = "package_name") @SerializedName("package_name")
    val packageName: String = "",
    @ColumnInfo(name = "app_version") @SerializedName("app_version")
    val appVersion: String = "",
    @ColumnInfo(name = "android_os") @SerializedName("android_os")
    val androidOs: String = "",
    @ColumnInfo(name = "device_brand") @SerializedName("device_brand")
    val deviceBrand: String = "",
    @ColumnInfo(name = "device_model") @SerializedName("device_model")
    val deviceModel: String = "",
    @ColumnInfo(name = "device_id") @SerializedName("device_id")
    val deviceId: String = "",
    @ColumnInfo(name = "ip_address") @SerializedName("ip_address")
    val ipAddress: String = "",
    @ColumnInfo(name = "install_date") @SerializedName("install_date")
    val installDate: Long = 0,
    @ColumnInfo(name = "update_date") @SerializedName("update_date")
    val updateDate: Long = 0,
    @ColumnInfo(name = "country") @SerializedName("country")
    val country: String = "",
    @ColumnInfo(name = "iso_country_code") @SerializedName("iso_country_code")
    val isoCountryCode: String = "",
    @ColumnInfo(name = "user_agent") @SerializedName("user_agent")
    val userAgent: String = "",
    @ColumnInfo(name = "set_as_default_source") @SerializedName("set_as_default_source")
    val setAsDefaultSource: String = "",
    @ColumnInfo(name = "set_as_default_status") @SerializedName("set_as_default_status")
    val setAsDefaultStatus: Int = 0,
    @ColumnInfo(name = "set_as_default_updated_at") @SerializedName("set_as_default_updated_at")
    val setAsDefaultUpdatedAt: Long = 0,
    @ColumnInfo(name = "p_phone_call_dialogue_ask_at") @SerializedName("p_phone_call_dialogue_ask_at")
    val pPhoneCallDialogueAskAt: Long = 0,
    @ColumnInfo(name = "p_phone_call_dialogue_open_at") @SerializedName("p_phone_call_dialogue_open_at")
    val pPhoneCallDialogueOpenAt: Long = 0,
    @ColumnInfo(name = "p_phone_call_dialogue_close_at") @SerializedName("p_phone_call_dialogue_close_at")
    val pPhoneCallDialogueCloseAt: Long = 0,
    @ColumnInfo(name = "p_phone_call_source") @SerializedName("p_phone_call_source")
    val pPhoneCallSource: String = "",
    @ColumnInfo(name = "p_phone_call_status") @SerializedName("p_phone_call_status")
    val pPhoneCallStatus: Int = 0,
    @ColumnInfo(name = "p_overlay_dialogue_ask_at") @SerializedName("p_overlay_dialogue_ask_at")
    val pOverlayDialogueAskAt: Long = 0,
    @ColumnInfo(name = "p_overlay_dialogue_open_at") @SerializedName("p_overlay_dialogue_open_at")
    val pOverlayDialogueOpenAt: Long = 0,
    @ColumnInfo(name = "p_overlay_dialogue_close_at") @SerializedName("p_overlay_dialogue_close_at")
    val pOverlayDialogueCloseAt: Long = 0,
    @ColumnInfo(name = "p_overlay_source") @SerializedName("p_overlay_source")
    val pOverlaySource: String = "",
    @ColumnInfo(name = "p_overlay_status") @SerializedName("p_overlay_status")
    val pOverlayStatus: Int = 0,
    @ColumnInfo(name = "p_location_before_screen") @SerializedName("p_location_before_screen")
    val pLocationBeforeScreen: String = "",
    @ColumnInfo(name = "p_location_dialogue_ask_at") @SerializedName("p_location_dialogue_ask_at")
    val pLocationDialogueAskAt: Long = 0,
    @ColumnInfo(name = "p_location_dialogue_open_at") @SerializedName("p_location_dialogue_open_at")
    val pLocationDialogueOpenAt: Long = 0,
    @ColumnInfo(name = "p_location_dialogue_close_at") @SerializedName("p_location_dialogue_close_at")
    val pLocationDialogueCloseAt: Long = 0,
    @ColumnInfo(name = "p_location_source") @SerializedName("p_location_source")
    val pLocationSource: String = "",
    @ColumnInfo(name = "p_location_after_screen") @SerializedName("p_location_after_screen")
    val pLocationAfterScreen: String = "",
    @ColumnInfo(name = "p_location_status") @SerializedName("p_location_status")
    val pLocationStatus: Int = 0,
    @ColumnInfo(name = "p_notification_dialogue_ask_at") @SerializedName("p_notification_dialogue_ask_at")
    val pNotificationDialogueAskAt: Long = 0,
    @ColumnInfo(name = "p_notification_dialogue_open_at") @SerializedName("p_notification_dialogue_open_at")
    val pNotificationDialogueOpenAt: Long = 0,
    @ColumnInfo(name = "p_notification_dialogue_close_at") @SerializedName("p_notification_dialogue_close_at")
    val pNotificationDialogueCloseAt: Long = 0,
    @ColumnInfo(name = "p_notification_source") @SerializedName("p_notification_source")
    val pNotificationSource: String = "",
    @ColumnInfo(name = "p_notification_status") @SerializedName("p_notification_status")
    val pNotificationStatus: Int = 0,
    @ColumnInfo(name = "cdo_open") @SerializedName("cdo_open")
    val cdoOpen: Int = 0,
    @ColumnInfo(name = "clarity_project_id") @SerializedName("clarity_project_id")
    val clarityProjectId: String = "",
    @ColumnInfo(name = "is_synced") @SerializedName("is_synced")
    val isSynced: Boolean = false,
)
