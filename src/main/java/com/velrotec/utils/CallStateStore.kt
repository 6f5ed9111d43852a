package com.velrotec.utils

import android.view.View
import android.view.WindowManager

/**
 * State of the call in progress shared by the call service and the after-call launcher: the
 * overlay window the service shows, the window manager it was added to, and when the service
 * started (0 when it is not running).
 */
object CallStateStore {

    @JvmField
    @Volatile
    var overlayView: View? = null

    @JvmField
    @Volatile
    var windowManager: WindowManager? = null

    @JvmField
    @Volatile
    var serviceStartTime: Long = 0
}
