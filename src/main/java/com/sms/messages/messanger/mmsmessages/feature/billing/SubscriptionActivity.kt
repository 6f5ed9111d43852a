/*
 * Runs the subscription paywall: it loads yearly and monthly plans, lets the user pick one, and
 * buys it through the RevenueCat Purchases SDK. When online, plans come from the fetched offerings
 * and are cached in SubscriptionPreferences. When offline, they are read back from that cache.
 * Both paths fill arrAllPlansList, set selectedMainPlanDetails and call bindMainUI, which wires
 * the plan buttons and the free-trial switch. Those controls decide, through
 * isFullSubscriptionActive, whether Continue buys the base plan or the trial offer. Closing the
 * main screen can reveal an introductory-offer screen for the yearly plan. Every purchase or
 * restore ends in callOnSubscriptionSuccess or callOnSubscriptionFailure.
 */
package com.sms.messages.messanger.mmsmessages.feature.billing

import android.content.ActivityNotFoundException
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.velrotec.VelroTec
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.base.BaseActivity
import com.sms.messages.messanger.mmsmessages.common.util.Navigator
import com.sms.messages.messanger.mmsmessages.common.util.PreferencesManager
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import com.sms.messages.messanger.mmsmessages.common.util.extensions.setTransparentNavigationBarDarkTheme
import com.sms.messages.messanger.mmsmessages.databinding.ActivitySubscriptionBinding
import dagger.android.AndroidInjection
import java.time.Period
import javax.inject.Inject
import kotlin.math.roundToInt

class SubscriptionActivity : BaseActivity() {

    /**
     * Created in onCreate; shown before each purchase or restore and dismissed in every error,
     * success and failure callback.
     */
    var customProgressDialog: CustomProgressDialog? = null

    private val TAG = "SubscriptionActivity"

    @Inject
    lateinit var navigator: Navigator

    /**
     * Set only on the online path; when plans come from the offline cache it stays null, so
     * bindOfferUI falls back to its defaults.
     */
    private var mOfferings: Offerings? = null
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivitySubscriptionBinding by lazy {
        ActivitySubscriptionBinding.inflate(layoutInflater)
    }

    /**
     * The plan Continue buys when isFullSubscriptionActive is true, and the plan whose
     * introductory offer is bought from the offer screen.
     */
    private var selectedMainPlanDetails: InAppPurchaseUtils.Companion.PlanDetails? = null
    /**
     * Filled yearly first, then monthly. getFreeTrialPlan and the fallback in getPlanDetails read
     * index 1, so they depend on this order.
     */
    private val arrAllPlansList = mutableListOf<InAppPurchaseUtils.Companion.PlanDetails>()

    /**
     * True means Continue buys the selected plan's base plan; false means it buys the free-trial
     * offer of getFreeTrialPlan. bindMainUI and updateMainUi keep it equal to the inverse of the
     * free-trial switch.
     */
    private var isFullSubscriptionActive: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {

        setPremiumScreen(true)

        // Dagger field injection fills navigator and must run before super.onCreate, as
        // dagger.android requires for activities.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setTransparentNavigationBarDarkTheme()
        window.statusBarColor = Color.TRANSPARENT

        setContentView(binding.main)

        customProgressDialog = CustomProgressDialog(this)

        // Must run before setupListener, because setupListener reads arrAllPlansList on the
        // offline path.
        fetchAndLoadFullSubscription()
        setupListener()
    }

