// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. No ad is ever
// loaded: every load reports a failure through its callback, as an ad request without fill does.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {
    /** The code of a request that found no ad to serve. */
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    /** The failure every load of this stand-in ends in. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill: ads are not available in this build.", "com.google.android.gms.ads");
    }
}
