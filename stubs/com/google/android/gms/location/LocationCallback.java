// Stand-in for Play services fused location (com.google.android.gms.location), which no registry here serves.
// It hands on to Android's LocationManager.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public abstract class LocationCallback {
    public void onLocationResult(@NonNull LocationResult result) {
    }
}
