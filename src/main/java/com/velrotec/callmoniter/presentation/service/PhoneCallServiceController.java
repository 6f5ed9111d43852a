/*
 * Static helpers that start, stop and query the phone call service and its overlay view. Starting
 * posts work to the main looper and waits 500 ms. It then asks the platform to start the service
 * in the foreground and reports success or failure through a Boolean callback. Stopping first
 * checks whether the service is running, and after stopping it clears AdEventState.isActive. The
 * overlay check reads the view stored in CallStateStore.
 */
package com.velrotec.callmoniter.presentation.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velrotec.callmoniter.domain.usecase.AdEventState;
import com.velrotec.utils.CallStateStore;
import com.velrotec.utils.VelroTecUtils;

import kotlin.jvm.functions.Function1;

public abstract class PhoneCallServiceController {

    public static final void startForegroundPhoneCallService(Context context, Function1 callback) {
        try {
            // Exceptions thrown by the platform here, such as a refused background start, are
            // caught and reported to the callback as FALSE instead of propagating.
            ContextCompat.startForegroundService(context, new Intent(context, PhoneCallService.class));
            VelroTecUtils.logDebug("✅ PhoneCallService started successfully");
            // TRUE means the start request was accepted; the platform starts the service
            // asynchronously, so it may not exist yet.
            callback.invoke(Boolean.TRUE);
        } catch (Exception e) {
            VelroTecUtils.logError("❌ Failed to start PhoneCallService: " + e.getClass().getSimpleName() + " - " + e.getMessage());
            callback.invoke(Boolean.FALSE);
        }
    }

    public static boolean isOverlayVisible() {
        View view = CallStateStore.overlayView;
        // Null-safe values are used only for the log line, so a missing view logs nulls instead of
        // throwing.
        Boolean isAttached = view != null ? Boolean.valueOf(view.isAttachedToWindow()) : null;
        Integer windowVisibility = view != null ? Integer.valueOf(view.getWindowVisibility()) : null;
        VelroTecUtils.logInfo("🔍 Checking overlay visibility: view=" + view + ", isAttached=" + isAttached + ", windowVisibility=" + windowVisibility);
        // Visible means a stored overlay view that is attached and whose window is visible.
        return (view == null || !view.isAttachedToWindow() || view.getWindowVisibility() != View.VISIBLE) ? false : true;
    }

    public static void startPhoneCallService(Context context, Function1 callback) {
        VelroTecUtils.logError("startPhoneCallService  ");
        try {
            // Both the delayed start and its callback run on the main thread; only a failure to
            // post reports FALSE immediately.
            new Handler(context.getMainLooper()).postDelayed(() -> startForegroundPhoneCallService(context, callback), 500L);
        } catch (Exception e) {
            VelroTecUtils.logError("❌ Failed to post handler: " + e.getClass().getSimpleName() + " - " + e.getMessage());
            callback.invoke(Boolean.FALSE);
        }
    }

    public static void stopPhoneCallService(Context context) {
        try {
            // When the service is not running, nothing is stopped and no state is changed.
            if (!VelroTecUtils.isPhoneCallServiceRunning(context)) {
                VelroTecUtils.logDebug("⚠️stopPhoneCallService PhoneCallService is not running, skipping");
                return;
            }
            VelroTecUtils.logDebug("✅ Attempting to stop PhoneCallService...");
            context.stopService(new Intent(context, PhoneCallService.class));
            // Cleared only when a running service was stopped; the early return leaves it
            // unchanged.
            AdEventState.isActive = false;
            VelroTecUtils.logDebug("✅ PhoneCallService stopped");
        } catch (Exception e) {
            VelroTecUtils.logError("❌ Error stopping PhoneCallService: " + e.getMessage());
        }
    }
}
