// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. No ad is ever
// loaded: every load reports a failure through its callback, as an ad request without fill does.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

/** A full-screen ad. load never yields one here: it reports a failed load to the callback. */
public abstract class InterstitialAd {
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(
                new LoadAdError(3, "No fill: ads are not available in this build.", "com.google.android.gms.ads")));
    }

    @NonNull
    public abstract String getAdUnitId();

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    public abstract void show(@NonNull Activity activity);
}
