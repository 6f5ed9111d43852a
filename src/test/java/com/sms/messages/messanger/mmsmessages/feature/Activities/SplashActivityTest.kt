/*
 * Checks where a launch through the splash lands for each device state. @Before installs the
 * stores for every test. Each test then sets up the device, or leaves it unset, and compares the
 * class of the activity shown last. The final test drives the splash lifecycle by hand: it leaves
 * during loading and comes back.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import com.sms.messages.messanger.mmsmessages.TestDevice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun stores() = TestDevice.installStores()

    @Test
    fun newDeviceWithoutPhonePermissionGoesToWelcome() {
        // Without setUp, no permission is granted, so the launch chain ends at the welcome screen.
        assertEquals(WelcomeActivity::class.java, TestDevice.launch(app).javaClass)
    }

    @Test
    fun withoutOverlayPermissionGoesToOverlayPermission() {
        TestDevice.setUp(app)
        // setUp grants the overlay. Turning it off afterwards leaves the overlay as the only thing
        // missing.
        ShadowSettings.setCanDrawOverlays(false)
        assertEquals(OverlayPermissionActivity::class.java, TestDevice.launch(app).javaClass)
    }

    @Test
    fun setUpDeviceGoesToHomePage() {
        TestDevice.setUp(app)
        assertEquals(HomePage::class.java, TestDevice.launch(app).javaClass)
    }

    @Test
    fun leavingTheSplashDuringTheAdLoadGoesToHomePageOnReturn() {
        TestDevice.setUp(app)
        // Built by hand instead of through launch, so the test can pause and stop it before it
        // moves on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).create().start().resume()
        splash.pause().stop()
        TestDevice.idle()
        // While the splash is stopped, it starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)

        splash.restart().resume()
        TestDevice.idle()
        // After it resumes, the next activity it starts is Home.
        assertEquals(HomePage::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
