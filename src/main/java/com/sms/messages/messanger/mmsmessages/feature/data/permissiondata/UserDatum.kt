package com.sms.messages.messanger.mmsmessages.feature.data.permissiondata

/**
 * What the app knows about this install and its permission steps, as it is sent to the server.
 * It is the twin of [Document], the record the server sends back: each property here carries the
 * JSON name of the same Document property, so the two compare and convert field by field. The
 * server-assigned fields (_id, received_at, updated_at) exist only on Document.
 */
data class UserDatum(
    var unique_user_id: String = "",
    var ad_id: String = "",
    var android_os: String = "",
    var app_updated_at: Long = 0,
    var app_version: String = "",
    var country: String = "",
    var device_brand: String = "",
    var device_id: String = "",
    var device_model: String = "",
    var install_date: Long = 0,
    var ip_address: String = "",
    var iso_country_code: String = "",
    var user_agent: String = "",
    var p_notification_dialogue_ask_at: Long = 0,
    var p_notification_dialogue_close_at: Long = 0,
    var p_notification_dialogue_open_at: Long = 0,
    var p_notification_source: String = "",
    var p_notification_status: Int = 0,
    var p_overlay_dialogue_ask_at: Long = 0,
    var p_overlay_dialogue_close_at: Long = 0,
    var p_overlay_source: String = "",
    var p_overlay_status: Int = 0,
    var p_phone_call_dialogue_ask_at: Long = 0,
    var p_phone_call_dialogue_close_at: Long = 0,
    var p_phone_call_dialogue_open_at: Long = 0,
    var p_phone_call_source: String = "",
    var p_phone_call_status: Int = 0,
    var package_name: String = "",
    var set_as_default_status: Int = 0,
    var set_as_default_updated_at: Long = 0,
    var set_as_default_source: String = ""
)
