/*
 * Holds one install's device details together with the status, source and timestamps of the
 * notification, overlay, phone-call and set-as-default prompts, as Gson reads and writes them.
 * Each @SerializedName maps a snake_case JSON key onto a camelCase property. Every constructor
 * parameter has a default, so Kotlin generates a no-argument constructor, and Gson then leaves a
 * key that is absent from the JSON at its empty-string or zero default. Most timestamps are Long,
 * but receivedAt and updatedAt are Strings, so the two kinds can't be compared directly.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.permissiondata

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every constructor property. Because all
 * properties are var, changing one after the object is used as a key in a hash-based set or map
 * changes its hash and can make it unfindable there.
 */
data class Document(
    @SerializedName("_id")
    var Id: String = "",
    @SerializedName("unique_user_id")
    var uniqueUserId:String="",
    @SerializedName("ad_id")
    var adId: String = "",
    @SerializedName("android_os")
    var androidOs: String = "",
    @SerializedName("app_updated_at")
    var appUpdatedAt: Long = 0,
    @SerializedName("app_version")
    var appVersion: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("device_brand")
    var deviceBrand: String = "",
    @SerializedName("device_id")
    var deviceId: String = "",
    @SerializedName("device_model")
    var deviceModel: String = "",
    @SerializedName("install_date")
    var installDate: Long  = 0,
    @SerializedName("ip_address")
    var ipAddress: String = "",
    @SerializedName("iso_country_code")
    var isoCountryCode: String = "",
    @SerializedName("user_agent")
    var userAgent: String = "",
    @SerializedName("p_notification_dialogue_ask_at")
    var pNotificationDialogueAskAt: Long = 0,
    @SerializedName("p_notification_dialogue_close_at")
    var pNotificationDialogueCloseAt: Long = 0,
    @SerializedName("p_notification_dialogue_open_at")
    var pNotificationDialogueOpenAt: Long = 0,
    @SerializedName("p_notification_source")
    var pNotificationSource: String = "",
    @SerializedName("p_notification_status")
    var pNotificationStatus: Int = 0,
    @SerializedName("p_overlay_dialogue_ask_at")
    var pOverlayDialogueAskAt: Long = 0,
    @SerializedName("p_overlay_dialogue_close_at")
    var pOverlayDialogueCloseAt: Long = 0,
    @SerializedName("p_overlay_source")
    var pOverlaySource: String = "",
    @SerializedName("p_overlay_status")
    var pOverlayStatus: Int = 0,
    @SerializedName("p_phone_call_dialogue_ask_at")
    var pPhoneCallDialogueAskAt: Long = 0,
    @SerializedName("p_phone_call_dialogue_close_at")
    var pPhoneCallDialogueCloseAt: Long = 0,
    @SerializedName("p_phone_call_dialogue_open_at")
    var pPhoneCallDialogueOpenAt: Long = 0,
    @SerializedName("p_phone_call_source")
    var pPhoneCallSource: String = "",
    @SerializedName("p_phone_call_status")
    var pPhoneCallStatus: Int = 0,
    @SerializedName("package_name")
    var packageName: String = "",
    @SerializedName("received_at")
    var receivedAt: String = "",
    @SerializedName("set_as_default_status")
    var setAsDefaultStatus: Int = 0,
    @SerializedName("set_as_default_updated_at")
    var setAsDefaultUpdatedAt: Long = 0,
    @SerializedName("set_as_default_source")
    var setAsDefaultSource: String = "",
    @SerializedName("updated_at")
    var updatedAt: String = ""
) {
    // Replaces the generated toString with a one-field-per-line form, listed in constructor order.
    // A property added to the constructor is left out of this output until it is also added here
    // by hand.
    override fun toString(): String {
        // trimIndent drops the blank first and last lines and strips the smallest common indent of
        // the remaining lines, here 8 spaces. So "Document(" and ")" start at column 0, and each
        // 12-space field line keeps 4 spaces of indent.
        return """
        Document(
            Id=$Id,
            uniqueUserId=$uniqueUserId,
            adId=$adId,
            androidOs=$androidOs,
            appUpdatedAt=$appUpdatedAt,
            appVersion=$appVersion,
            country=$country,
            deviceBrand=$deviceBrand,
            deviceId=$deviceId,
            deviceModel=$deviceModel,
            installDate=$installDate,
            ipAddress=$ipAddress,
            isoCountryCode=$isoCountryCode,
            userAgent=$userAgent,
            pNotificationDialogueAskAt=$pNotificationDialogueAskAt,
            pNotificationDialogueCloseAt=$pNotificationDialogueCloseAt,
            pNotificationDialogueOpenAt=$pNotificationDialogueOpenAt,
            pNotificationSource=$pNotificationSource,
            pNotificationStatus=$pNotificationStatus,
            pOverlayDialogueAskAt=$pOverlayDialogueAskAt,
            pOverlayDialogueCloseAt=$pOverlayDialogueCloseAt,
            pOverlaySource=$pOverlaySource,
            pOverlayStatus=$pOverlayStatus,
            pPhoneCallDialogueAskAt=$pPhoneCallDialogueAskAt,
            pPhoneCallDialogueCloseAt=$pPhoneCallDialogueCloseAt,
            pPhoneCallDialogueOpenAt=$pPhoneCallDialogueOpenAt,
            pPhoneCallSource=$pPhoneCallSource,
            pPhoneCallStatus=$pPhoneCallStatus,
            packageName=$packageName,
            receivedAt=$receivedAt,
            setAsDefaultStatus=$setAsDefaultStatus,
            setAsDefaultUpdatedAt=$setAsDefaultUpdatedAt,
            setAsDefaultSource=$setAsDefaultSource,
            updatedAt=$updatedAt
        )
    """.trimIndent()
    }
}
