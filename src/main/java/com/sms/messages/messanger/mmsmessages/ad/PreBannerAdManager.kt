package com.sms.messages.messanger.mmsmessages.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataManager
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.AdsType

import timber.log.Timber

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads a banner ahead of the screen that shows it (the app starts the load, the language screen
 * takes the view), so the screen can show it without waiting. One banner is held at a time.
 */
@Singleton
class PreBannerAdManager @Inject constructor(private val adsDataManager: AdsDataManager) : AdWrapper {

    private var adView: AdView? = null
    private var isLoaded = false
    private var isLoading = false

    private var onLoaded: () -> Unit = {}
    private var onAdsClick: () -> Unit = {}
    private var onFailed: (String) -> Unit = {}

    /**
     * The callbacks of the latest call are the ones told about the load. With isPreLoad a banner
     * already loaded or loading is kept; without it a new banner is requested in its place.
     */
    override fun preload(
        context: Context,
        adUnitId: String,
        adUnitName: String,
        onLoaded: () -> Unit,
        onAdsClick: () -> Unit,
        onFailed: (String) -> Unit,
        isPreLoad: Boolean
    ) {
        this.onLoaded = onLoaded
        this.onAdsClick = onAdsClick
        this.onFailed = onFailed

        if (isPreLoad && isLoaded) {
            onLoaded()
            return
        }
        if (isPreLoad && isLoading) return
        destroy()

        val appContext = context.applicationContext
        val widthDp = (appContext.resources.displayMetrics.widthPixels /
                appContext.resources.displayMetrics.density).toInt()
        val view = AdView(appContext)
        view.setAdSize(AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(appContext, widthDp))
        view.adUnitId = adUnitId
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (adView !== view) return
                isLoading = false
                isLoaded = true
                this@PreBannerAdManager.onLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (adView !== view) return
                Timber.d("Banner $adUnitName failed to load: ${adError.message}")
                isLoading = false
                isLoaded = false
                adView = null
                this@PreBannerAdManager.onFailed(adError.message)
            }

            override fun onAdClicked() {
                this@PreBannerAdManager.onAdsClick()
            }
        }
        view.setOnPaidEventListener { adValue ->
            adsDataManager.sendData(adValue, adUnitId, adUnitName, AdsType.BANNER)
        }
        adView = view
        isLoading = true
        view.loadAd(AdRequest.Builder().build())
    }

    /**
     * The loaded banner, taken out of any previous parent so that the caller can add it; null
     * while none has loaded.
     */
    override fun getAdView(context: Context): View? {
        val view = adView?.takeIf { isLoaded } ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    override fun destroy() {
        adView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        adView = null
        isLoaded = false
        isLoading = false
    }
}
