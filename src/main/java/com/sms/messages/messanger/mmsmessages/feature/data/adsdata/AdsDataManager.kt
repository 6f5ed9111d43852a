/*
 * Turns each paid-ad revenue callback into one record that combines the revenue with a snapshot of
 * app, device and network state, then queues that record for upload. sendData reads the AdValue
 * and fills an AdsDataEntity using the helper methods below. On an IO coroutine it stores a
 * PENDING copy through adsDatabase, passes the entity to SendDataToAppMetrica.send and enqueues
 * AdsDataWorker. The app set id is cached in UserDataPref and fetched asynchronously by
 * getAppSetId, so an event can be built before that id arrives.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

import com.google.android.gms.ads.AdValue
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdInfo
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database.AdsDatabase
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.AdsType
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.SyncState

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdsDataManager @Inject constructor(
    private var context: Context,
    private val adsDatabase: AdsDatabase
) {
    /**
     * Read once when the manager is constructed, so the version and the install and update dates
     * reflect that moment for every event this instance records.
     */
    val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    fun sendData(adValue: AdValue, adUnitId: String, adUnitName: String, adsType: AdsType) {
        // valueMicros counts millionths of the currency unit, so 1_250_000 becomes 1.25.
        // BigDecimal.toPlainString later keeps the stored text out of exponent notation.
        val revenueValue = adValue.valueMicros.toDouble() / 1_000_000
        val currencyCode = adValue.currencyCode
        val precision = getPrecisionString(adValue.precisionType)

        // getAppSetId only registers a listener and returns at once. This event therefore uses
        // whatever UserDataPref.appSetID holds now, which can still be empty, and later events
        // pick up the id once it is stored.
        if (UserDataPref.appSetID.isEmpty()) {
            getAppSetId()
        }

        try {
            // 🔹 Prepare entity
            val adEvent = AdsDataEntity(
                adUuid = UUID.randomUUID().toString(),
                date = convertTimestampToDate(System.currentTimeMillis()),
                appPackageId = context.packageName,
                appVersion = packageInfo.versionName?.takeIf { it.isNotEmpty() } ?: "1.0",
                appInstallDate = convertTimestampToDate(packageInfo.firstInstallTime),
                appUpdateDate = convertTimestampToDate(packageInfo.lastUpdateTime),
                adPlatform = "ADMOB",
                adFormat = adsType.name,
                adUnitId = adUnitId,
                revenueValue = BigDecimal.valueOf(revenueValue).toPlainString(),
                revenueCurrency = currencyCode,
                revenuePrecision = precision,
                osVersion = Build.VERSION.RELEASE,
                connectionType = getConnectionType(),
                mobileGeneration = getMobileNetworkGeneration(),
                isRoaming = isDeviceRoaming(),
                deviceBrand = Build.BRAND,
                deviceModel = Build.MODEL,
                deviceOrientation = context.getOrientation(),
                lowMemory = getLowMemory(),
                appSetId = UserDataPref.appSetID,
                deviceId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                ),
                userCountryCode = UserDataPref.isoCode
            )


            // A fresh scope is created on each call and is not tied to any lifecycle. The
            // try/catch around it covers building the entity and launching the coroutine, but not
            // failures inside the coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                // Only the stored copy is marked SyncState.PENDING. SendDataToAppMetrica.send
                // receives the entity as it was built.
                adsDatabase.adDataDao().insert(adEvent.copy(syncState = SyncState.PENDING))
                SendDataToAppMetrica.send(
                    adEvent, adUnitName
                )
                // Runs only after the insert has returned, so the new row already exists when the
                // worker is scheduled.
                AdsDataWorker.enqueue(context)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Creates a new formatter on every call, with Locale.US digits and the device's default time
     * zone, so the day boundary follows the local clock.
     */
    fun convertTimestampToDate(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return sdf.format(Date(timestamp))
    }

    /**
     * Returns null when there is no active network. Both getConnectionType and
     * getMobileNetworkGeneration turn that null into "NO_INTERNET".
     */
    private fun getNetworkCapabilities(): NetworkCapabilities? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return null
        return cm.getNetworkCapabilities(network)
    }

    /**
     * The checks run in order, so a network that reports both Wi-Fi and VPN transports is labelled
     * "WIFI". Only a network with none of the four listed transports gives "UNKNOWN".
     */
    fun getConnectionType(): String {
        val capabilities = getNetworkCapabilities() ?: return "NO_INTERNET"

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "UNKNOWN"
        }
    }

    /**
     * Uses the same non-cellular labels as getConnectionType. Any other transport, not only
     * cellular, falls through to getCellularGeneration.
     */
    fun getMobileNetworkGeneration(): String {
        val capabilities = getNetworkCapabilities() ?: return "NO_INTERNET"

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            else -> getCellularGeneration()
        }
    }

    /**
     * Maps the telephony data network type to a generation label. IWLAN is counted as "4G", and
     * any type not listed, including an unknown type, gives "CELLULAR".
     */
    fun getCellularGeneration(): String {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return when (telephonyManager.dataNetworkType) {
            NETWORK_TYPE_GPRS,
            NETWORK_TYPE_EDGE,
            NETWORK_TYPE_CDMA,
            NETWORK_TYPE_1xRTT,
            NETWORK_TYPE_IDEN -> "2G"

            NETWORK_TYPE_UMTS,
            NETWORK_TYPE_EVDO_0,
            NETWORK_TYPE_EVDO_A,
            NETWORK_TYPE_HSDPA,
            NETWORK_TYPE_HSUPA,
            NETWORK_TYPE_HSPA,
            NETWORK_TYPE_EVDO_B,
            NETWORK_TYPE_EHRPD,
            NETWORK_TYPE_HSPAP -> "3G"

            NETWORK_TYPE_LTE,
            NETWORK_TYPE_IWLAN -> "4G"

            NETWORK_TYPE_NR -> "5G"

            else -> "CELLULAR"
        }
    }


    /**
     * Relies on activeNetworkInfo. Returns 1 only when an active network reports roaming, and 0
     * otherwise, including when there is no network.
     */
    fun isDeviceRoaming(): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        return if (info != null && info.isRoaming) 1 else 0
    }

    /**
     * This is an extension function called on the manager's own context. Any orientation value
     * other than the two checked, such as an undefined one, gives "UNKNOWN".
     */
    fun Context.getOrientation(): String {
        val orientation = resources.configuration.orientation
        return when (orientation) {
            ORIENTATION_LANDSCAPE -> "LANDSCAPE"
            ORIENTATION_PORTRAIT -> "PORTRAIT"
            else -> "UNKNOWN"
        }
    }

    /**
     * Fills a fresh MemoryInfo from ActivityManager and returns 1 when the system reports memory
     * as low, otherwise 0.
     */
    fun getLowMemory(): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return if (memoryInfo.lowMemory) 1 else 0
    }

    /**
     * An unrecognised precision constant maps to "UNKNOWN", the same result as
     * PrecisionType.UNKNOWN.
     */
    fun getPrecisionString(precisionValue: Int): String {
        return when (precisionValue) {
            AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
            AdValue.PrecisionType.PRECISE -> "PRECISE"
            AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
            AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
            else -> "UNKNOWN"
        }
    }

    /**
     * Only a success listener is attached. On failure the stored id stays unchanged, and the next
     * sendData call that still finds it empty tries again.
     */
    fun getAppSetId() {
        val client = AppSet.getClient(context)
        client.appSetIdInfo
            .addOnSuccessListener { info: AppSetIdInfo ->
                UserDataPref.appSetID = info.id
            }
    }


}
