package com.gallanor

import android.os.Looper
import android.view.View
import com.gallanor.db.PermissionDatabase
import com.google.gson.JsonObject
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermissionSyncTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun overlayStepReachesServerAndRecordEndsSynced() {
        LocalApiServer.start(app.getString(R.string.api_base_url), null)
        LocalApiServer.clear()
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.startWorkManager(app)
        ShadowSettings.setCanDrawOverlays(false)
        val screen = TestDevice.launch(app)
        // The module's store outlives a test run: the record starts anew from the overlay step.
        runBlocking(Dispatchers.IO) { PermissionDatabase.getInstance(app).clearAllTables() }
        screen.findViewById<View>(R.id.clButton).performClick()

        var sent: JsonObject? = null
        var synced = false
        repeat(60) {
            if (synced) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(250)
            sent = LocalApiServer.received(LocalApiServer.PERMISSIONS_PATH).map { it.json().asJsonObject }
                .lastOrNull { it["p_overlay_dialogue_open_at"].asLong > 0 }
            synced = sent != null &&
                runBlocking { PermissionDatabase.getInstance(app).permissionDao().getPermissionData() }?.isSynced == true
        }
        assertTrue("sent: $sent", synced)
        assertEquals(2, sent!!["p_overlay_status"].asInt)
        assertEquals(1, sent!!["set_as_default_status"].asInt)
        assertEquals(app.packageName, sent!!["package_name"].asString)
        LocalApiServer.stop()
    }
}
