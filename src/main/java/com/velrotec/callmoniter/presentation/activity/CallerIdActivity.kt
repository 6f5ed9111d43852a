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
import com.sms.messages.messanger.mmsmessages.feature.afterCall.CdoFragment
import com.velrotec.R
import com.velrotec.VelroTec
import com.velrotec.callmoniter.data.database.EventDatabase
import com.velrotec.callmoniter.data.impl.ContactRepositoryImpl
import com.velrotec.callmoniter.data.repository.ContactRepository
import com.velrotec.callmoniter.domain.entity.CallDetails
import com.velrotec.callmoniter.domain.entity.Contact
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
 * and length, a call-back button, and tabs to text the caller, set a reminder or open the recent
 * conversations. Users who do not pay also see a banner ad. The opening and the ad's result are
 * recorded on the call's event.
 */
class CallerIdActivity : AppCompatActivity() {

    private lateinit var binding: ClsdkActivityCallerIdBinding

    private val contactRepository: ContactRepository = ContactRepositoryImpl()

    /** The call this screen is about; null until it is read, or when the call log is not readable. */
    val callDetails = MutableStateFlow<CallDetails?>(null)

    private val eventDao by lazy { EventDatabase.getInstance(this).eventDao() }

    private val eventId: String get() = intent.getStringExtra(EXTRA_EVENT_ID).orEmpty()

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
            override fun getItemCount() = TABS.size
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> MessageFragment()
                1 -> ReminderFragment()
                else -> CdoFragment()
            }
        }
        TabLayoutMediator(binding.viewTabLayout, binding.pagerView) { tab, position ->
            tab.setText(TABS[position])
        }.attach()

        binding.btnCall.setOnClickListener {
            callDetails.value?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it.number, null))) }
        }

        loadBanner()
        if (savedInstanceState == null) recordOpening()

        lifecycleScope.launch {
            val details = withContext(Dispatchers.IO) { readLastCall() }
            callDetails.value = details
            showCall(details)
        }
    }

    /** The screen opened for its call's event: the event keeps the time, the permission record the step. */
    private fun recordOpening() {
        val id = eventId
        lifecycleScope.launch(Dispatchers.IO) {
            if (eventDao.getEventById(id) != null) eventDao.updateCdoOpen(id, System.currentTimeMillis().toString())
        }
        VelroTec.notifyAfterCallScreenOpened()
    }

    private fun recordAdResult(status: String) {
        val id = eventId
        lifecycleScope.launch(Dispatchers.IO) { eventDao.updateAdsStatus(id, status, System.currentTimeMillis().toString()) }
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
                    contact = if (number.isEmpty()) null else contactRepository.getContactByNumber(this, number)
                        ?: Contact(name = null, number = number, contactId = null, imageUrl = null),
                    type = cursor.getInt(1),
                    date = cursor.getLong(2),
                    durationSeconds = cursor.getLong(3),
                )
            }
    }

    private fun showCall(details: CallDetails?) {
        binding.textUsername.text = details?.contact?.name ?: details?.number?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.clsdk_unknown_caller)
        val type = getString(
            when (details?.type) {
                CallLog.Calls.INCOMING_TYPE -> R.string.clsdk_call_incoming
                CallLog.Calls.OUTGOING_TYPE -> R.string.clsdk_call_outgoing
                CallLog.Calls.MISSED_TYPE, CallLog.Calls.REJECTED_TYPE -> R.string.clsdk_call_missed
                else -> R.string.clsdk_call_ended
            }
        )
        // Under a contact's name the number goes with the call type.
        binding.textCallType.text = if (details?.contact?.name != null) "${details.number} · $type" else type
        binding.textCallDuration.text = details?.durationSeconds?.let {
            String.format(Locale.getDefault(), "%d:%02d", it / 60, it % 60)
        }.orEmpty()
        binding.textCallDateTime.text = details?.let {
            DateFormat.getMediumDateFormat(this).format(Date(it.date)) + " " + DateFormat.getTimeFormat(this).format(Date(it.date))
        }.orEmpty()
        details?.contact?.imageUrl?.let { binding.profileImage.setImageURI(Uri.parse(it)) }
        binding.btnCall.isEnabled = !details?.number.isNullOrEmpty()
    }

    override fun onDestroy() {
        (binding.adViewContainer.getChildAt(0) as? AdView)?.destroy()
        super.onDestroy()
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
                recordAdResult("LOADED")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                AdEventState.currentStatus = "FAILED"
                recordAdResult("FAILED")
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
        private val TABS = intArrayOf(R.string.clsdk_tab_message, R.string.clsdk_tab_reminder, R.string.title_conversations)
    }
}
