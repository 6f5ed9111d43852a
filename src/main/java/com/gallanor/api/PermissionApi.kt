package com.gallanor.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface PermissionApi {

    /** The server answers 202 Accepted when it took the record. */
    @PUT("api/permissions")
    suspend fun updatePermissions(@Body payload: JsonObject): Response<ResponseBody>
}
