/*
 * Stores SyncState as its name text for Room; valueOf throws if a stored string matches no
 * constant.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils

import androidx.room.TypeConverter

class Converters {
    @TypeConverter
    fun fromSyncState(state: SyncState): String = state.name

    @TypeConverter
    fun toSyncState(value: String): SyncState = SyncState.valueOf(value)
}
