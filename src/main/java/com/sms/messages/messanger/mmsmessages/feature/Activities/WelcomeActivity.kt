/*
 * Runs the welcome step of onboarding: it logs welcome analytics, shows a notice with tappable
 * terms and privacy links, and on the continue button walks the user through a chain of permission
 * requests. The chain goes from notification permission (when required and not yet asked) to
 * phone-call permission, then to the overlay permission in system settings, and finishes in
 * goToNext. Each step writes ask, open and close times plus a status into the shared userData
 * record, commits it with UserDataPref and queues an upload through apiQueueManager. The measuring
 * and isNotificationRequest flags tie a sent request to the focus loss that marks its system
 * dialog opening. isGoForPermission ties a trip to app settings to the next onResume.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import com.velrotec.VelroTec
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.AfterOverlayPermissionBase
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import com.sms.messages.messanger.mmsmessages.common.util.extensions.applySystemBarPadding
import com.sms.messages.messanger.mmsmessages.common.util.extensions.openWebPage
import com.sms.messages.messanger.mmsmessages.common.util.extensions.makeOverlayRequestEventFromWelcome
import com.sms.messages.messanger.mmsmessages.common.util.extensions.overlayPermissionResultWelcomeEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.phoneCallDenied
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendWelcomeContinueEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendWelcomeNewEvent
import com.sms.messages.messanger.mmsmessages.common.util.extensions.sendWelcomeRepeatEvent
import com.sms.messages.messanger.mmsmessages.common.util.isNotificationPermissionRequired
import com.sms.messages.messanger.mmsmessages.common.util.notificationPermission
import com.sms.messages.messanger.mmsmessages.common.util.phoneCallPermission
import com.sms.messages.messanger.mmsmessages.databinding.ActivityWelcomeBinding
import com.sms.messages.messanger.mmsmessages.databinding.DialogPhoneCallSettingBinding
import com.sms.messages.messanger.mmsmessages.databinding.PpBackAlertBinding
import com.sms.messages.messanger.mmsmessages.feature.Constants
import com.sms.messages.messanger.mmsmessages.feature.OnboardingStep
import com.sms.messages.messanger.mmsmessages.feature.data.UserDataPref
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.ApiQueueManager
import com.sms.messages.messanger.mmsmessages.feature.data.permissiondata.UserDatum
import com.sms.messages.messanger.mmsmessages.manager.PermissionManager
import com.sms.messages.messanger.mmsmessages.util.PreferenceManager

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity(), AfterOverlayPermissionBase {
    private val binding by lazy { ActivityWelcomeBinding.inflate(layoutInflater) }
    /**
     * Read once and then mutated in place by every step, so fields written earlier (for example
     * the notification status) are carried into each later commit of the same object.
     */
    private val userData: UserDatum by lazy {
        UserDataPref.userDatum
    }

    /**
     * Filled by AndroidInjection.inject at the start of onCreate, so it is only usable from
     * onCreate onward.
     */
    @Inject
    lateinit var apiQueueManager: ApiQueueManager
    private var backPressedTime: Long = 0
    private val backPressInterval = 2000
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // later step in this activity reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Assigned before the welcome events below and before init's click listener, because every
        // analytics call in this class reads this lateinit field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setContentView(binding.root)
        binding.root.applySystemBarPadding()
        setStatusBarColor(android.R.attr.windowBackground)

        Log.d("EVENT_TAG", OnboardingStep.WELCOME.screen)
        Constants.trackOnboardingScreen(OnboardingStep.WELCOME.screen)
        // A missing or stored true counts as the first showing; it is cleared so every later
        // showing logs the repeat event.
        if (PreferenceManager.getInstance()
                .getBoolean("isWelcomeShowedFirstTime", true)
        ) {
            PreferenceManager.getInstance()
                .putBoolean("isWelcomeShowedFirstTime", false)
            firebaseAnalytics.sendWelcomeNewEvent()
        } else {
            firebaseAnalytics.sendWelcomeRepeatEvent()
        }
        init()
        setPrivacyText()
        // Back presses are consumed here. Instead of leaving the screen, a cancelable dialog
        // opens, and its OK button only dismisses it.
        onBackPressedDispatcher.addCallback {
            val binding = PpBackAlertBinding.inflate(layoutInflater, null, false)
            val dialog: AlertDialog =
                MaterialAlertDialogBuilder(this@WelcomeActivity, R.style.MaterialAlertDialog_rounded)

                    .setView(binding.root)
                    .setCancelable(true)
                    .create()

            binding.tvOk.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    private fun init() {
        binding.clButton.setOnClickListener {
            Log.d("EVENT_TAG", "continue_clicked")
            Constants.trackOnboardingAction(OnboardingStep.WELCOME.screen, "continue_clicked")
            firebaseAnalytics.sendWelcomeContinueEvent()

            // If notification permission is needed and the stored flag shows it was already asked,
            // continue goes straight to phone-call permission; otherwise it asks for notifications
            // first. When no notification permission is needed, the status is recorded as 1 with
            // source SYSTEM_DEFAULT, and phone-call permission comes next.
            if (isNotificationPermissionRequired()) {
                if (prefs.isNotificationPermission().get()) {
                    callPhoneCallPermission()
                } else {
                    callAction()
                }
            } else {
                userData.p_notification_source = "SYSTEM_DEFAULT"
                userData.p_notification_status = 1
                UserDataPref.commit(userData)
                callPhoneCallPermission()

            }
        }
    }


    /**
     * Sets measuring and isNotificationRequest before the request is sent, so the focus loss
     * caused by the system dialog is stamped as the notification dialog's open time. The ask time
     * and source are uploaded before the dialog appears.
     */
    private fun callAction() {
        measuring = true
        isNotificationRequest = true
        userData.p_notification_dialogue_ask_at = System.currentTimeMillis()
        userData.p_notification_source = "WelcomeActivity"
        UserDataPref.commit(userData)
        apiQueueManager.sendUserData()

        // The first permission is passed on its own and the rest as varargs, so
        // notificationPermission() must return at least one entry.
        val request = permissionsBuilder(notificationPermission()[0], *notificationPermission().drop(1).toTypedArray()).build()
        request.addListener(object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                // The flag is set whatever the outcome, so later continue taps skip the
                // notification request. The status is 1 only when every requested permission was
                // granted and 2 otherwise.
                prefs.isNotificationPermission().set(true)
                userData.p_notification_dialogue_close_at = System.currentTimeMillis()
                userData.p_notification_status = if (result.allGranted()) 1 else 2
                UserDataPref.commit(userData)
                apiQueueManager.sendUserData()


                // A phone-call status of 1 already in the record skips straight to the overlay
                // step. Otherwise the phone-call request is posted to the next frame, so it starts
                // after this result callback has returned.
                if (userData.p_phone_call_status == 1) {
                    handleOverlayPermission()
                } else {
                    binding.root.post {
                        callPhoneCallPermission()
                    }
                }
                // The listener removes itself after handling one result.
                request.removeListener(this)
            }
        })


        request.send()
        // This opens a 3000 ms window. If no focus loss happens within it, handleTimeout clears
        // measuring, so a later unrelated focus loss is not recorded as the dialog opening.
        window.decorView.postDelayed(::handleTimeout, 3000L)
    }

    /**
     * Clears isNotificationRequest so the focus-loss handler stamps the phone-call open time. The
     * method can call itself again through the retry branch below.
     */
    internal fun callPhoneCallPermission() {
        measuring = true
        isNotificationRequest = false
        userData.p_phone_call_dialogue_ask_at = System.currentTimeMillis()
        userData.p_phone_call_source = "WelcomeActivity"
        UserDataPref.commit(userData)
        apiQueueManager.sendUserData()
        val request = permissionsBuilder(phoneCallPermission()[0], *phoneCallPermission().drop(1).toTypedArray()).build()

        request.addListener(object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
                userData.p_phone_call_dialogue_close_at = System.currentTimeMillis()
                userData.p_phone_call_status = if (result.allGranted()) 1 else 2
                UserDataPref.commit(userData)
                apiQueueManager.sendUserData()

                // There are three outcomes. If everything is granted, the flow moves to the
                // overlay step. If any permission is permanently denied, the settings sheet opens
                // with fromResume false, logged as phone_call_denied_twice. Any other denial logs
                // phone_call_denied_first and asks again.
                if (result.allGranted()) {
                    handleOverlayPermission()
                } else if (result.anyPermanentlyDenied()) {
                    showPermissionBottomSheet(false)
                } else {
                    // Retry ask in the next UI frame
                    binding.root.post {
                        Log.d("EVENT_TAG", "phone_call_denied_first")

                        Constants.trackOnboardingAction(
                            OnboardingStep.WELCOME.screen,
                            "phone_call_denied_first"
                        )
                        firebaseAnalytics.phoneCallDenied("phone_call_denied_first")
                        callPhoneCallPermission()
                    }
                }
                request.removeListener(this)
            }
        })
        request.send()
        window.decorView.postDelayed(::handleTimeout, 3000L)
    }

    /**
     * Overlay permission that is already allowed ends the chain at once. Otherwise the system
     * overlay settings screen is opened.
     */
    internal fun handleOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            askOverlayPermission()
        } else {
            goToNext(this)
        }
    }

    /**
     * True only between sending a request and either the first focus loss or the 3 s timeout,
     * whichever comes first.
     */
    private var measuring = false
    private var isNotificationRequest = false

    private fun handleTimeout() {
        if (measuring) {
            measuring = false
        }
    }

    // Losing focus while measuring means the system permission dialog has opened
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Clearing measuring here means each sent request gets at most one open stamp, even if
        // focus changes several times.
        if (measuring && !hasFocus) {
            measuring = false
            if (isNotificationRequest) {
                userData.p_notification_dialogue_open_at = System.currentTimeMillis()
            } else {
                userData.p_phone_call_dialogue_open_at = System.currentTimeMillis()
            }
            UserDataPref.commit(userData)
            apiQueueManager.sendUserData()

        }
    }

    /**
     * Links are placed by searching for the literal phrases inside the string resource. If a
     * phrase is missing, indexOf returns -1 and that link is skipped while the text still shows.
     * For example, "Privacy Policy" found at index 30 is spanned from 30 to 44.
     */
    private fun setPrivacyText() {
        val fullText: String = this.getString(R.string.policy_msg_text)
        val spannableString = SpannableString(fullText)

        val terms = "Terms & Conditions"
        val termsStart = fullText.indexOf(terms)
        if (termsStart >= 0) {
            val termsEnd = termsStart + terms.length
            // Both spans open their pages through openWebPage, and updateDrawState draws them
            // underlined in title_color.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebPage(UtilsData.t_c_url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color =
                        ContextCompat.getColor(this@WelcomeActivity, R.color.title_color)
                    ds.isUnderlineText = true
                }
            }, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val privacy = "Privacy Policy"
        val privacyStart = fullText.indexOf(privacy)
        if (privacyStart >= 0) {
            val privacyEnd = privacyStart + privacy.length
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebPage(UtilsData.privacy_url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color =
                        ContextCompat.getColor(this@WelcomeActivity, R.color.title_color)
                    ds.isUnderlineText = true
                }
            }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.txtPolicy.text = spannableString
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the selection background shown on tap.
        binding.txtPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.txtPolicy.highlightColor = Color.TRANSPARENT
    }

    /**
     * The result code is ignored, and the outcome is read from Settings.canDrawOverlays. The
     * app-ops watcher is stopped first, if one was created. If the permission is still denied,
     * OverlayPermissionActivity starts and finishAffinity closes the activities beneath it in this
     * task.
     */
    private var overlayResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (::opChangeListener.isInitialized) appOpsManager.stopWatchingMode(opChangeListener)

            userData.p_overlay_dialogue_close_at = System.currentTimeMillis()
            userData.p_overlay_status = if (Settings.canDrawOverlays(this)) 1 else 2
            UserDataPref.commit(userData)
            apiQueueManager.sendUserData()

            if (Settings.canDrawOverlays(this)) {
                goToNext(this)
            } else {
                startActivity(Intent(this, OverlayPermissionActivity::class.java))
                finishAffinity()
            }
        }

    /**
     * Set only in askOverlayPermission, so every use outside it is guarded by isInitialized.
     */
    private lateinit var opChangeListener: AppOpsManager.OnOpChangedListener
    private lateinit var appOpsManager: AppOpsManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private fun askOverlayPermission() {
        Log.d("EVENT_TAG", "ask_overlay_welcome")
        Constants.trackOnboardingAction(OnboardingStep.WELCOME.screen, "ask_overlay_welcome")
        firebaseAnalytics.makeOverlayRequestEventFromWelcome()

        appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Any previous watcher is unregistered before it is replaced, so repeated calls never
        // leave two listeners watching.
        if (::opChangeListener.isInitialized) appOpsManager.stopWatchingMode(opChangeListener)

        opChangeListener = object : AppOpsManager.OnOpChangedListener {
            override fun onOpChanged(op: String, packagename: String) {
                // Changes for other packages are ignored. The listener unregisters itself on the
                // first match, so it handles one change only. When the mode is MODE_ALLOWED, it
                // records status 1 and navigates without waiting for the settings screen to
                // return.
                if (packagename == packageName) {
                    appOpsManager.stopWatchingMode(this)
                    if (appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            Process.myUid(),
                            packageName
                        ) == AppOpsManager.MODE_ALLOWED
                    ) {
                        userData.p_overlay_dialogue_close_at = System.currentTimeMillis()
                        userData.p_overlay_status = 1
                        UserDataPref.commit(userData)
                        apiQueueManager.sendUserData()

                        firebaseAnalytics.overlayPermissionResultWelcomeEvent(true)
                        navigateToNextAfterWatcher(this@WelcomeActivity)
                    } else {
                        Log.d("EVENT_TAG", "overlay_permission_denied")

                        Constants.trackOnboardingAction(
                            OnboardingStep.WELCOME.screen,
                            "overlay_permission_denied"
                        )
                        firebaseAnalytics.overlayPermissionResultWelcomeEvent(false)
                    }
                }
            }
        }

        appOpsManager.startWatchingMode(
            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, applicationContext.packageName, opChangeListener
        )

        // The toast waits 500 ms inside lifecycleScope, so it is dropped if the activity's
        // lifecycle ends before then.
        lifecycleScope.launch {
            delay(500)
            Toast.makeText(
                this@WelcomeActivity,
                "#Messages : Enable overlay permission",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Only the ask time is recorded for overlay. measuring is not set here, so no open time is
        // stamped by the focus handler.
        userData.p_overlay_dialogue_ask_at = System.currentTimeMillis()
        userData.p_overlay_source = "WelcomeActivity"
        UserDataPref.commit(userData)
        apiQueueManager.sendUserData()

        // The package: URI opens the overlay setting for this app directly, instead of the full
        // list of apps.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            "package:$packageName".toUri()
        )
        VelroTec.notifyOpeningOverlaySettings()
        overlayResultLauncher.launch(intent)
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * isGoForPermission is set only by the settings button in the bottom sheet, so only the first
     * resume after that trip re-checks phone permission. Clearing the flag keeps later resumes
     * from repeating it. If permission is still missing, the sheet opens again with fromResume
     * true.
     */
    override fun onResume() {
        super.onResume()
        if (isGoForPermission) {
            userData.p_phone_call_dialogue_close_at = System.currentTimeMillis()
            userData.p_phone_call_status = if (permissionManager.hasPhone()) 1 else 2
            UserDataPref.commit(userData)
            apiQueueManager.sendUserData()

            isGoForPermission = false
            if (permissionManager.hasPhone()) {
                if (!Settings.canDrawOverlays(this)) {
                    askOverlayPermission()
                } else {
                    goToNext(this)
                }
            } else {
                showPermissionBottomSheet(true)
            }
        }
    }

    private var isGoForPermission = false
    /**
     * fromResume only chooses the tracking key. True means the user came back from settings still
     * denied ("phone_call_denied_settings"); false means a permanent denial from the system dialog
     * ("phone_call_denied_twice").
     */
    internal fun showPermissionBottomSheet(fromResume: Boolean) {
        val trackingKey = when (fromResume) {
            true -> "phone_call_denied_settings"
            false -> "phone_call_denied_twice"
        }
        Log.d("EVENT_TAG", "$trackingKey")
        Constants.trackOnboardingAction(OnboardingStep.WELCOME.screen, "$trackingKey")
        firebaseAnalytics.phoneCallDenied(trackingKey)
        val dialog =
            BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        val binding = DialogPhoneCallSettingBinding.inflate(LayoutInflater.from(this))
        binding.steps.text = getPermissionStep()
        binding.btnOpenSettings.setOnClickListener {
            Log.d("EVENT_TAG", "goto_settings")

            Constants.trackOnboardingAction(OnboardingStep.WELCOME.screen, "goto_settings")
            isGoForPermission = true

            // Ask and open get the same timestamp because the settings screen opens directly, with
            // no system dialog in between.
            val now = System.currentTimeMillis()
            userData.p_phone_call_dialogue_ask_at = now
            userData.p_phone_call_dialogue_open_at = now
            userData.p_phone_call_source = "System Settings"
            UserDataPref.commit(userData)
            apiQueueManager.sendUserData()

            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            )
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            // The result callback of this launcher is empty. The return is handled in onResume
            // through isGoForPermission.
            callPhonePermissionResultLauncher.launch(intent)
            dialog.dismiss()
        }
        binding.img.setAnimation(getAnimPathThemeBase())
        dialog.setContentView(binding.root)
        // The sheet container can only be found after setContentView. It is forced to the expanded
        // state with skipCollapsed, and if it still reaches the collapsed state, the callback
        // dismisses the dialog.
        val bottomSheet =
            dialog.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dialog.dismiss()
                    }
                }
            })
        }
        dialog.show()
    }

    private val callPhonePermissionResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
        }

    /**
     * The highlighted parts are matched by literal text, and their span lengths are fixed. For
     * example, "'Phone'" and "\"Allow\"" are each 7 characters long, so each colored span covers
     * exactly the quoted word.
     */
    private fun getPermissionStep(): SpannableString {
        val content =
            "1. Go to settings\n2. Tap Permissions\n3. Find 'Phone'\n4. Choose \"Allow\""
        val spannable = SpannableString(content)
        var startIndex = content.indexOf("Open settings")
        if (startIndex != -1) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + 13,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        startIndex = content.indexOf("'Phone'")
        if (startIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_color)),
                startIndex,
                startIndex + 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        startIndex = content.indexOf("\"Allow\"")
        if (startIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.title_color)),
                startIndex,
                startIndex + 7,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    // Night mode preference: 0 follows the system, 1 is day, 2 is night
    private fun getAnimPathThemeBase(): Int {
        // Any stored value other than 0, 1 or 2 falls back to the night animation.
        return when (prefs.nightMode.get()) {
            2 -> R.raw.phone_permission_night
            1 -> R.raw.phone_permission_day
            0 -> {
                if (isSystemLightMode()) {
                    R.raw.phone_permission_day
                } else {
                    R.raw.phone_permission_night
                }
            }

            else -> R.raw.phone_permission_night
        }
    }

    private fun isSystemLightMode(): Boolean {
        // Masking uiMode keeps only its night bits. Only UI_MODE_NIGHT_NO counts as light, so an
        // undefined night mode also chooses the night animation.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return currentNightMode == Configuration.UI_MODE_NIGHT_NO
    }

}
