// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. No ad is ever
// loaded: every load reports a failure through its callback, as an ad request without fill does.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

}