    /**
     * Chooses the plan source by connectivity. Online, the offerings arrive asynchronously and
     * initializeUI builds and caches the plans. Offline, the plans last cached by initializeUI are
     * used instead.
     */
    private fun fetchAndLoadFullSubscription() {
        if (UtilsData.isNetworkAvailable(this)) {
            // The catch covers only exceptions thrown synchronously while starting the fetch, not
            // failures inside the callback.
            try {
                InAppPurchaseUtils.fetchFullSubscriptionAndShow {
                    mOfferings = it
                    initializeUI(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        } else {
            var defaultSelectedPlan: InAppPurchaseUtils.Companion.PlanDetails?
            var monthlyPlan: InAppPurchaseUtils.Companion.PlanDetails?
            var yearlyPlan: InAppPurchaseUtils.Companion.PlanDetails?

            yearlyPlan = SubscriptionPreferences.getYearlyPlan(this)
            monthlyPlan = SubscriptionPreferences.getMonthlyPlan(this)
            val defaultPlanType = SubscriptionPreferences.getDefaultPlanType(this)

            Log.e("PlanDetails", "Yearly Plan Price: ${yearlyPlan?.fullPriceFormatted}")

            // Yearly is added before monthly so the list order matches the online path.
            if (yearlyPlan != null) {
                arrAllPlansList.add(yearlyPlan)
            }
            if (monthlyPlan != null) {
                arrAllPlansList.add(monthlyPlan)
            }

            // Any stored type other than YEARLY_PLAN, including null, falls back to the monthly
            // plan, which may itself be null.
            when (defaultPlanType) {
                InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN -> {
                    defaultSelectedPlan = yearlyPlan
                }

                else -> {
                    defaultSelectedPlan = monthlyPlan
                }
            }

            selectedMainPlanDetails = defaultSelectedPlan
            // With nothing cached the UI stays unbound, and closing the screen simply finishes.
            if (arrAllPlansList.isNotEmpty())
                bindMainUI()
        }
    }

    /**
     * Wires every button plus the back press. The back callback forwards to whichever close button
     * belongs to the visible screen, so both behave the same.
     */
    private fun setupListener() {

        binding.btnCloseMain.setOnClickListener {
            // On the first close from the main screen, a yearly introductory offer turns the close
            // into a switch to the offer screen instead of leaving.
            if (!UtilsData.isNetworkAvailable(this) || arrAllPlansList.isEmpty()) {
                finish()
            } else if (getPlanDetails(InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN).introductoryOffer != null) {
                binding.main?.setBackgroundResource(R.drawable.img_offer_premium_bg)
                // The offer screen always buys the yearly plan's introductory offer, so the
                // selection is forced to yearly here.
                selectedMainPlanDetails = getPlanDetails(InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN)
                binding.clMainPurchase.isVisible = false
                binding.clOffer.isVisible = true
                binding.btnContinue.text = getString(R.string.button_continue)
                binding.subAutoRenewTxt.isInvisible = true
                if (UtilsData.isNetworkAvailable(this)) {
                    InAppPurchaseUtils.addAnimationHandler(this, binding.btnContinue)
                }
            } else {
                finish()
            }
        }

        binding.btnCloseOffer.setOnClickListener {
            finish()
        }

        binding.btnContinue.setOnClickListener {
            // Main-screen purchases require network. The offer-screen branch below has no
            // connectivity check.
            if (binding.clMainPurchase.isVisible) {
                try {
                    if (!UtilsData.isNetworkAvailable(this)) {
                        Toast.makeText(this, "No internet connection. Please try again.", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (isFullSubscriptionActive) {
                        Log.e(TAG, "isFullSubscriptionActive >>> $isFullSubscriptionActive")
                        // If the selected plan or its base plan is null, the click does nothing
                        // and no dialog is shown.
                        selectedMainPlanDetails?.let { planDetails ->
                            val basePlan = planDetails.basePlan
                            basePlan?.let {
                                customProgressDialog?.showProgressDialog()
                                Log.e(TAG, "ON_PURCHASE >>> FULL >>> BASE_PLAN >>> $basePlan")
                                Purchases.sharedInstance.purchaseWith(
                                    PurchaseParams.Builder(this, it).build(), { error, isUserCanceled ->
                                        Log.e(TAG, "ON_PURCHASE >>> FULL >>> IS_USER_CANCELLED >>> $isUserCanceled MESSAGE >>> " + error.message)
                                        customProgressDialog?.dismissProgressDialog()
                                        // A user-cancelled purchase dismisses the dialog silently;
                                        // any other error is shown as a toast.
                                        if (!isUserCanceled) {
                                            Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
                                        }
                                    }, { storeTransaction, customerInfo ->
                                        Log.e(TAG, "ON_PURCHASE >>> ON_SUCCESS >>> STORE_TRANSACTION >>> $storeTransaction CUSTOMER_INFO >>> $customerInfo")
                                        try {
                                            // A completed store transaction is not trusted
                                            // directly. The subscription status is fetched again,
                                            // and that result decides between success and failure.
                                            InAppPurchaseUtils.fetchIsSubscriptionActive(this,
                                                onFetchSubscriptionStatus = object : InAppPurchaseUtils.Companion.OnFetchSubscriptionStatus {
                                                    override fun onSuccess() {
                                                        callOnSubscriptionSuccess()
                                                    }

                                                    override fun onFailure() {
                                                        callOnSubscriptionFailure()
                                                    }
                                                })
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    })
                            }
                        }
                    } else {
                        // Trial purchases always use the plan at index 1 of arrAllPlansList, which
                        // is the monthly plan when both plans are present, whatever plan is
                        // selected.
                        getFreeTrialPlan()?.let { planDetails ->
                            val freeTrialOffer = planDetails.freeTrialOffer
                            freeTrialOffer?.let {
                                customProgressDialog?.showProgressDialog()
                                Purchases.sharedInstance.purchaseWith(
                                    PurchaseParams.Builder(this, it).build(), { error, isUserCanceled ->
                                        Log.e(TAG, "ON_PURCHASE >>> FULL >>> IS_USER_CANCELLED >>> $isUserCanceled MESSAGE >>> " + error.message)
                                        customProgressDialog?.dismissProgressDialog()
                                        if (!isUserCanceled) {
                                            Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
                                        }
                                    }, { storeTransaction, customerInfo ->
                                        Log.e(TAG, "ON_PURCHASE >>> ON_SUCCESS >>> STORE_TRANSACTION >>> $storeTransaction CUSTOMER_INFO >>> $customerInfo")
                                        try {
                                            InAppPurchaseUtils.fetchIsSubscriptionActive(this,
                                                onFetchSubscriptionStatus = object : InAppPurchaseUtils.Companion.OnFetchSubscriptionStatus {
                                                    override fun onSuccess() {
                                                        callOnSubscriptionSuccess()
                                                    }

                                                    override fun onFailure() {
                                                        callOnSubscriptionFailure()
                                                    }
                                                })
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    })
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnClickListener
            }

            // Reached only when the offer screen is visible. It buys the introductory offer of
            // selectedMainPlanDetails, which the close handler set to the yearly plan.
            try {
                selectedMainPlanDetails?.let { planDetails ->
                    val trialOffer = planDetails.introductoryOffer
                    trialOffer?.let {
                        customProgressDialog?.showProgressDialog()
                        Purchases.sharedInstance.purchaseWith(
                            PurchaseParams.Builder(this, it).build(), { error, isUserCanceled ->
                                customProgressDialog?.dismissProgressDialog()
                                if (!isUserCanceled) {
                                    Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
                                }
                            }, { storeTransaction, customerInfo ->
                                try {
                                    InAppPurchaseUtils.fetchIsSubscriptionActive(this,
                                        onFetchSubscriptionStatus = object : InAppPurchaseUtils.Companion.OnFetchSubscriptionStatus {
                                            override fun onSuccess() {
                                                callOnSubscriptionSuccess()
                                            }

                                            override fun onFailure() {
                                                callOnSubscriptionFailure()
                                            }
                                        })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            })
                    }
                }
            } catch (e: Exception) {
                // Dismisses the dialog in case an exception is thrown after it was shown.
                customProgressDialog?.dismissProgressDialog()
                e.printStackTrace()
            }
        }

        binding.txtRestore.setOnClickListener {
            try {
                customProgressDialog?.showProgressDialog()
                // Both outcomes dismiss the dialog here and then again inside callOnSubscription*,
                // which is harmless.
                InAppPurchaseUtils.performRestorePurchase(
                    this, onFetchSubscriptionStatus = object : InAppPurchaseUtils.Companion.OnFetchSubscriptionStatus {
                        override fun onFailure() {
                            customProgressDialog?.dismissProgressDialog()
                            callOnSubscriptionFailure()
                        }

                        override fun onSuccess() {
                            customProgressDialog?.dismissProgressDialog()
                            callOnSubscriptionSuccess()
                        }
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.txtTerms.setOnClickListener {
            try {
                navigator.showTerms()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            try {
                navigator.showPrivacyPolicy()
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        // Without network the Continue button gets no animation; the close handler adds it again
        // when switching to the offer screen.
        if (UtilsData.isNetworkAvailable(this)) {
            InAppPurchaseUtils.addAnimationHandler(this, binding.btnContinue)
        }

        onBackPressedDispatcher.addCallback(this) {
            if (binding.clMainPurchase.isVisible) {
                binding.btnCloseMain.performClick()
            } else {
                binding.btnCloseOffer.performClick()
            }
        }
    }

    /**
     * Persists the subscribed flag, marks the user premium in the imported SDK and closes the
     * paywall. Any exception is printed, and in that case the activity may stay open.
     */
    internal fun callOnSubscriptionSuccess() {
        try {
            Log.e(TAG, "REVENUE_CAT >>> FULL_SUBSCRIPTION >>> ON_ACTIVITY_RESULT >>> ON_STATUS_UPDATE")
            customProgressDialog?.dismissProgressDialog()
            PreferencesManager(this).setSubscribed(true)
            VelroTec.setPremiumUser(true)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only dismisses the dialog, leaving the user on the paywall to retry.
     */
    internal fun callOnSubscriptionFailure() {
        try {
            Log.e(TAG, "REVENUE_CAT >>> FAILURE >>> ")
            customProgressDialog?.dismissProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds both plans from the "yearly_new" and "monthly_new" offerings. It caches them for the
     * offline path and picks the default plan, then binds the UI. first() throws on an empty
     * package list, and the catch then leaves the screen unbound.
     */
    private fun initializeUI(offerings: Offerings?) {
        offerings?.let {
            try {
                val defaultPlanType = InAppPurchaseUtils.getDefaultPlanType(offerings)
                val yearlyPackageProduct =
                    offerings.getOffering("yearly_new")?.availablePackages?.first()?.product
                val monthlyPackageProduct =
                    offerings.getOffering("monthly_new")?.availablePackages?.first()?.product

                val yearlyPlan = InAppPurchaseUtils.parseAvailablePackages(this, yearlyPackageProduct, 52)
                val monthlyPlan = InAppPurchaseUtils.parseAvailablePackages(this, monthlyPackageProduct, 4)

                // Yearly at index 0 and monthly at index 1; getFreeTrialPlan and getPlanDetails
                // rely on this order.
                arrAllPlansList.add(yearlyPlan)
                arrAllPlansList.add(monthlyPlan)

                SubscriptionPreferences.saveYearlyPlan(this, yearlyPlan)
                SubscriptionPreferences.saveMonthlyPlan(this, monthlyPlan)
                SubscriptionPreferences.saveDefaultPlanType(this, defaultPlanType)
                selectedMainPlanDetails?.let {
                    SubscriptionPreferences.saveSelectedMainPlan(this, it)
                }

                // This default is later replaced when bindMainUI performs a click on btnMonthly.
                when (defaultPlanType) {
                    InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN -> {
                        selectedMainPlanDetails = yearlyPlan
                    }

                    else -> {
                        selectedMainPlanDetails = monthlyPlan
                    }
                }

                bindMainUI()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The free trial exists when the plan at index 1 has a freeTrialOffer. For example, with a
     * trial the switch starts checked. The performClick on btnMonthly then calls updateMainUi with
     * isFree true, so isFullSubscriptionActive becomes false and Continue buys the trial. Without
     * a trial it ends true and Continue buys the monthly base plan.
     */
    private fun bindMainUI() {
        var isFreeTrialExist = getFreeTrialPlan()?.freeTrialOffer != null

        binding.clFreeTrial.isVisible = isFreeTrialExist
        binding.switchFree.isChecked = isFreeTrialExist
        isFullSubscriptionActive = isFreeTrialExist

        if (isFreeTrialExist) {
            // The returned pair supplies the two format arguments of the free-trial string; a null
            // result leaves the text unchanged.
            val freeTrialValue = InAppPurchaseUtils.getWeeklyTrialDaysValue(getFreeTrialPlan())
            freeTrialValue?.let {
                binding.tvFreeTrial.setText(
                    getString(
                        R.string.subscription_action_start_your_free_trial, it.first,
                        it.second
                    )
                )
            }
        }

        binding.switchFree.setOnClickListener {
            // Passes isFreeAutoSelected as true. Turning the switch off while monthly is selected
            // keeps monthly, and turning it on selects monthly.
            updateMainUi(
                binding,
                this,
                binding.switchFree.isChecked,
                binding.switchFree.isChecked,
                true
            )
            if (binding.switchFree.isChecked)
                selectedMainPlanDetails = getPlanDetails(InAppPurchaseUtils.Companion.PlanType.MONTHLY_PLAN)
        }

        binding.btnMonthly.setOnClickListener {
            selectedMainPlanDetails = getPlanDetails(InAppPurchaseUtils.Companion.PlanType.MONTHLY_PLAN)
            updateMainUi(binding, this, binding.switchFree.isChecked, true)
        }

        binding.btnYearly.setOnClickListener {
            selectedMainPlanDetails = getPlanDetails(InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN)
            // Uses the defaults, so picking yearly also unchecks the free-trial switch and
            // switches to a full purchase.
            updateMainUi(binding, this)
        }

        binding.btnMonthly.performClick() // default select monthly plan

        // Plans of any other type get no price text.
        arrAllPlansList.forEach { planDetails ->
            when (planDetails.planType) {
                InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN -> {
                    binding.tvYearlyPrice.text = planDetails.fullPriceFormatted
                }

                InAppPurchaseUtils.Companion.PlanType.MONTHLY_PLAN -> {
                    binding.tvMonthlyPrice.text = planDetails.fullPriceFormatted
                }

                else -> {

                }
            }
        }

        // The offer screen is bound only when the yearly plan has an introductory offer, the same
        // check the close button uses.
        if (getPlanDetails(InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN).introductoryOffer != null) {
            bindOfferUI()
        }
    }

    /**
     * Syncs the switch, texts and selection highlight. For example, with yearly selected, turning
     * the switch on gives isMonthly true, so monthly is highlighted. Turning it off again with
     * monthly highlighted keeps monthly, because the existing selection wins when
     * isFreeAutoSelected is true. Yearly is always the opposite of monthly.
     */
    private fun updateMainUi(binding: ActivitySubscriptionBinding, activity: SubscriptionActivity, isFree: Boolean = false, isMonthly: Boolean = false, isFreeAutoSelected: Boolean = false) {
        binding.switchFree.isChecked = isFree
        binding.tvFreeTrial.isVisible = isFree
        binding.tvSave.isVisible = !isFree
        binding.btnMonthly.isSelected = if (binding.btnMonthly.isSelected && isFreeAutoSelected) true else isMonthly
        binding.btnYearly.isSelected = !binding.btnMonthly.isSelected
        binding.btnContinue.text = if (isFree) activity.getString(R.string.try_for_free) else "Continue"
        isFullSubscriptionActive = !isFree
    }

    /**
     * Reads the yearly product straight from mOfferings. On the offline path every value is null,
     * so percentage becomes 50, both prices become empty strings and the duration reads "per 1
     * year".
     */
    private fun bindOfferUI() {
        val yearlyPackageProduct = mOfferings?.getOffering("yearly_new")?.availablePackages?.first()?.product
        val fullPriceMicros = yearlyPackageProduct?.price?.amountMicros ?: 0L
        val introPriceMicros = yearlyPackageProduct?.subscriptionOptions?.introOffer?.introPhase?.price?.amountMicros ?: 0L
        val percentage = calculatePercentage(fullPriceMicros, introPriceMicros)
        val strOldPrice = getPriceWithDecimalValidation(yearlyPackageProduct?.price?.formatted ?: "")
        val strNewPrice = getPriceWithDecimalValidation(yearlyPackageProduct?.subscriptionOptions?.introOffer?.introPhase?.price?.formatted ?: "")
        val strDuration = yearlyPackageProduct?.subscriptionOptions?.introOffer?.introPhase?.billingPeriod?.iso8601

        binding.tvPercentage.text = percentage.toString() + resources.getString(R.string.subscription_percentage_off)
        binding.tvOfferPrice.text = "$strNewPrice/${getDurationStringAdvanced(strDuration)}"
        binding.tvOfferPrice2.text = "$strNewPrice/${getDurationStringAdvanced(strDuration)}"
        // ORs in the strike-through flag so the other paint flags already set on the view are
        // kept.
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or STRIKE_THRU_TEXT_FLAG;
        binding.tvOldPrice.text = strOldPrice
        binding.tvOldPrice2.text = strOldPrice
        // Called after the texts are set, since the gradient width is measured from the current
        // text.
        applyGradiant(binding.tvExclusive)
        applyGradiant(binding.tvDesc)
    }

    /**
     * Returns the first plan of the requested type. If none matches, it returns the element at
     * index 1, which is monthly when both plans exist.
     */
    private fun getPlanDetails(planType: InAppPurchaseUtils.Companion.PlanType): InAppPurchaseUtils.Companion.PlanDetails {
        try {
            arrAllPlansList.forEach {
                if (it.planType == planType) return it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arrAllPlansList[1]
    }

    /**
     * Always picks index 1. With a single cached plan, the index access throws; the exception is
     * caught and null is returned, which hides the trial UI.
     */
    private fun getFreeTrialPlan(): InAppPurchaseUtils.Companion.PlanDetails? {
        try {
            Log.e("PALNSS", "${arrAllPlansList.size}")
            return if (arrAllPlansList.isNotEmpty()) arrAllPlansList[1] else null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns newPrice as a rounded percentage of oldPrice. For example, 25_000_000 over
     * 50_000_000 micros gives 50. If either price is 0, it returns 50.
     */
    private fun calculatePercentage(oldPrice: Long, newPrice: Long): Int {
        return if (oldPrice != 0L && newPrice != 0L) {
            try {
                (newPrice.toDouble() / oldPrice * 100).roundToInt()
            } catch (e: Exception) {
                e.printStackTrace()
                50
            }
        } else {
            50
        }
    }

    /**
     * Keeps the first non-alphanumeric character as the currency sign and strips everything except
     * digits and dots. Values whose Double text is longer than 3 characters are rounded to whole
     * units. For example, "$49.99" gives "$50", while "$4" gives 4.0, which is 3 characters, so it
     * becomes "$4.00". An empty string or one with no symbol makes first() throw, and the input is
     * returned unchanged.
     */
    private fun getPriceWithDecimalValidation(strPrice: String): String {
        return try {
            val firstChar = strPrice.first { !it.isLetterOrDigit() }
            var strAmount = strPrice.replace("[^\\d.]".toRegex(), "").toDouble()
            val strFinalAmount = firstChar.toString() + if (strAmount.toString().length > 3) String.format("%.0f", strAmount) else String.format("%.2f", strAmount)
            Log.e(InAppPurchaseUtils.TAG, "GET_PRICE_WITH_DECIMAL_VALIDATION >>> STR_FINAL_AMOUNT >>> " + strFinalAmount)
            strFinalAmount
        } catch (e: Exception) {
            e.printStackTrace()
            strPrice
        }
    }

    /**
     * Parses an ISO-8601 period and reports its largest non-zero unit. For example, "P1Y" gives
     * "per year", "P3M" gives "per 3 months", and "P1W" parses as 7 days, giving "per 7 days".
     * Null, empty or all-zero periods give "per 1 year".
     */
    private fun getDurationStringAdvanced(isoDuration: String?): String {
        if (isoDuration.isNullOrEmpty()) return "per 1 year"

        val period = Period.parse(isoDuration)
        return when {
            period.years > 0 -> {
                if (period.years == 1) "per year" else "per ${period.years} years"
            }

            period.months > 0 -> {
                if (period.months == 1) "per month" else "per ${period.months} months"
            }

            period.days > 0 -> {
                if (period.days == 1) "per day" else "per ${period.days} days"
            }

            else -> "per 1 year"
        }
    }

    /**
     * The gradient runs from the origin to the measured text width and the text size, and is
     * clamped outside that range. It replaces any shader the paint already had.
     */
    private fun applyGradiant(textView: TextView) {
        val paint = textView.paint
        val width = paint.measureText(textView.text.toString())

        val textShader: Shader = LinearGradient(
            0f,
            0f,
            width,
            textView.textSize,
            intArrayOf(
                Color.parseColor("#0478DD"),
                Color.parseColor("#0BCAFF"),
            ),
            null,
            Shader.TileMode.CLAMP,
        )
        paint.shader = textShader
    }
}
