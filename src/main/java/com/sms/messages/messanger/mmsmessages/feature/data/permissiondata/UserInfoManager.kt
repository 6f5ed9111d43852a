/*
 * Builds a record of app, device, advertising-ID and permission details and hands it to
 * ApiQueueManager for sending. Construction starts an IO coroutine that fills userData from
 * package info, system settings, stored preferences and the Document's permission statuses, then
 * commits and sends it. It then refreshes country, ISO code and IP from a lookup URL, and commits
 * and sends again. After that, the App Set ID is requested, and its listener stores the ID
 * whenever it arrives.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.permissiondata

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import com.sms.messages.messanger.mmsmessages.common.util.isNotificationPermissionRequired
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.use
import kotlin.io.readText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class UserInfoManager @Inject constructor(
    private val context: Context,
    private val apiQueueManager: ApiQueueManager,
    private val permissionManager: PermissionManager
) {
    /**
     * Loaded from UserDataPref on first use; updateUserData mutates this same instance for both
     * commits.
     */
    private val userData: UserDatum by lazy { UserDataPref.userDatum }
    private val document: Document by lazy { UserDataPref.getDocument() }

    init {
        // The scope is not kept, so this work is never cancelled. fetchAndSaveAppSetId starts only
        // after updateUserData has returned.
        CoroutineScope(Dispatchers.IO).launch {
            updateUserData()
            fetchAndSaveAppSetId()
        }
    }

    private suspend fun updateUserData() = withContext(Dispatchers.IO) {
        try {
            // Makes a blocking advertising-ID call, which is one reason this runs on
            // Dispatchers.IO.
            val (gaidKey, shortKey) = generateShortUniqueKey()
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)  // Get PackageInfo
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)  // Get Android ID
            with(userData) {
                unique_user_id = shortKey
                ad_id = gaidKey
                device_id = androidId
                package_name = context.packageName
                app_version = packageInfo.versionName?.takeIf { it.isNotEmpty() } ?: "1.0"
                install_date = packageInfo.firstInstallTime  // First install time
                app_updated_at = packageInfo.lastUpdateTime  // Last update time
                country = UserDataPref.country
                device_model = Build.MODEL
                device_brand = Build.BRAND
                android_os = Build.VERSION.RELEASE
                ip_address = UserDataPref.storeIP
                iso_country_code = UserDataPref.isoCode
                user_agent = getUserAgent()
                // A stored status of 1 whose permission is no longer held is reported as 3. For
                // example, pPhoneCallStatus 1 with hasPhone() false gives 3, while any other
                // stored value passes through unchanged.
                p_phone_call_status = if (document.pPhoneCallStatus == 1 && !permissionManager.hasPhone()) {
                    3
                } else {
                    document.pPhoneCallStatus
                }
                // When notification permission is not required, p_notification_status keeps
                // whatever userData already held.
                if (isNotificationPermissionRequired()) {
                p_notification_status = if (document.pNotificationStatus == 1 && !permissionManager.hasNotification()) {
                    3
                } else {
                    document.pNotificationStatus
                }
                }
                p_overlay_status = if (document.pOverlayStatus == 1 && !permissionManager.hasOverlay()) {
                    3
                } else {
                    document.pOverlayStatus
                }

                set_as_default_status = if (document.setAsDefaultStatus == 1 && !permissionManager.isDefaultSms()) {
                    3
                } else {
                    document.setAsDefaultStatus
                }


            }
            // This first send carries country, ISO code and IP as stored before this run's lookup.
            UserDataPref.commit(userData)  // Save the updated data to preferences
            apiQueueManager.sendUserData()
            // This refreshes stored country, ISO code and IP after userData has already
            // copied them, so userData takes the new values and is committed again before sending.
            getCountryFromIP()
            userData.country = UserDataPref.country
            userData.iso_country_code = UserDataPref.isoCode
            userData.ip_address = UserDataPref.storeIP
            UserDataPref.commit(userData)
            apiQueueManager.sendUserData()
        } catch (e: Exception) {
            // An exception at any earlier step skips everything after it, including the IP refresh
            // and the second send.
            e.printStackTrace()  // Print stack trace for any errors
        }
    }

    private fun generateShortUniqueKey(): Pair<String, String> {
        // When offline, both ad_id and unique_user_id get the same placeholder, so the short key
        // is not a hash here.
        if (!UtilsData.isNetworkAvailable(context)) return Pair("unknown_gaid", "unknown_gaid")

        val gaidKey = try {
            // getAdvertisingIdInfo blocks and must not be called on the main thread.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: "unknown_gaid"
        } catch (e: Exception) {
            "unknown_gaid"
        }

        val packageName = context.packageName
        val version = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName ?: "unknown_version"
        } catch (e: Exception) {
            "unknown_version"
        }

        // The key changes whenever the ad ID or versionName changes.
        val rawKey = "$gaidKey|$packageName|$version"
        val digest = MessageDigest.getInstance("MD5")
        val hash = digest.digest(rawKey.toByteArray())
        // MD5 yields 16 bytes, giving 32 lowercase hex characters. A byte of -1 formats as "ff".
        val shortKey = hash.joinToString("") { "%02x".format(it) }

        return Pair(gaidKey, shortKey)
    }

    private fun getCountryFromIP() {
        if (UtilsData.isNetworkAvailable(context)) { // Check if network is available
            try {
                val url = URL(context.getString(R.string.ip_lookup_url))
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"

                // Disconnect runs even if reading fails; that exception then reaches the outer
                // catch.
                val response = try {
                    connection.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    connection.disconnect()
                }
                // getString throws if a key is absent. Because fields are written one at a time, a
                // missing countryCode leaves the new country beside the old ISO code and IP.
                val jsonResponse = JSONObject(response)

                // Save country, ISO code, and IP in preferences
                UserDataPref.country = jsonResponse.getString("country")
                UserDataPref.isoCode = jsonResponse.getString("countryCode")
                UserDataPref.storeIP = jsonResponse.getString("query")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getUserAgent(): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val packageName = context.packageName
        // Unlike app_version, an empty versionName is kept as is here rather than replaced with
        // "1.0".
        val appVersion = packageInfo.versionName ?: "1.0"
        val deviceModel = Build.MODEL
        val deviceBrand = Build.BRAND
        // For example, release "14.1.0" yields "14"; a release with no dot is used whole.
        val osVersion = Build.VERSION.RELEASE.split(".")[0] // Get only the major version
        return "$packageName/$appVersion (Linux; Android $osVersion; $deviceBrand/$deviceModel)OkHttp/4.12.0"
    }

    /**
     * Only success is handled, so a failed request leaves the stored appSetID unchanged.
     */
    fun fetchAndSaveAppSetId() {
        val client = AppSet.getClient(context)
        client.appSetIdInfo.addOnSuccessListener { info ->
            UserDataPref.appSetID = info.id // Save to preferences
        }
    }
}
