package com.velrotec.callmoniter.data.repository

import android.content.Context
import com.velrotec.callmoniter.domain.entity.Contact

/** Looks up the caller in the device's contacts. */
interface ContactRepository {
    fun getContactByNameOrNumber(context: Context, name: String?, number: String?): Contact?

    fun getContactByNumber(context: Context, number: String): Contact?
}
