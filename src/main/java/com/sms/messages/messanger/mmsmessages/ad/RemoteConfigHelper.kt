package com.sms.messages.messanger.mmsmessages.ad

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import timber.log.Timber

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Fetches the app's remote configuration at start and activates it for the next reads.
 */
@Singleton
class RemoteConfigHelper @Inject constructor() {

    fun fetchRemoteConfig() {
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            Timber.d("Remote config fetched: ${task.isSuccessful}")
        }
    }
}
