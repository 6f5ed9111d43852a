/*
 * Checks the paid gate on scheduling. From a thread's compose screen, the schedule option opens
 * the plans screen, and the test checks both prices. It chooses the yearly plan and continues. The
 * store cannot be reached here, so the purchase ends in a toast, the preferences still say unpaid,
 * and scheduling opens the plans screen again.
 */
package com.sms.messages.messanger.mmsmessages.feature.billing

import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.TestDevice
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.feature.compose.AttachmentMenu
import com.sms.messages.messanger.mmsmessages.feature.compose.ComposeActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun schedulingOffersBothPlansAndAPurchaseEndsInTheStoreErrorLeavingTheUserUnpaid() {
        TestDevice.installStores()
        TestDevice.setUp(app)
        TestDevice.seedSms(app, javaClass.getResource("/seed-sms.csv")!!.readText())
        // Row 0 is the newest thread. The click queues the compose intent that the next line
        // builds.
        TestDevice.launch(app).findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        val compose = Robolectric.buildActivity(ComposeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        compose.clickOption(AttachmentMenu.SCHEDULE)
        val plans = Robolectric.buildActivity(SubscriptionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Gives the plans screen time to fill in its prices before they are read.
        idle()
        assertEquals("$59.99", plans.findViewById<TextView>(R.id.tvYearlyPrice).text.toString())
        assertEquals("$9.99", plans.findViewById<TextView>(R.id.tvMonthlyPrice).text.toString())

        plans.findViewById<View>(R.id.btnYearly).performClick()
        plans.findViewById<View>(R.id.btnContinue).performClick()
        idle()

        // The purchase fails with this toast because the Play Store is unavailable, and
        // isSubscribed stays false.
        assertEquals("The Play Store is not available on this device.", ShadowToast.getTextOfLatestToast())
        assertFalse(PreferencesManager(app).isSubscribed())
        compose.clickOption(AttachmentMenu.SCHEDULE)
        // An unpaid user is sent to the plans screen again.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * A shorter wait than TestDevice.idle: five rounds of 1 s looper time and 100 ms of real
     * sleep.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
    }
}
