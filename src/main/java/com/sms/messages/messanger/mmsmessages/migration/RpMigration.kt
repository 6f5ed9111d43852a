package com.sms.messages.messanger.mmsmessages.migration

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.sms.messages.messanger.mmsmessages.BuildConfig

import timber.log.Timber

import javax.inject.Inject

/**
 * Runs at every start and upgrades what the app keeps outside the Realm store when the installed
 * version is newer than the one that last ran.
 */
class RpMigration @Inject constructor(private val rxPrefs: RxSharedPreferences) {

    fun performMigration() {
        val lastVersion = rxPrefs.getInteger("last_version_code", 0)
        val from = lastVersion.get()
        if (from < BuildConfig.VERSION_CODE) {
            // No stored setting has changed its form since the first version, so an upgrade only
            // records the version that ran.
            Timber.i("App upgraded from version $from to ${BuildConfig.VERSION_CODE}")
            lastVersion.set(BuildConfig.VERSION_CODE)
        }
    }
}
