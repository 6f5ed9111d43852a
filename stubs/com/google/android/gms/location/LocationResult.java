// Stand-in for Play services fused location (com.google.android.gms.location), which no registry here serves.
// It hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(@NonNull List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    /** The newest location of this result. */
    @Nullable
    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
