package com.velrotec.callmoniter.presentation.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CallLog
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.tabs.TabLayoutMediator
import com.velrotec.R
import com.velrotec.VelroTec
import com.velrotec.callmoniter.data.impl.ContactRepositoryImpl
import com.velrotec.callmoniter.data.repository.ContactRepository
import com.velrotec.callmoniter.domain.entity.CallDetails
import com.velrotec.callmoniter.domain.usecase.AdEventState
import com.velrotec.callmoniter.presentation.fragments.MessageFragment
import com.velrotec.callmoniter.presentation.fragments.ReminderFragment
import com.velrotec.databinding.ClsdkActivityCallerIdBinding
import com.velrotec.utils.VelroTecUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.Locale

/**
 * The after-call screen: who called (from the call log and the contacts), the call's type, time
 * and length, a call-back button, and tabs to text the caller or set a reminder. Users who do not
 * pay also see a banner ad.
 */
class CallerIdActivity : AppCompatActivity() {

    private lateinit var binding: ClsdkActivityCallerIdBinding

    private val contactRepository: ContactRepository = ContactRepositoryImpl()

    /** The call this screen is about; null until it is read, or when the call log is not readable. */
    val callDetails = MutableStateFlow<CallDetails?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ClsdkActivityCallerIdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        VelroTecUtils.logInfo(
            "After-call screen: event ${intent.getStringExtra(EXTRA_EVENT_ID)}, " +
                "from notification listener ${intent.getBooleanExtra(IS_NOTIFICATION_LISTENER, false)}"
        )

        binding.ivAppIcon.setImageDrawable(applicationInfo.loadIcon(packageManager))
        binding.pagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) MessageFragment() else ReminderFragment()
        }
        TabLayoutMediator(binding.viewTabLayout, binding.pagerView) { tab, position ->
            tab.setText(if (position == 0) R.string.clsdk_tab_message else R.string.clsdk_tab_reminder)
        }.attach()

        binding.btnCall.setOnClickListener {
            callDetails.value?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it.number, null))) }
        }

        loadBanner()

        lifecycleScope.launch {
            val details = withContext(Dispatchers.IO) { readLastCall() }
            callDetails.value = details
            showCall(details)
        }
    }

    /** The newest call of the call log with its contact, or null without READ_CALL_LOG or calls. */
    private fun readLastCall(): CallDetails? {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        val projection = arrayOf(CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION)
        return contentResolver.query(CallLog.Calls.CONTENT_URI, projection, null, null, "${CallLog.Calls.DATE} DESC")
            ?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                val number = cursor.getString(0).orEmpty()
                CallDetails(
                    number = number,
                    contact = if (number.isEmpty()) null else contactRepository.getContactByNumber(this, number),
                    type = cursor.getInt(1),
                    date = cursor.getLong(2),
                    durationSeconds = cursor.getLong(3),
                )
            }
    }

    private fun showCall(details: CallDetails?) {
        binding.textUsername.text = details?.contact?.name ?: details?.number?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.clsdk_unknown_caller)
        binding.textCallType.setText(
            when (details?.type) {
                CallLog.Calls.INCOMING_TYPE -> R.string.clsdk_call_incoming
                CallLog.Calls.OUTGOING_TYPE -> R.string.clsdk_call_outgoing
                CallLog.Calls.MISSED_TYPE, CallLog.Calls.REJECTED_TYPE -> R.string.clsdk_call_missed
                else -> R.string.clsdk_call_ended
            }
        )
        binding.textCallDuration.text = details?.durationSeconds?.let {
            String.format(Locale.getDefault(), "%d:%02d", it / 60, it % 60)
        }.orEmpty()
        binding.textCallDateTime.text = details?.let {
            DateFormat.getMediumDateFormat(this).format(Date(it.date)) + " " + DateFormat.getTimeFormat(this).format(Date(it.date))
        }.orEmpty()
        details?.contact?.imageUrl?.let { binding.profileImage.setImageURI(Uri.parse(it)) }
        binding.btnCall.isEnabled = !details?.number.isNullOrEmpty()
    }

    private fun loadBanner() {
        if (!VelroTec.showsAds) {
            binding.adViewContainer.visibility = View.GONE
            return
        }
        val metrics = resources.displayMetrics
        val adView = AdView(this)
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (metrics.widthPixels / metrics.density).toInt()))
        adView.adUnitId = getString(R.string.clsdk_banner_ad_unit_id)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                AdEventState.currentStatus = "LOADED"
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                AdEventState.currentStatus = "FAILED"
                binding.adViewContainer.visibility = View.GONE
            }
        }
        binding.adViewContainer.removeAllViews()
        binding.adViewContainer.addView(adView)
        AdEventState.adType = "BANNER"
        AdEventState.currentStatus = "REQUESTED"
        adView.loadAd(AdRequest.Builder().build())
    }

    companion object {
        const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        const val IS_NOTIFICATION_LISTENER = "IS_NOTIFICATION_LISTENER"
    }
}
