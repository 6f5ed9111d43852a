// Stand-in for Play services' advertising ID client (com.google.android.gms.ads.identifier), which no registry
// here serves. It answers as a device whose user turned off ad personalisation: the all-zero ID, limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvertisingIdClient {
    @NonNull
    public static Info getAdvertisingIdInfo(@NonNull Context context) {
        return new Info("00000000-0000-0000-0000-000000000000", true);
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(@Nullable String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        @Nullable
        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
