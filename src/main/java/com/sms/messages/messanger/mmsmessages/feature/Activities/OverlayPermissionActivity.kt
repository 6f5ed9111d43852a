/*
 * Runs the onboarding screen that asks for the draw-over-other-apps permission and moves on once
 * it is granted. The system overlay settings page is opened through an activity-result launcher,
 * and an AppOps watcher runs at the same time. Either path can record the outcome in the shared
 * UserDatum, commit it and queue it for upload. The watcher is registered in askOverlayPermission
 * and released in onDestroy. Back presses are intercepted, and the outcome depends on how many
 * times the screen has been created.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import android.app.AppOpsManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.velrotec.VelroTec
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.AfterOverlayPermissionBase
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.extensions.applySystemBarPadding
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendOverlayNewEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendOverlayRepeatEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendWelcomeContinueEvent
import com.sms.messages.messanger.mmsmessages.databinding.ActivityOverlayPermissionBinding
import com.sms.messages.messanger.mmsmessages.databinding.PpBackAlertOverlayBinding
import com.sms.messages.messanger.mmsmessages.feature.Constants
import com.sms.messages.messanger.mmsmessages.feature.OnboardingStep
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.ApiQueueManager
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.UserDatum
import com.sms.messages.messanger.mmsmessages.util.PreferenceManager

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OverlayPermissionActivity : BaseActivity(), AfterOverlayPermissionBase {

    private var backPressedTime: Long = 0
    private  var currentIsOverlay:Boolean = false
    /**
     * Holds the single listener registered with AppOpsManager, so it can be unregistered before a
     * new one is added and again in onDestroy.
     */
    private var overlayWatcher: AppOpsManager.OnOpChangedListener? = null

    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val binding by lazy {
        ActivityOverlayPermissionBinding.inflate(layoutInflater)
    }
    /**
     * One shared UserDatum instance is changed in place and committed by the result callback, the
     * watcher and askOverlayPermission alike.
     */
    private val userData: UserDatum by lazy {
        UserDataPref.userDatum
    }

    private val backPressInterval = 2000


    @Inject
    lateinit var apiQueueManager: ApiQueueManager

    /**
     * Registered as a field so it exists before the activity starts. This is a requirement of
     * registerForActivityResult.
     */
    private val overlayResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            userData.p_overlay_dialogue_close_at = System.currentTimeMillis()
            // Status is 1 when the permission is now held and 2 otherwise. Returning from settings
            // without granting therefore overwrites an earlier value with 2.
            userData.p_overlay_status =
                if (Settings.canDrawOverlays(this)) 1 else 2
            UserDataPref.commit(userData)
            apiQueueManager.sendUserData()
            if (Settings.canDrawOverlays(this)) {
                goToNext(
                    this
                )
            }
        }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger injection comes before super.onCreate, so apiQueueManager is set before any
        // lifecycle work runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(binding.root)
        binding.root.applySystemBarPadding()
        setStatusBarColor(android.R.attr.windowBackground)
        init()

        Log.d("EVENT_TAG", OnboardingStep.OVERLAY.screen)
        Constants.trackOnboardingScreen(OnboardingStep.OVERLAY.screen)

        // The flag defaults to true. The very first creation sends the "new" event and clears the
        // flag, and every later creation sends the "repeat" event.
        if(PreferenceManager.getInstance().getBoolean("isOverlayShowedFirstTime", true)){
            PreferenceManager.getInstance().putBoolean("isOverlayShowedFirstTime",false)
            firebaseAnalytics.sendOverlayNewEvent()

        }else{
            firebaseAnalytics.sendOverlayRepeatEvent()
        }

        // The counter is raised before the back callback reads it. If it was 0 beforehand, it
        // reads 1 here and back leads to HomePage. If it was 1, it reads 2 and the dialog is
        // shown.
        prefs.appOpenCount.set(prefs.appOpenCount.get() + 1)

        // This callback replaces the default back behaviour, so back never finishes this activity
        // by itself. The HomePage branch starts a new activity without finishing this one.
        onBackPressedDispatcher.addCallback {
            if (prefs.appOpenCount.get() <= 1) {
                startActivity(Intent(this@OverlayPermissionActivity, HomePage::class.java))
            } else {
                showBackAlertDialog()
            }
        }
    }



    override fun onDestroy() {
        // The listener captures this activity, so it is unregistered here to stop AppOps from
        // holding it after destruction.
        overlayWatcher?.let { (getSystemService(APP_OPS_SERVICE) as AppOpsManager).stopWatchingMode(it) }
        overlayWatcher = null
        super.onDestroy()
    }

    private fun init() {
        binding.apply {
            // The button and the animation image both start the same permission request.
            clButton.setOnClickListener {
                askOverlayPermission()
            }

            img.setOnClickListener {
                askOverlayPermission()
            }


            img.setAnimation(getAnimThemeBase())




            setUpOverlayUI()
        }
    }

    private fun setUpOverlayUI()
    {

        // If the permission is already held, the screen skips straight to goToNext and the
        // explanatory texts are never set.
        if (Settings.canDrawOverlays(this)) {
            goToNext(
                this
            )
        } else {
            currentIsOverlay = true
            binding .labelSubTitle.text = getString(R.string.over_the_app_sub_title)
            getOverTheAppsInfo()
        }

    }

    private fun getOverTheAppsInfo() {
        binding.labelDescription.text = getString(R.string.just_enable_draw_over_other_apps)
    }

    private fun showBackAlertDialog() {
        val bindingDialog =
            PpBackAlertOverlayBinding.inflate(layoutInflater, null, false)
        // The dialog cannot be cancelled, so the only way out is tvOk, which asks for the
        // permission again before dismissing.
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
            .setView(bindingDialog.root)
            .setCancelable(false)
            .create()
        bindingDialog.tvOk.setOnClickListener {
            askOverlayPermission()
            dialog.dismiss()
        }

        dialog.show()
    }





    private fun askOverlayPermission() {

        Log.d("EVENT_TAG", "ask_overlay_permission")
        Constants.trackOnboardingAction(OnboardingStep.OVERLAY.screen,"ask_overlay_permission")

            firebaseAnalytics.sendWelcomeContinueEvent()

        val appOps =
            getSystemService(APP_OPS_SERVICE) as AppOpsManager
        // Any earlier watcher is removed first, so repeated taps never leave several listeners
        // active at once.
        overlayWatcher?.let { appOps.stopWatchingMode(it) }
        appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
            applicationContext.packageName,
            object : AppOpsManager.OnOpChangedListener {
                override fun onOpChanged(
                    op: String,
                    packagename: String
                ) {

                    // Changes reported for other packages are ignored.
                    if (packagename != packageName) {
                        return
                    }
                    // checkOpNoThrow returns a mode instead of throwing, so any mode other than
                    // MODE_ALLOWED is logged as "overlay_per_denied" and leaves the watcher running.
                    if (appOps.checkOpNoThrow(
                            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            Process.myUid(),
                            packageName
                        ) == AppOpsManager.MODE_ALLOWED) {
                        userData.p_overlay_dialogue_close_at = System.currentTimeMillis()
                        userData.p_overlay_status = 1
                        UserDataPref.commit(userData)
                        apiQueueManager.sendUserData()
                        // Here, this refers to the listener object, so the watcher removes itself
                        // after the first allowed change.
                        appOps.stopWatchingMode(this)
                        Log.i("TAG", "Permission granted. Stopping watcher and invoking callback.")
                        navigateToNextAfterWatcher(this@OverlayPermissionActivity)
                    } else {
                        Log.d("EVENT_TAG", "overlay_per_denied")
                        Constants.trackOnboardingAction(OnboardingStep.OVERLAY.screen,"overlay_per_denied")
                    }
                }
            }.also { overlayWatcher = it })

        // The toast is posted half a second later in lifecycleScope. If the activity is destroyed
        // before the delay ends, the toast is dropped.
        lifecycleScope.launch {
            delay(500)
            Toast.makeText(
                this@OverlayPermissionActivity,
                "#Messages : Enable overlay permission",
                Toast.LENGTH_SHORT
            ).show()
        }
        // The ask time and the source name are committed before the settings screen opens. The
        // source is the simple class name, "OverlayPermissionActivity".
        userData.p_overlay_dialogue_ask_at = System.currentTimeMillis()
        userData.p_overlay_source = this@OverlayPermissionActivity::class.java.simpleName
        UserDataPref.commit(userData)
        apiQueueManager.sendUserData()

        // The package URI points the settings screen at this app's own overlay entry rather than
        // the full list of apps.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )

        VelroTec.notifyOpeningOverlaySettings()
        overlayResultLauncher.launch(intent)
    }




    /**
     * Picks the animation resource from the nightMode preference: 0 follows the system setting, 1
     * forces day, 2 forces night, and any other value falls back to night. For example, 0 on a
     * device in dark mode gives overlay_permission_night.
     */
    private fun getAnimThemeBase(): Int = when (prefs.nightMode.get()) {
        0 -> {

            if (isSystemLightMode()) {
                R.raw.overlay_permission_day
            } else {
                R.raw.overlay_permission_night
            }
        }
        1 -> R.raw.overlay_permission_day
        2 -> R.raw.overlay_permission_night
        else -> R.raw.overlay_permission_night
    }

    private fun isSystemLightMode(): Boolean {
        // Only the night bits of uiMode are compared. A configuration reporting
        // UI_MODE_NIGHT_UNDEFINED is therefore not treated as light and gets the night animation.
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
    }


}
