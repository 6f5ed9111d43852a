package com.sms.messages.messanger.mmsmessages.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration

import timber.log.Timber

import javax.inject.Inject

/**
 * Brings a store written by an older version of the app up to [SCHEMA_VERSION].
 */
class RpRealmMigration @Inject constructor() : RealmMigration {

    companion object {
        /**
         * The schema the app writes. Version 1 is the first one, so no older store can exist yet;
         * a later schema change raises this and adds its step to migrate.
         */
        const val SCHEMA_VERSION: Long = 1
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        Timber.i("Realm schema migrated from $oldVersion to $newVersion")
    }
}
