/*
 * Runs the launch screen: it sends a first-launch or repeat-launch analytics event, refreshes
 * subscription status, and routes the user by phone permission, overlay permission and the Mi
 * permission checks. Only when all of these pass does it open HomePage, either straight away or
 * after an interstitial load attempt. The ad callback and a 7-second fallback runnable both call
 * gotoMainActivity, and isRunning lets only the first of them start HomePage. Lifecycle callbacks
 * set isAppInBackground and cancel the fallback, so a navigation that arrives while paused is held
 * in isNavigationPending and replayed in onResume.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.activity.addCallback

import com.velrotec.VelroTec
import com.google.firebase.analytics.FirebaseAnalytics
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.ad.AdmobAdManager
import com.sms.messages.messanger.mmsmessages.common.base.AfterOverlayPermissionBase
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isNetworkAvailable
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendSplashNewEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendSplashRepeatEvent
import com.sms.messages.messanger.mmsmessages.feature.Constants
import com.sms.messages.messanger.mmsmessages.feature.OnboardingStep
import com.sms.messages.messanger.mmsmessages.feature.billing.InAppPurchaseUtils
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.UserInfoManager
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager
import com.sms.messages.messanger.mmsmessages.util.PreferenceManager

import dagger.android.AndroidInjection

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class SplashActivity : BaseActivity(), AfterOverlayPermissionBase {
    @Inject
    lateinit var adManager: AdmobAdManager

    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var userInfoManager: UserInfoManager

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * True from onPause or onStop until the next onResume; gotoMainActivity refuses to navigate
     * while it is set.
     */
    private var isAppInBackground = false
    /**
     * Set when gotoMainActivity was blocked in the background, so onResume knows to retry it.
     */
    private var isNavigationPending = false
    @Inject
    lateinit var preferencesManager: PreferencesManager

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fallback navigation, posted with a 7000 ms delay; onPause and onStop remove it, and onResume
     * posts it again.
     */
    private var runnable = Runnable {
        gotoMainActivity()
    }

    /**
     * Flipped once by compareAndSet, so HomePage is started at most once even if the ad callback
     * and the fallback both fire.
     */
    val isRunning = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because permissionManager, preferencesManager and adManager are
        // used later in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(R.layout.activity_splash)

        // navigateToNext reads preferencesManager.isSubscribed(), which this call updates only
        // inside its callbacks.
        fetchRevenueCat()



        PreferenceManager.init(this)

        Log.d("EVENT_TAG", OnboardingStep.SPLASH.screen)
        Constants.trackOnboardingScreen(OnboardingStep.SPLASH.screen)


        when {
            // The default of true makes a missing key count as a first launch; writing false makes
            // every later launch send the repeat event.
            PreferenceManager.getInstance().getBoolean("isShowedFirstTime", true) -> {
                PreferenceManager.getInstance().putBoolean("isShowedFirstTime", false)
                sendSplashNewEvent(firebaseAnalytics)
            }

            else -> {
                sendSplashRepeatEvent(firebaseAnalytics)
            }
        }

        // Each branch either starts another screen and finishes, or calls navigateToNext and posts
        // the fallback.
        if (!permissionManager.hasPhone()) {
            startActivity(Intent(this, WelcomeActivity::class.java))
            finish()
        } else {
            if (Settings.canDrawOverlays(this)) {
                if (requiresMiPermissionCheck(this)) {
                    if (hasAllMiPermissions(true)) {
                        navigateToNext()
                        // Fallback navigation in case the ad callback never arrives
                        handler.postDelayed(runnable, 7000)
                    } else {
                        startActivity(
                            Intent(
                                this,
                                XiaomiPermissionActivity::class.java
                            ).putExtra("SHOW_SYSTEM_PERMISSION", false)
                        )
                        finish()
                    }
                } else {
                    navigateToNext()
                    handler.postDelayed(runnable, 7000)
                }
            } else {
                startActivity(Intent(this, OverlayPermissionActivity::class.java))
                finish()
            }
        }

        // Back presses are ignored while an ad load is in progress.
        onBackPressedDispatcher.addCallback {
            if (!adManager.isAdLoadProcessing) finish()
        }
    }


    private fun navigateToNext() {

        // An ad is attempted only when online and not subscribed; otherwise navigation happens at
        // once.
        if (isNetworkAvailable() && !preferencesManager.isSubscribed()) {
            adManager.loadInterstitialAd(
                this, resources.getString(R.string.Ashish_Home_interstitial), object : AdmobAdManager.OnAdLoadedListener {
                    // Called on both load and failure, so the user moves on either way; the
                    // still-posted fallback later finds isRunning set and does nothing.
                    override fun onAdLoadedORFailed(isLoaded: Boolean) {
                        Log.e("TAG_INTER_AD", "onAdLoadedORFailed:" + javaClass.simpleName + " = " + isLoaded)
                        gotoMainActivity()
                    }

                })
        } else {
            gotoMainActivity()
        }
    }

    private fun gotoMainActivity() {
        // A call arriving while paused or stopped is deferred until onResume, and it does not
        // set isRunning.
        if (isAppInBackground) {
            isNavigationPending = true
            Log.d("SplashFix", "Blocked navigation - app in background")
            return
        }
        // The first caller changes false to true and navigates; any later caller sees true and
        // returns.
        if (isRunning.compareAndSet(false, true)) {
            startActivity(Intent(this, HomePage::class.java).putExtra("isFrom", false))
            finish()
        }

    }

    private fun fetchRevenueCat() {
        // Subscription values are initialised before the fetch; success stores subscribed=true and
        // marks a premium user, failure stores false.
        InAppPurchaseUtils.initializeSubscriptionValues()
        InAppPurchaseUtils.fetchIsSubscriptionActive(this, object : InAppPurchaseUtils.Companion.OnFetchSubscriptionStatus {
            override fun onSuccess() {
                super.onSuccess()
                preferencesManager.setSubscribed(true)
                VelroTec.setPremiumUser(true)
            }

            override fun onFailure() {
                super.onFailure()
                preferencesManager.setSubscribed(false)
                VelroTec.setPremiumUser(false)
            }

        })

    }


    override fun onDestroy() {
        super.onDestroy()
        // The manager's interstitial is cleared only when one was loaded and marked as loaded.
        if (adManager.interstitialAd != null && adManager.isAdLoad) {
            adManager.interstitialAd = null
            adManager.isAdLoad = false
        }
    }

    override fun onPause() {
        super.onPause()
        isAppInBackground = true
        // Cancelling here stops the fallback from firing in the background; onResume restarts the
        // full 7000 ms delay.
        handler.removeCallbacks(runnable)
    }

    override fun onStop() {
        super.onStop()
        isAppInBackground = true
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        isAppInBackground = false
        // A navigation blocked in the background is replayed first. Otherwise the fallback is
        // re-posted, which also replaces the one posted in onCreate, so the delay counts from the
        // first onResume. After the permission branches call finish(), isFinishing stops the
        // re-post.
        if (isNavigationPending) {
            isNavigationPending = false
            gotoMainActivity()
        } else if (!isRunning.get() && !isFinishing) {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, 7000)
        }
    }

}
