package com.velrotec.utils

import com.gallanor.model.PermissionEntity
import com.google.gson.Gson
import com.google.gson.JsonObject

private val payloadGson = Gson()

/**
 * The JSON body sent for [entity]: every column under its column name, except is_synced, which
 * only records locally whether the server has it.
 */
fun EntityPayloadBuilder(entity: PermissionEntity): JsonObject =
    payloadGson.toJsonTree(entity).asJsonObject.apply { remove("is_synced") }
