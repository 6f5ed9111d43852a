/*
 * Callback for ad outcomes: a loaded ad object, a load failure reason, or closing.
 */
package com.sms.messages.messanger.mmsmessages.feature.ads;

public interface AdEventListener {
    public void onAdLoaded(Object nativeAd);

    public void onLoadError(String errorReason);

    public void onAdClosed();
}
