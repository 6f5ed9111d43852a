/*
 * Shows a full-screen loading dialog that the user cannot dismiss, and closes it itself about 1.6
 * seconds after its view is created. onCreate sets the theme and blocks cancelling, onStart
 * stretches the window edge to edge and tints the system bars, and onViewCreated runs the timed
 * dismissal in a coroutine bound to the view lifecycle.
 */
package com.sms.messages.messanger.mmsmessages.feature

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.sms.messages.messanger.mmsmessages.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullScreenDialog : DialogFragment() {

    /**
     * Captured in onCreate and again in onCreateView; the timer checks it for null.
     */
    private var fragmentActivity: FragmentActivity?=null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
        if (activity != null) {
            fragmentActivity =
                activity
        }

        // Back presses are also ignored in onCreateDialog, so only code can close the dialog.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the full-screen size applies to it.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // Only MODE_NIGHT_YES counts as dark, so a follow-system setting gets light-mode bar
            // icons.
            setSystemBarColors(window, AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
             // The cast throws unless the host context is a FragmentActivity.
             fragmentActivity =
                 context as FragmentActivity

        return inflater.inflate(R.layout.layout_full_screen_adloading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            viewLifecycleOwner.lifecycleScope.launch {
                // After 1500 ms the dialog closes if no activity was captured; otherwise it closes
                // after another 100 ms, about 1600 ms in all.
                delay(1500)
                withContext(
                    Dispatchers.Main
                ) {
                    if (fragmentActivity == null) {
                         dismissAllowingStateLoss()
                    }
                }
                delay(100)
                withContext(
                    Dispatchers.Main
                ) {
                    // Allowing state loss lets this run even after the activity has saved its
                    // state, where dismiss() would throw.
                    dismissAllowingStateLoss()

                }
            }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press is ignored while the dialog is shown
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
            }
        }
    }


    fun setSystemBarColors(window: Window, isDarkMode: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = !isDarkMode
        insetsController.isAppearanceLightNavigationBars = !isDarkMode

        val backgroundColor = ContextCompat.getColor(window.context, R.color.main_back1)
        // From API 34 the bars go transparent over a main_back1 view added at decor index 0,
        // behind the content; older versions color the bars directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            val fragmentView = View(window.context).apply {
                setBackgroundColor(backgroundColor)
            }
            (window.decorView as ViewGroup).addView(fragmentView, 0)
            ViewCompat.getRootWindowInsets(window.decorView)?.apply {
                val isSystemBarsVisible = isVisible(WindowInsetsCompat.Type.systemBars())

            }
        } else {
            window.statusBarColor = backgroundColor
            window.navigationBarColor = backgroundColor
        }
    }



}
