/*
 * Walks the user through two permission steps on devices where VelroTecSettings says auto-start is
 * needed: overlay plus a custom background permission first, then auto-start. Each step opens a
 * system or MIUI settings screen through an activity-result launcher. Each launcher callback
 * re-reads the live permission state and either moves on or redraws page one or page two. The two
 * permission flags are getters that query XiaomiUtilities on every read, so the code never caches
 * a result. When nothing remains to grant, goToNext from AfterOverlayPermissionBase hands control
 * onward.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import com.velrotec.VelroTec
import com.velrotec.VelroTecSettings
import com.velrotec.R
import com.velrotec.permissions.helper.AutoStartPermissionHelper
import com.velrotec.permissions.helper.XiaomiUtilities
import com.google.firebase.analytics.FirebaseAnalytics
import com.sms.messages.messanger.mmsmessages.common.base.AfterOverlayPermissionBase
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendXiaomiNewEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendXiaomiRepeatEvent
import com.sms.messages.messanger.mmsmessages.databinding.ActivityXiaomiPermissionBinding
import com.sms.messages.messanger.mmsmessages.feature.Constants
import com.sms.messages.messanger.mmsmessages.feature.OnboardingStep
import com.sms.messages.messanger.mmsmessages.util.PreferenceManager

class XiaomiPermissionActivity : AppCompatActivity(), AfterOverlayPermissionBase {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private var showSystemScreen = true
    private val TAG = "MiUIPermissionCheck"


    /**
     * Lazy, so the binding is inflated on the first access, which is setContentView in onCreate;
     * every later page switch reuses the same views.
     */
    private val mBinding: ActivityXiaomiPermissionBinding by lazy {
        ActivityXiaomiPermissionBinding.inflate(
            layoutInflater
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(mBinding.root)


        initStatusBar()
       Log.d("EVENT_TAG",OnboardingStep.XIAOMI.screen)
        Constants.trackOnboardingScreen(OnboardingStep.XIAOMI.screen)

        // The flag defaults to true and is set false on the first visit, so the new event fires
        // once per stored preferences and every later visit sends the repeat event.
        if(PreferenceManager.getInstance().getBoolean("isXiaomiShowedFirstTime", true))
        {
            PreferenceManager.getInstance().putBoolean("isXiaomiShowedFirstTime",false)
            sendXiaomiNewEvent(firebaseAnalytics)
        }
        else{
            sendXiaomiRepeatEvent(firebaseAnalytics)
        }

        // Check if we should show system permission screen
        showSystemScreen = intent.getBooleanExtra("SHOW_SYSTEM_PERMISSION", true)
        Log.e(TAG, "onCreate: " + VelroTecSettings.isAutoStartNeeded(this) + " " + bgPermissionGranted + " "+ autoStartGranted )

        // Page one is shown only when auto-start is needed and either the background permission or
        // overlay is missing; for example, needed with both granted shows page two, and not needed
        // also shows page two.
        if(VelroTecSettings.isAutoStartNeeded(this) && (!bgPermissionGranted || !Settings.canDrawOverlays(this))){
            firstPage()
        }else{
            secondPage()
        }

        initUI()
        initClick()

        // When the activity is started with this extra, it resumes the flow without a click: it
        // leaves at once if auto-start is not needed, otherwise it re-enters the background
        // permission check.
        if(intent.getBooleanExtra("ACTIVITY_RECREATED",false)){
            Log.e(TAG, "onCreate: ACTIVITY_RECREATED " + VelroTecSettings.isAutoStartNeeded(this) + " " + bgPermissionGranted + " "+ autoStartGranted )
            if(!VelroTecSettings.isAutoStartNeeded(this)){
                nextActivity()
            }else{
                checkBackgroundOEM()
            }
        }
    }


    private fun initStatusBar() {
        window.decorView.systemUiVisibility = 4098
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // Dark status bar icons are requested only when night mode is off, so they stay readable
        // on a light background.
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = !isDarkModeEnabled(this)
    }

    fun isDarkModeEnabled(context: Context): Boolean {
        // uiMode packs several fields, so the night bits are masked out before the compare.
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * The result is handled by overlayPermissionResultLauncher; VelroTec is notified before the
     * settings screen opens.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun askOverlayPermission() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        VelroTec.notifyOpeningOverlaySettings()

        overlayPermissionResultLauncher.launch(intent)
    }

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * activity reaches STARTED; a denied overlay simply leaves the current page in place.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    val overlayPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.e(TAG, "overlayPermissionResultLauncher:  isOverlayPermissionGranted " + Settings.canDrawOverlays(applicationContext) + " "  )
            if (Settings.canDrawOverlays(applicationContext)) {
                checkBackgroundOEM()
            }
        }



    private fun initClick() {
        // The button label changes per page, but the handler is the same: overlay first, then the
        // background and auto-start chain.
        mBinding.btnOverlayPermission.setOnClickListener {
           Log.d("EVENT_TAG","grant_permission")
            Constants.trackOnboardingAction(OnboardingStep.XIAOMI.screen,"grant_permission")
            val bgStart =  XiaomiUtilities.isCustomPermissionGranted(this, 10021)
            Log.e(TAG, "initClick:  isOverlayPermissionGranted " + Settings.canDrawOverlays(applicationContext) + " bgStart  " +  bgStart + "  isAutoStartNeed " + VelroTecSettings.isAutoStartNeeded(applicationContext) )
            if (!Settings.canDrawOverlays(applicationContext)) {
                askOverlayPermission()
            } else {
                checkBackgroundOEM()
            }
        }
    }

    private fun initUI() {
        mBinding.tvAppName.text = getAppNameFromPackageName()
        mBinding.btnOverlayPermission.background = ContextCompat.getDrawable(this, R.drawable.ic_clsdk_button_bg)
    }

    fun Context.getColorFromRes(@ColorRes id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    /**
     * Any blank package name, blank label or lookup exception yields "this app"; the returns
     * inside let and ifBlank leave the whole function, not just the lambda.
     */
    fun getAppNameFromPackageName(): String {
        return try {
            // Get the package name from the activity instance
            val packageName = this.packageName.let { if (it.isBlank()) return "this app" else it }

            // Get the PackageManager instance
            val pm: PackageManager = this.packageManager

            // Get the ApplicationInfo object for the package name
            val ai: ApplicationInfo = pm.getApplicationInfo(this.packageName, 0)

            // Use the PackageManager and ApplicationInfo objects to retrieve the application name
            val appName = pm.getApplicationLabel(ai).toString()
            appName.ifBlank { return "this app" }
        } catch (e: Exception) {
            "this app"
        }
    }





    /**
     * Tries up to four settings screens in order until one launches, and every path reports back
     * through bgPermissionLauncher; if the permission is already granted it skips straight to
     * auto-start.
     */
    private fun checkBackgroundOEM() {
        val bgPermissionGranted = bgPermissionGranted

        if (!bgPermissionGranted) {
            // Method 1: Try MIUI App Permissions Editor
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", packageName)
                // launch throws when no activity resolves the intent, so returning here stops the
                // cascade only after a screen actually opened.
                bgPermissionLauncher.launch(intent)
                return
            } catch (e: Exception) {
                Log.d("OEMPermissionHelper", "MIUI Method 1 failed: ${e.message}")
            }

            // Method 2: Try MIUI Security Center alternative
            try {
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", packageName)
                bgPermissionLauncher.launch(intent)
                return
            } catch (e: Exception) {
                Log.d("OEMPermissionHelper", "MIUI Method 2 failed: ${e.message}")
            }

            // Fallback: show regular app details
            try {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                bgPermissionLauncher.launch(intent)
            } catch (e: Exception) {
                Log.e("OEMPermissionHelper", "Default method also failed: ${e.message}")

                // Last resort
                val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
                bgPermissionLauncher.launch(intent)
            }
        } else {
            checkAutoStart()
        }
    }


    /**
     * Called after any of the background settings screens closes; it rechecks the live permission
     * rather than trusting the result code, and a refusal sends the user back to page one.
     */
    val bgPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (bgPermissionGranted) {
                checkAutoStart()
            } else {
                firstPage()
            }
        }


    /**
     * Entry to step two: a granted auto-start goes to the final check, otherwise the helper opens
     * the auto-start screen with autoStartLauncher for the result.
     */
    fun checkAutoStart() {
        if (autoStartGranted) {
            checkAllPermission()
        } else {
            AutoStartPermissionHelper.openAutoStartPermission(this,autoStartLauncher)
        }
    }

    /**
     * A grant re-enters checkAutoStart, which then reaches checkAllPermission; a refusal keeps the
     * user on page two.
     */
    val autoStartLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            if (autoStartGranted) {
                checkAutoStart()
            } else {
                secondPage()
            }
        }

    /**
     * Checks run in a fixed order, so overlay beats everything: overlay granted, auto-start
     * needed, background granted, auto-start missing gives page two, and all granted proceeds.
     */
    fun checkAllPermission() {
        if (!Settings.canDrawOverlays(applicationContext)) {
            firstPage()
        }else if(!VelroTecSettings.isAutoStartNeeded(this)){
            nextActivity()
        } else if(!bgPermissionGranted ){
            firstPage()
        } else if(!autoStartGranted){
            secondPage()
        }else {
            nextActivity()
        }
    }

    /**
     * Shows the second card with the app icon and name, and switches the shared button to the
     * auto-start label; the click handler itself is unchanged.
     */
    private fun secondPage() {
        mBinding.cvSecond.isVisible = true
        mBinding.tvCount.text = "2"
        mBinding.tvCount.isVisible = true
        mBinding.tvAppName.visibility = View.GONE
        mBinding.ivMainImage.setImageResource(R.drawable.ic_clsdk_temp1)
        mBinding.btnOverlayPermission.text = "Grant Auto-Start Permission"
        mBinding.ivAppIcon.showAppIcon()
        mBinding.tvAppName1.text = getAppNameFromPackageName()
    }

    /**
     * packageName here resolves to the activity's own package; if it cannot be found, the view
     * keeps its previous image.
     */
    fun ImageView.showAppIcon() {
        try {
            val icon = context.packageManager.getApplicationIcon(packageName)
            setImageDrawable(icon)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Restores the step-one state, including hiding the second card, so it can be called again
     * after a refusal on either step.
     */
    private fun firstPage() {
        mBinding.tvCount.text = "1"
        mBinding.tvCount.isVisible = true
        mBinding.tvAppName.visibility = View.VISIBLE
        mBinding.ivMainImage.setImageResource(R.drawable.ic_clsdk_temp)
        mBinding.btnOverlayPermission.text = "Grant Permission"
        mBinding.cvSecond.isVisible = false
    }

    private fun nextActivity() {
        goToNext(this)
    }

    /**
     * Re-evaluated on every read, so launcher callbacks always see the state left by the settings
     * screen.
     */
    val autoStartGranted: Boolean
        get() = XiaomiUtilities.isCustomPermissionGranted(
            this,
            10008
        )

    val bgPermissionGranted: Boolean
        get() = XiaomiUtilities.isCustomPermissionGranted(
            this,
            10021
        )
}
