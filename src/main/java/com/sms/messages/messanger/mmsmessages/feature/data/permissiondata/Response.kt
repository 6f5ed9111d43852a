/*
 * Gson reply body: ok flag plus returned document, defaulting to an empty Document.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.permissiondata

import com.google.gson.annotations.SerializedName

data class Response(

    @SerializedName("ok")
    var ok: Boolean? = null,
    @SerializedName("document")
    var document: Document? = Document()
)
