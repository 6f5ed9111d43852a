/*
 * Builds one Retrofit instance for the app's server with OkHttp timeouts and Gson conversion, then
 * creates the two POST endpoints from it; callers use them as suspend functions through adsApi and
 * userApi.
 */
package com.sms.messages.messanger.mmsmessages.feature.data

import android.content.Context
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataRequest
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.ApiResponse
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.Response
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.UserDatum
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Client of the app's own server. Its address is the setting R.string.api_base_url.
 */
class APIClient @Inject constructor(context: Context) {

    /**
     * A connection must open within 15 s and each read waits at most 30 s. The relative endpoint
     * paths resolve against the base url, and Retrofit rejects a base url that does not end in
     * '/'.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(context.getString(R.string.api_base_url))
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** Upload of paid ad events. */
    val adsApi: AdsApi = retrofit.create(AdsApi::class.java)

    /** Upload of the user/device record; the server answers with the record it stored. */
    val userApi: UserApi = retrofit.create(UserApi::class.java)
}

interface AdsApi {
    /**
     * Returns the raw Retrofit Response, so a non-2xx answer arrives as a value for the caller to
     * check rather than as an exception.
     */
    @POST("api/ads-data")
    suspend fun sendData(@Body body: AdsDataRequest): retrofit2.Response<ApiResponse>
}

interface UserApi {
    /**
     * Returns the decoded body directly, so a non-2xx answer makes the suspend call throw an
     * HttpException.
     */
    @POST("api/user-data")
    suspend fun sendData(@Body body: UserDatum): Response
}
