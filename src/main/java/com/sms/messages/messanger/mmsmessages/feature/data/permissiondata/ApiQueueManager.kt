/*
 * Queues user-data snapshots when UserDataPref.isDiff reports a change and uploads them one by one
 * on a background IO coroutine. sendUserData fills missing IP and country fields, enqueues, then
 * calls processQueue, which starts a drain loop only if none is running. Each send rechecks isDiff
 * under a mutex, and a successful reply commits the server's document back into UserDataPref.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.permissiondata

import android.content.Context
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import com.sms.messages.messanger.mmsmessages.feature.data.APIClient
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

@Singleton
class ApiQueueManager @Inject constructor(
    private val context: Context,
    private val apiClient: APIClient
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mutex = Mutex()
    private val queue = mutableListOf<UserDatum>()
    /**
     * Once 25 items are waiting, the oldest is dropped before a new one is added, so the queue
     * never holds more than 25.
     */
    private val maxQueueSize = 25

    /**
     * Read and written only inside synchronized(queue), which keeps the check-and-set in
     * processQueue and the reset in the loop atomic together.
     */
    private var isProcessing = false

    fun sendUserData() {
        if(UserDataPref.userDatum.ip_address == ""){
            UserDataPref.commit(UserDataPref.userDatum.apply {
                ip_address = UserDataPref.storeIP
                country = UserDataPref.country
                iso_country_code = UserDataPref.isoCode
            })
        }

        if (!UserDataPref.isDiff()) {
            Timber.d("UserData : No changes, skipping queue")
            return
        }

        val userDatum = UserDataPref.userDatum
        synchronized(queue) {
            // Queue limit check
            if (queue.size >= maxQueueSize) {
                queue.removeAt(0)
            }
            queue.add(userDatum)
        }
        processQueue()
    }

    private fun processQueue() {
        synchronized(queue) {
            if (isProcessing) return
            isProcessing = true
        }

        scope.launch {
            while (true) {
                if (!UtilsData.isNetworkAvailable(context)) {
                    continue
                }

                val datum = synchronized(queue) {
                    val next = if (queue.isNotEmpty()) queue.removeAt(0) else null
                    // Clearing the flag in the same locked block as the empty check means a
                    // sendUserData arriving just after starts a new loop rather than leaving its
                    // item stranded.
                    if (next == null) isProcessing = false
                    next
                }

                if (datum == null) {
                    break
                }

                mutex.withLock {
                    if (UserDataPref.isDiff()) {
                        try {
                            val response = apiClient.userApi.sendData(datum)
                            if (response.ok == true) {
                                // Committing the server's document updates what UserDataPref
                                // holds, which the isDiff check on later queued items consults.
                                response.document?.let { UserDataPref.commit(it) }
                                Timber.d("UserData : Data sent successfully")
                            } else {
                                Timber.d("UserData :  Server rejected data")
                            }
                        } catch (e: Exception) {
                            Timber.d("UserData : Failed to send user data: ${e.message}", e)
                        }
                    } else {
                        Timber.d("UserData : No data diff found, skipping send")
                    }
                }
            }
        }
    }
}
