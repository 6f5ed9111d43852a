package com.sms.messages.messanger.mmsmessages.feature.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.Document
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.UserDatum

/**
 * The user/device record the app reports to its server, kept in SharedPreferences:
 * - userDatum: what the app currently knows (edited in place by the screens, then committed);
 * - the Document: the last record the server confirmed;
 * - the App Set id and the country, ISO code and IP found by the geo-IP lookup.
 * init(context) must run once (at application start) before any other member is used.
 */
object UserDataPref {

    private const val PREFS_NAME = "user_data_pref"
    private const val KEY_USER_DATUM = "user_datum"
    private const val KEY_DOCUMENT = "document"
    private const val KEY_APP_SET_ID = "app_set_id"
    private const val KEY_ISO_CODE = "iso_code"
    private const val KEY_STORE_IP = "store_ip"
    private const val KEY_COUNTRY = "country"

    private val gson = Gson()

    @Volatile
    private var sharedPreferences: SharedPreferences? = null

    private var cachedUserDatum: UserDatum? = null

    private val prefs: SharedPreferences
        get() = sharedPreferences ?: throw IllegalStateException("UserDataPref.init(context) was not called")

    fun init(context: Context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    var appSetID: String
        get() = prefs.getString(KEY_APP_SET_ID, "") ?: ""
        set(value) = prefs.edit().putString(KEY_APP_SET_ID, value).apply()

    var isoCode: String
        get() = prefs.getString(KEY_ISO_CODE, "") ?: ""
        set(value) = prefs.edit().putString(KEY_ISO_CODE, value).apply()

    var storeIP: String
        get() = prefs.getString(KEY_STORE_IP, "") ?: ""
        set(value) = prefs.edit().putString(KEY_STORE_IP, value).apply()

    var country: String
        get() = prefs.getString(KEY_COUNTRY, "") ?: ""
        set(value) = prefs.edit().putString(KEY_COUNTRY, value).apply()

    /** The same object on every read, so an edit made through it is what commit stores. */
    val userDatum: UserDatum
        @Synchronized get() = cachedUserDatum
            ?: (prefs.getString(KEY_USER_DATUM, null)?.let { gson.fromJson(it, UserDatum::class.java) } ?: UserDatum())
                .also { cachedUserDatum = it }

    @Synchronized
    fun commit(userDatum: UserDatum) {
        cachedUserDatum = userDatum
        prefs.edit().putString(KEY_USER_DATUM, gson.toJson(userDatum)).apply()
    }

    /** Stores the record the server confirmed. */
    @Synchronized
    fun commit(document: Document) {
        prefs.edit().putString(KEY_DOCUMENT, gson.toJson(document)).apply()
    }

    fun getDocument(): Document =
        prefs.getString(KEY_DOCUMENT, null)?.let { gson.fromJson(it, Document::class.java) } ?: Document()

    /**
     * True when userDatum holds a value the server has not confirmed yet: always before the first
     * confirmation, then whenever a field of userDatum differs from the same field of the stored
     * Document (fields the Document does not carry are not compared).
     */
    @Synchronized
    fun isDiff(): Boolean {
        val confirmedJson = prefs.getString(KEY_DOCUMENT, null) ?: return true
        val confirmed = JsonParser.parseString(confirmedJson).asJsonObject
        val current = gson.toJsonTree(userDatum).asJsonObject
        return current.entrySet().any { (key, value) -> confirmed.has(key) && confirmed.get(key) != value }
    }
}
