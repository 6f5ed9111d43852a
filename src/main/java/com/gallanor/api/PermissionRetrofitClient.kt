/*
 * Builds one Retrofit service for the permission-sync PUT and shares it process-wide. getInstance
 * creates it on the first call, using the application context. updatePermissions forwards the JSON
 * payload and returns the raw response for the caller to inspect.
 */
package com.gallanor.api

import android.content.Context
import com.google.gson.JsonObject
import com.sms.messages.messanger.mmsmessages.R
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Client of the permission-sync endpoint. It uses the host app's server address, the setting
 * R.string.api_base_url.
 */
class PermissionRetrofitClient private constructor(context: Context) {

    /**
     * Connections time out after 15 seconds and reads after 30. Gson serialises the JsonObject
     * body.
     */
    private val api: PermissionApi = Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_base_url))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PermissionApi::class.java)

    suspend fun updatePermissions(payload: JsonObject): Response<ResponseBody> = api.updatePermissions(payload)

    companion object {
        @Volatile
        private var INSTANCE: PermissionRetrofitClient? = null

        fun getInstance(context: Context): PermissionRetrofitClient =
            INSTANCE ?: synchronized(this) {
                // The second check runs under the lock, so racing first calls build a single
                // client. Passing the application context keeps the client from holding on to an
                // Activity.
                INSTANCE ?: PermissionRetrofitClient(context.applicationContext).also { INSTANCE = it }
            }
    }
}
