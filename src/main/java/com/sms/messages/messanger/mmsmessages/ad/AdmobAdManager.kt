/*
 * Loads one interstitial ad at a time and shows it later, tracking progress in public flags on
 * this singleton. loadInterstitialAd returns early when there is no network, an ad is already
 * held, or a load is in progress. Its callback stores the ad, sets the flags and notifies the
 * listener. showInterstitialAd needs a held, loaded ad, and its full-screen callbacks clear that
 * ad so a later load can run. Callers must load before they show, and each ad is shown at most
 * once.
 */
package com.sms.messages.messanger.mmsmessages.ad

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataManager
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.AdsType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdmobAdManager @Inject constructor(private val adsDataManager: AdsDataManager) {
    var interstitialAd: InterstitialAd? = null
    var isAdLoad: Boolean = false
    var isAdLoadProcessing: Boolean = false
    var isAdLoadFailed: Boolean = false
    private val TAG = "AdmobAdManager"
    private val MAX_RETRY = 3
    private var retryCount = 0

    fun loadInterstitialAd(context: Context, interstitialAdID: String, onAdLoadedListener: OnAdLoadedListener) {
        // A loaded but unshown ad blocks further loads until dismissal or a show failure clears
        // it. In these early returns the listener is never called.
        if (!isNetworkAvailable(context) || interstitialAd != null || isAdLoadProcessing) return
        // This flag is set before the asynchronous load starts, so a second call made while the
        // load is running returns early.
        isAdLoadProcessing = true
        val adRequest: AdRequest = AdRequest.Builder().build()


        InterstitialAd.load(context, interstitialAdID, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                Log.d(TAG, "dsds onAdLoaded")
                isAdLoad = true
                isAdLoadFailed = false
                isAdLoadProcessing = false
                interstitialAd = ad
                onAdLoadedListener.onAdLoadedORFailed(true)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "dsds onAdFailedToLoad: ${loadAdError.message}")
                isAdLoad = false
                isAdLoadFailed = true
                isAdLoadProcessing=false
                // On failure interstitialAd stays null, so a later call can try to load again.
                onAdLoadedListener.onAdLoadedORFailed(false)
            }
        })
    }

    fun showInterstitialAd(context: Activity, adUnitName: String, onAdClosedListener: OnAdClosedListener) {
        // Both early returns report onAdClosed(false), so the caller's flow continues as if no ad
        // had appeared.
        if (!isNetworkAvailable(context) || interstitialAd == null) {
            onAdClosedListener.onAdClosed(false)
            return
        }
        if (!isAdLoad || isAdLoadFailed || isAdLoadProcessing) {
            onAdClosedListener.onAdClosed(false)
            return
        }
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                isAdLoad = false
                isAdLoadProcessing = false
                isAdLoadFailed = false
                // Clearing the held ad here lets loadInterstitialAd run again, since it refuses to
                // load while an ad is held.
                interstitialAd = null

                onAdClosedListener.onAdClosed(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                interstitialAd = null
                isAdLoad = false
                isAdLoadProcessing = false
                isAdLoadFailed=false
                onAdClosedListener.onAdClosed(false)
            }

            override fun onAdShowedFullScreenContent() {
            }
        }

        interstitialAd?.show(context)
        // Each paid event is reported as INTERSTITIAL under the caller's adUnitName. The unit id
        // is read from the held ad when the event fires.
        interstitialAd?.setOnPaidEventListener { adValue ->
            interstitialAd?.adUnitId?.let { adUnitId ->
                adsDataManager.sendData(adValue, adUnitId,adUnitName = adUnitName, adsType = AdsType.INTERSTITIAL)
            }
        }
    }

    /**
     * Returns false when there is no active network or the active network is not connected.
     */
    fun isNetworkAvailable(c: Context): Boolean {
        val conn = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = conn.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    interface OnAdClosedListener {
        fun onAdClosed(isShowAd: Boolean)
    }

    interface OnAdLoadedListener {
        fun onAdLoadedORFailed(isLoaded: Boolean)
    }

}
