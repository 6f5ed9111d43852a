/*
 * Builds a language list from LANGUAGE_TYPE, pairing each value with the name at the same index of
 * R.array.Language and with a flag. It preselects the current language and persists whatever the
 * adapter holds as selected when either Done control is tapped. The banner area shows a preloaded
 * banner when one exists, loads one otherwise, and hides itself for subscribers or without a
 * network.
 */
package com.sms.messages.messanger.mmsmessages.feature.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.ad.PreBannerAdManager
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.AppTrackingManager
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.common.util.extensions.isNetworkAvailable
import com.sms.messages.messanger.mmsmessages.databinding.ActivityLanguageBinding
import com.sms.messages.messanger.mmsmessages.feature.Constants
import com.sms.messages.messanger.mmsmessages.feature.OnboardingStep
import com.sms.messages.messanger.mmsmessages.feature.adapters.LanguageSelectionAdapter
import com.sms.messages.messanger.mmsmessages.feature.models.LANGUAGE_TYPE
import com.sms.messages.messanger.mmsmessages.feature.models.LanguageModel
import com.sms.messages.messanger.mmsmessages.feature.models.locale

import dagger.android.AndroidInjection

import java.util.Locale

import javax.inject.Inject

/**
 * Lets the user pick the app's language. It opens once after the app became the default SMS app
 * (extra "isFrom" false) and from the home screen's drawer ("isFrom" true, with a back button).
 * Done saves the choice, marks the language step as done and reopens the home screen in the new
 * language.
 */
class LanguageActivity : BaseActivity() {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var preBannerAdManager: PreBannerAdManager

    private val binding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before any
        // base-class code runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(android.R.attr.windowBackground)

        Constants.trackOnboardingScreen(OnboardingStep.LANGUAGE.screen)

        // The back button shows only when the extra is true; the same extra's default hides it.
        binding.imgBack.isVisible = intent.getBooleanExtra("isFrom", false)
        binding.imgBack.setOnClickListener { finish() }

        val names = resources.getStringArray(R.array.Language)
        // Names are matched to enum values by position. If the array is shorter than the enum, the
        // remaining values show their enum name instead.
        val languages = LANGUAGE_TYPE.values().mapIndexed { index, type ->
            LanguageModel(names.getOrElse(index) { type.name }, flagOf(type), type)
        }
        // The click callback is empty. The choice is read later from
        // LanguageSelectionAdapter.languageSelectedType, which belongs to the class and not to
        // this adapter instance.
        val adapter = LanguageSelectionAdapter(languages) {}
        // The current language is preselected only when it appears in the list.
        languages.firstOrNull { it.language == currentLanguage() }?.let(adapter::setDefaultData)
        binding.recyclerViewForLanguages.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewForLanguages.adapter = adapter

        binding.imgDone.setOnClickListener { saveLanguage() }
        binding.clButton.setOnClickListener { saveLanguage() }

        showBanner()
    }

    /**
     * The saved language; before any choice, the device's language when the app offers it, else
     * English.
     */
    private fun currentLanguage(): LANGUAGE_TYPE {
        // The saved preference holds an enum name, as written by saveLanguage, and is matched
        // against the enum names.
        val saved = prefs.language.get()
        LANGUAGE_TYPE.values().firstOrNull { it.name == saved }?.let { return it }
        val deviceLanguage = Locale.getDefault().language
        return LANGUAGE_TYPE.values().firstOrNull { it.locale.language == deviceLanguage }
            ?: LANGUAGE_TYPE.ENGLISH
    }

    /**
     * The listed languages have their own flag drawable; every other value gets the generic
     * language icon.
     */
    private fun flagOf(type: LANGUAGE_TYPE): Int = when (type) {
        LANGUAGE_TYPE.ENGLISH -> R.drawable.english
        LANGUAGE_TYPE.ARABIC -> R.drawable.arabic
        LANGUAGE_TYPE.BENGALI -> R.drawable.img_flag_bangali
        LANGUAGE_TYPE.CHINESE -> R.drawable.img_flag_chinese
        LANGUAGE_TYPE.GERMAN -> R.drawable.img_flag_german
        LANGUAGE_TYPE.JAPANESE -> R.drawable.img_flag_japa
        LANGUAGE_TYPE.MALAYSIAN -> R.drawable.img_flag_malay
        LANGUAGE_TYPE.PERSIAN -> R.drawable.img_flag_perisian
        else -> R.drawable.iv_d_language
    }

    private fun saveLanguage() {
        prefs.language.set(LanguageSelectionAdapter.languageSelectedType.name)
        AppTrackingManager(this).setLanguageScreenDone()
        // The language is applied before the restart, so the new home screen is created with it.
        changeLanguage(this)
        setResult(RESULT_OK)
        // NEW_TASK together with CLEAR_TASK drops the back stack, so no activity left in the old
        // language can be returned to.
        startActivity(
            Intent(this, HomePage::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    /**
     * Shows the banner the app preloaded, or loads one; subscribers and offline users get none.
     */
    private fun showBanner() {
        // Subscribers and offline devices never load a banner; the whole ad container is hidden
        // instead.
        if (preferencesManager.isSubscribed() || !isNetworkAvailable()) {
            binding.rlAd.isVisible = false
            return
        }
        // A banner already preloaded is placed at once, and no new load starts.
        preBannerAdManager.getAdView(this)?.let {
            placeBanner(it)
            return
        }
        // The callbacks check isDestroyed because they can arrive after this activity has
        // finished.
        preBannerAdManager.preload(
            this,
            getString(R.string._2025_LANGUAGE_BANNER),
            "Language_Banner",
            onLoaded = { if (!isDestroyed) preBannerAdManager.getAdView(this)?.let(::placeBanner) },
            onAdsClick = {},
            onFailed = { if (!isDestroyed) binding.rlAd.isVisible = false },
            isPreLoad = true
        )
    }

    private fun placeBanner(adView: View) {
        // Hides the placeholder; removeAllViews keeps a second call from stacking a second banner.
        binding.shimmerll.root.isVisible = false
        binding.flAdview.removeAllViews()
        binding.flAdview.addView(adView)
        binding.flAdview.isVisible = true
    }
}
