// Stand-in for Play services fused location (com.google.android.gms.location), which no registry here serves.
// It hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;

/**
 * Location client over LocationManager. The caller must hold a location permission, as with the real client;
 * without one the returned task fails with the SecurityException.
 */
@SuppressLint("MissingPermission")
public final class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(@NonNull Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known location among the device's providers, or null when none has one. */
    @NonNull
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            source.setResult(newest);
        } catch (SecurityException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /**
     * Asks the provider that fits the request's priority for updates and hands each one to the callback, on the
     * looper given (the calling thread's when null), until the request's number of updates is reached.
     */
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback,
                                             @Nullable Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        String provider = providerFor(request.getPriority());
        if (provider == null) {
            source.setException(new IllegalStateException("No location provider is enabled"));
            return source.getTask();
        }
        LocationListener listener = new LocationListener() {
            private int delivered;

            @Override
            public void onLocationChanged(@NonNull Location location) {
                delivered++;
                if (delivered >= request.getNumUpdates()) {
                    locationManager.removeUpdates(this);
                }
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }
        };
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), 0f, listener,
                    looper != null ? looper : Looper.myLooper());
            source.setResult(null);
        } catch (SecurityException | IllegalArgumentException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    @Nullable
    private String providerFor(int priority) {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                return gps ? LocationManager.GPS_PROVIDER : network ? LocationManager.NETWORK_PROVIDER : null;
            case LocationRequest.PRIORITY_NO_POWER:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return network ? LocationManager.NETWORK_PROVIDER : gps ? LocationManager.GPS_PROVIDER : null;
        }
    }
}
