package com.sms.messages.messanger.mmsmessages.feature.data.adsdata

import android.os.Looper
import android.view.ViewGroup

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.database.AdsDatabase
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.SyncState

import kotlinx.coroutines.runBlocking

import localserver.LocalApiServer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsDataWorkerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPaidBannerEventIsReportedThenUploadedAndMarkedSynced() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.startWorkManager(app)
        LocalApiServer.start(app.getString(R.string.api_base_url), null)
        LocalApiServer.clear()
        val home = TestDevice.launch(app)

        val banner = home.findViewById<ViewGroup>(R.id.frmAdView).getChildAt(0)
        ReflectionHelpers.getField<OnPaidEventListener>(banner, "onPaidEventListener")
            .onPaidEvent(AdValue(AdValue.PrecisionType.PRECISE, "USD", 2_500))

        val rows = AdsDatabase.getDatabase(app).adDataDao()
        waitUntil { runBlocking { rows.getByState(SyncState.SYNCED) }.any { it.revenueValue == "0.0025" } }
        val upload = LocalApiServer.received(LocalApiServer.ADS_PATH).single()
        assertEquals("POST", upload.method)
        assertTrue(upload.body, upload.body.contains("0.0025"))
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").single().msg.contains("adNetwork=ADMOB"))
    }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }
}
