package com.velrotec.utils

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.velrotec.callmoniter.presentation.service.PhoneCallService

/**
 * Logging and device checks shared by the caller-ID module (called from Java as statics).
 */
object VelroTecUtils {

    private const val TAG = "VelroTec"

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logWarn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    /** Indents [text] when it is JSON; any other text is returned as it is. */
    @JvmStatic
    fun prettyPrintJson(text: String): String = try {
        GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(text))
    } catch (e: Exception) {
        text
    }

    /** True while the screen is on and interactive. */
    @JvmStatic
    fun isScreenInteractive(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    /** True while this app's PhoneCallService runs. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isPhoneCallServiceRunning(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // For its own services an app still gets them listed.
        return activityManager.getRunningServices(Int.MAX_VALUE).any {
            it.service.className == PhoneCallService::class.java.name
        }
    }
}
