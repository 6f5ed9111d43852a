/*
 * Creates a banner ad inside a given FrameLayout, sizes it by one of three width modes, and
 * retries failed loads up to a limit. loadBannerAd builds a new AdView, replaces the container's
 * children with it, attaches listeners, then requests an ad. When a load fails, the container is
 * hidden and loadBannerAd is called again with the same arguments while retryCount is below
 * MAX_RETRY. A successful load resets the count. retryCount is an instance field, so every call on
 * the same manager shares it.
 */
package com.sms.messages.messanger.mmsmessages.ad

import android.app.Activity
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.AdsDataManager
import com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils.AdsType
import javax.inject.Inject

class BannerAdManager @Inject constructor(private val adsDataManager: AdsDataManager) {

    private val TAG = "BannerAdManager"
    private val MAX_RETRY = 3
    private var retryCount = 0

    /**
     * ADAPTIVE gives an anchored adaptive size from the container width. FULL_WIDTH gives an
     * inline adaptive size at full width. LAYOUT_WIDTH gives an inline adaptive size from the
     * container width minus 19 dp.
     */
    enum class BannerWidthEnums { ADAPTIVE, FULL_WIDTH, LAYOUT_WIDTH }

    fun loadBannerAd(
        activity: Activity,
        adUnitId: String,
        adUnitName: String,
        adContainer: FrameLayout,
        adWidth: BannerWidthEnums,
        onAdsLoaded: () -> Unit
    ) {

        val adView = AdView(activity)


        val size: AdSize
        when (adWidth) {

            BannerWidthEnums.ADAPTIVE -> {
                size = getAdSize(activity, adContainer)
            }

            BannerWidthEnums.FULL_WIDTH -> {
                size = AdSize.getPortraitInlineAdaptiveBannerAdSize(activity, AdSize.FULL_WIDTH)
            }

            BannerWidthEnums.LAYOUT_WIDTH -> {
                size = getAdaptiveBannerSize(
                    activity, adContainer
                )
            }
        }


        adView.setAdSize(size)
        adView.adUnitId = adUnitId

        // Clearing the container first means each retry's new AdView replaces the previous one
        // instead of being stacked next to it.
        adContainer.removeAllViews()
        adContainer.addView(adView)


        adView.adListener = object : AdListener() {

            override fun onAdLoaded() {
                Log.d(TAG, "Banner ad loaded.")
                onAdsLoaded.invoke()
                retryCount = 0
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, "Failed to load banner ad: ${adError.message}")

                // Hide the ad container if the ad fails to load
                adContainer.visibility = View.GONE

                // With MAX_RETRY at 3, the first failure sets the count to 1 and retries, and the
                // second sets it to 2 and retries. The third failure sets it to 3 and stops, so a
                // run of failures makes at most three attempts.
                retryCount++
                if (retryCount < MAX_RETRY) {
                    Log.d(TAG, "Retrying to load banner ad... (Attempt $retryCount)")
                    loadBannerAd(
                        activity, adUnitId, adUnitName, adContainer, adWidth, onAdsLoaded
                    )
                }
            }


            override fun onAdClicked() {
                super.onAdClicked()
            }
        }
        adView.setOnPaidEventListener {
            adsDataManager.sendData(
                it, adUnitId, adUnitName, adsType = AdsType.BANNER
            )
        }


        val adRequest = AdRequest.Builder().build()


        adView.loadAd(adRequest)
    }


    private fun getAdSize(activity: Activity, adContainerView: ViewGroup): AdSize {

        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)


        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()


        // The width is 0 before the container has been laid out, so the screen width is used
        // instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }


        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, which is
        // truncated to 392.
        val adWidth = (adWidthPixels / density).toInt()


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }


    private fun getAdaptiveBannerSize(activity: Activity, adContainer: ViewGroup): AdSize {

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)


        val density = displayMetrics.density


        var widthPixels = adContainer.width
        // This branch also covers negative widths and falls back to the screen width.
        if (widthPixels <= 0) {
            widthPixels = displayMetrics.widthPixels
        }


        // An Int divided by a Float gives a Float, which is truncated. For example, 1080 / 2.75
        // gives 392, and subtracting 19 then passes 373 dp.
        val adWidth = (widthPixels / density).toInt()


        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
            activity, adWidth - 19
        )
    }


}
