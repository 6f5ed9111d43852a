/*
 * Wraps the shared RevenueCat `Purchases` instance for the subscription screens. It checks whether
 * the "Premium New" entitlement is active, restores purchases, and loads offerings into
 * companion-level caches: offerings, formatted prices and trial/intro flags. Raw `StoreProduct`
 * prices and ISO-8601 periods become `PlanDetails`/`IntroPlanDetails` display strings, and trial
 * periods become notification timestamps. Every SDK call is asynchronous, so results reach callers
 * only through the supplied listeners or lambdas. Those run later, and only on the paths that call
 * them. Most bodies catch every exception and print it, so a failure inside a callback ends that
 * callback without notifying the caller.
 */
package com.sms.messages.messanger.mmsmessages.feature.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions
import com.revenuecat.purchases.restorePurchasesWith
import com.sms.messages.messanger.mmsmessages.R
import com.sms.messages.messanger.mmsmessages.common.util.UtilsData
import java.text.SimpleDateFormat
import java.time.Period
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InAppPurchaseUtils {
    companion object {

        /**
         * Log tag taken from the class's simple name.
         */
        val TAG: String = InAppPurchaseUtils::class.java.simpleName

        /**
         * Process-wide caches filled only by `fetchFullSubscriptionAndShow`; they stay null until
         * its first successful offerings fetch.
         */
        var offeringWeekly: Offering? = null
        var offeringMonthly: Offering? = null
        var offeringYearly: Offering? = null

        /**
         * Display prices with the fractional part cut off (for example "$59.99" becomes "$59");
         * null when the matching package or offering is absent.
         */
        var weeklyPriceFormated: String? = null
        var monthlyPriceFormated: String? = null
        var yearlyPriceFormated: String? = null

        /**
         * Entitlement key looked up in `CustomerInfo.entitlements` by both the status check and
         * the restore flow.
         */
        const val ENTITLEMENTS_IDENTIFIER_YEARLY = "Premium New"

        /**
         * Offering identifiers passed to `Offerings.getOffering`; `getDefaultPlanType` compares
         * the current offering's identifier against the same literal strings.
         */
        const val OFFERINGS_IDENTIFIER_YEARLY = "yearly_new"
        const val OFFERINGS_IDENTIFIER_MONTHLY = "monthly_new"
        const val OFFERINGS_IDENTIFIER_WEEKLY = "default_week"

        /**
         * Flags written by `checkForOfferStatus` from the yearly offering's first package and
         * cleared by `initializeSubscriptionValues`.
         */
        var isFreeTrialAvailable = false
        var isIntroductoryOfferAvailable = false

        /**
         * Resets both offer flags to false so stale values do not survive until the next
         * `checkForOfferStatus` result arrives.
         */
        fun initializeSubscriptionValues() {
            isFreeTrialAvailable = false
            isIntroductoryOfferAvailable = false
        }

        /**
         * Both callbacks have empty default bodies, so implementers override only the outcome they
         * care about.
         */
        interface OnFetchSubscriptionStatus {
            fun onSuccess() {}
            fun onFailure() {}
        }

        interface OnRestoreSubscriptionStatus {
            fun onSuccess() {}
            fun onFailure() {}
        }

        /**
         * Asks RevenueCat for the current customer info and reports onSuccess only when the yearly
         * entitlement exists and is active. A missing or inactive entitlement, or a fetch error,
         * reports onFailure.
         */
        fun fetchIsSubscriptionActive(
            context: Context, onFetchSubscriptionStatus: OnFetchSubscriptionStatus? = null,
        ) {
            Purchases.sharedInstance.getCustomerInfo(
                object : ReceiveCustomerInfoCallback {
                    override fun onReceived(customerInfo: CustomerInfo) {
                        try {
                            Log.e(TAG, "IS_PRO_USER 1 >>> CUSTOMER_INFO >>> $customerInfo")

                            val entitlements = customerInfo.entitlements
                            // A missing key yields null here, which is treated the same as an
                            // inactive entitlement.
                            val entitlementInfo = entitlements[ENTITLEMENTS_IDENTIFIER_YEARLY]

                            Log.e(TAG, "IS_PRO_USER 2 >>> ENTITLEMENT_INFO >>> YEARLY >>> $entitlementInfo")

                            if (entitlementInfo != null) {
                                Log.e(TAG, "IS_PRO_USER 3 >>> IS_ACTIVE >>> YEARLY >>> ${entitlementInfo.isActive}")
                                if (entitlementInfo.isActive) {
                                    onFetchSubscriptionStatus?.onSuccess()
                                } else {
                                    onFetchSubscriptionStatus?.onFailure()
                                }
                            } else {
                                onFetchSubscriptionStatus?.onFailure()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(purchasesError: PurchasesError) {
                        try {
                            // The error text is shown only while the network is available;
                            // onFailure is reported either way.
                            if (UtilsData.isNetworkAvailable(context)) Toast.makeText(context, purchasesError.message, Toast.LENGTH_SHORT).show()
                            onFetchSubscriptionStatus?.onFailure()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }

        /**
         * Loads offerings and, while any of the three cached offerings is still null, re-reads all
         * three plus their display prices. Once all three are set, later calls keep the first
         * values, yet `onReceivedOfferings` still gets the fresh `Offerings` each time.
         */
        fun fetchFullSubscriptionAndShow(onReceivedOfferings: ((Offerings) -> Unit)? = null) {
            Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
                override fun onReceived(offerings: Offerings) {
                    try {
                        if (offeringWeekly == null || offeringMonthly == null || offeringYearly == null) {
                            offeringYearly = offerings.getOffering(OFFERINGS_IDENTIFIER_YEARLY)
                            // Picks the package with RevenueCat's standard annual identifier;
                            // `as?` leaves the price null when the product is not a Google store
                            // product.
                            val yearlyProduct = offeringYearly?.availablePackages?.find { p -> p.identifier == "\$rc_annual" }?.product as? GoogleStoreProduct
                            // The regex removes a dot and every digit after it, so "$59.99"
                            // becomes "$59" and a price without a dot is left unchanged.
                            yearlyPriceFormated = yearlyProduct?.price?.formatted?.replace("\\.\\d+".toRegex(), "")
                            Log.e(TAG, "onReceived: yearly formatted price -> $yearlyPriceFormated")

                            offeringMonthly = offerings.getOffering(OFFERINGS_IDENTIFIER_MONTHLY)
                            val monthlyProduct = offeringMonthly?.availablePackages?.find { p -> p.identifier == "\$rc_monthly" }?.product as? GoogleStoreProduct
                            monthlyPriceFormated = monthlyProduct?.price?.formatted?.replace("\\.\\d+".toRegex(), "")
                            Log.e(TAG, "onReceived: monthly formatted price -> $monthlyPriceFormated")

                            offeringWeekly = offerings.getOffering(OFFERINGS_IDENTIFIER_WEEKLY)
                            val weeklyProduct = offeringWeekly?.availablePackages?.find { p -> p.identifier == "\$rc_weekly" }?.product as? GoogleStoreProduct
                            weeklyPriceFormated = weeklyProduct?.price?.formatted?.replace("\\.\\d+".toRegex(), "")
                            Log.e(TAG, "onReceived: weekly formatted price -> $weeklyPriceFormated")
                        }
                        // Called only on success; the error path below just logs, so the lambda
                        // never runs when the fetch fails.
                        onReceivedOfferings?.invoke(offerings)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(purchasesError: PurchasesError) {
                    try {
                        Log.e(TAG, "REVENUE_CAT >>> onError >>> " + purchasesError.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        /**
         * Restores purchases and reports the same entitlement check as
         * `fetchIsSubscriptionActive`, but also shows a success or "no purchase found" toast. On
         * an SDK error only a toast and log are produced and the listener is not called.
         */
        fun performRestorePurchase(context: Context, onFetchSubscriptionStatus: OnFetchSubscriptionStatus? = null) {
            Purchases.sharedInstance.restorePurchasesWith({ purchasesError ->
                Toast.makeText(context, purchasesError.message, Toast.LENGTH_SHORT).show()
                Log.e(TAG, "IS_RESTORE 0 >>> CUSTOMER_INFO >>> ${purchasesError.message}")
            }, { customerInfo ->
                try {
                    Log.e(TAG, "IS_RESTORE 1 >>> CUSTOMER_INFO >>> $customerInfo")

                    val entitlements = customerInfo.entitlements
                    val entitlementInfo = entitlements[ENTITLEMENTS_IDENTIFIER_YEARLY]

                    Log.e(TAG, "IS_RESTORE 2 >>> ENTITLEMENT_INFO >>> YEARLY >>> $entitlementInfo")

                    if (entitlementInfo != null) {
                        Log.e(TAG, "IS_RESTORE 3 >>> IS_ACTIVE >>> YEARLY >>> ${entitlementInfo.isActive}")
                        if (entitlementInfo.isActive) {
                            Toast.makeText(
                                context, context.resources.getString(R.string.purchase_restore_successfully), Toast.LENGTH_SHORT
                            ).show()
                            onFetchSubscriptionStatus?.onSuccess()
                        } else {
                            // Uses the `Toast.makeText` overload that takes a string resource id
                            // directly.
                            Toast.makeText(context, R.string.no_purchase_found, Toast.LENGTH_SHORT).show()
                            onFetchSubscriptionStatus?.onFailure()
                        }
                    } else {
                        Log.e(TAG, "IS_RESTORE 4 >>> IS_ACTIVE >>> NULL")
                        Toast.makeText(context, R.string.no_purchase_found, Toast.LENGTH_SHORT).show()
                        onFetchSubscriptionStatus?.onFailure()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }

        /**
         * Returns true as soon as any subscription option of any package in the current offering
         * has a free phase priced at exactly 0 micros. It returns false when there is no current
         * offering or no such phase exists.
         */
        fun isEligibleForTrial(mOffering: Offerings): Boolean {
            val current = mOffering.current ?: return false
            val availablePackages = current.availablePackages

            for (p in availablePackages) {
                // Non-subscription products have no subscription options, so their packages are
                // skipped.
                val subscriptionOptions: SubscriptionOptions? = p.product.subscriptionOptions
                subscriptionOptions?.let {
                    for (option in subscriptionOptions) {
                        option.freePhase?.let { freePhase ->
                            if (freePhase.price?.amountMicros == 0L) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * Fetches offerings asynchronously and hands them to `fetch50OfferSubscriptionAndShow`;
         * fetch errors are only logged.
         */
        fun fetch50OfferSubscriptionAndShowWrapper(
            activity: Activity, onReceivedOfferings: ((Boolean) -> Unit)? = null,
        ) {
            try {
                Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {

                    override fun onReceived(offerings: Offerings) {
                        try {
                            Log.e(TAG, "REVENUE_CAT >>> onReceived  0 >>> OFFERINGS >>> $offerings")
                            fetch50OfferSubscriptionAndShow(activity, offerings, onReceivedOfferings)
                        } catch (e: Exception) {
                            Log.e(TAG, "REVENUE_CAT >>> onReceived  0 >>> EXCEPTION >>> ${e.message}")
                            e.printStackTrace()
                        }
                    }

                    override fun onError(purchasesError: PurchasesError) {
                        try {
                            Log.e(TAG, "REVENUE_CAT >>> onError >>> " + purchasesError.message)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Parses the yearly offering's first package with a week count of 52 and reads its
         * introductory offer. `first()` throws on an empty package list, which the catch block
         * absorbs.
         */
        fun fetch50OfferSubscriptionAndShow(
            activity: Activity, mOfferings: Offerings, onReceivedOfferings: ((Boolean) -> Unit)? = null,
        ) {
            try {
                val offering: Offering? = mOfferings.getOffering(OFFERINGS_IDENTIFIER_YEARLY)
                val mStoreProduct: StoreProduct? = offering?.availablePackages?.first()?.product
                val offerValue: SubscriptionOption? = parseAvailablePackages(activity, mStoreProduct, 52).introductoryOffer
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Starts `SubscriptionActivity` through the caller's launcher, so any result is delivered
         * to whatever callback that launcher was registered with.
         */
        fun showFullSubscriptionScreen(activity: Activity, fullSubscriptionActivityLauncher: ActivityResultLauncher<Intent>) {
            try {
                fullSubscriptionActivityLauncher.launch(
                    Intent(activity, SubscriptionActivity::class.java),
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Schedules one shake of the button on the main thread 3000 ms later; the handler keeps
         * the context and button referenced until the runnable has run.
         */
        fun addAnimationHandler(context: Context, btnActionContinue: Button) {
            try {
                Handler(Looper.getMainLooper()).postDelayed({
                    animateContinueButton(context, btnActionContinue)
                }, 3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Loads the shake animation resource each time and starts it on the given button.
         */
        private fun animateContinueButton(context: Context, btnActionContinue: Button) {
            try {
                val animation = AnimationUtils.loadAnimation(context, R.anim.button_shake)
                btnActionContinue.startAnimation(animation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Refreshes `isFreeTrialAvailable` and `isIntroductoryOfferAvailable` from the yearly
         * offering's first package, then reports true. A fetch error reports false and leaves the
         * flags unchanged.
         */
        fun checkForOfferStatus(context: Context, onOfferingFetchResult: (Boolean) -> Unit) {
            try {

                Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
                    override fun onReceived(offerings: Offerings) {
                        try {
                            val offering: Offering? = offerings.getOffering(OFFERINGS_IDENTIFIER_YEARLY)
                            val mStoreProduct: StoreProduct? = offering?.availablePackages?.first()?.product
                            // `freeTrial` and `introOffer` are the SDK's pre-selected options;
                            // either being null sets its flag to false.
                            val oFreeTrial: SubscriptionOption? = mStoreProduct?.subscriptionOptions?.freeTrial
                            val oIntroductory: SubscriptionOption? = mStoreProduct?.subscriptionOptions?.introOffer
                            isFreeTrialAvailable = (oFreeTrial != null)
                            isIntroductoryOfferAvailable = (oIntroductory != null)
                            onOfferingFetchResult(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(purchasesError: PurchasesError) {
                        try {
                            onOfferingFetchResult(false)
                            Log.e(TAG, "REVENUE_CAT >>> CHECK_FOR_OFFER_STATUS >>> onError >>> " + purchasesError.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Display data for an introductory phase, produced by `parsePackagesForIntroductoryOffer`;
         * the price strings follow the same formats as `PlanDetails`.
         */
        data class IntroPlanDetails(
            val planType: PlanType,
            val defaultPlanType: PlanType?,
            val planName: String?,
            val introductoryOffer: SubscriptionOption?,
            val fullPriceFormatted: String?,
            val fullSlashPriceFormatted: String?,
            val fullPerPriceFormatted: String?,
            val mediumUnitPriceFormatted: String?,
            val weekUnitPriceFormatted: String?,
        )

        data class PlanDetails(
            val planType: PlanType,
            val defaultPlanType: PlanType?,
            val planName: String?,
            @Transient
            val basePlan: SubscriptionOption?,
            @Transient
            val freeTrialOffer: SubscriptionOption?,
            @Transient
            val introductoryOffer: SubscriptionOption?,
            val fullPriceFormatted: String?,
            val fullSlashPriceFormatted: String?,
            val fullPerPriceFormatted: String?,
            val mediumUnitPriceFormatted: String?,
            val weekUnitPriceFormatted: String?,
            val weekCountValue: Int? = 0,
        )

        /**
         * Plan length bucket chosen from the largest non-zero unit of an ISO-8601 period.
         */
        enum class PlanType {
            YEARLY_PLAN,
            MONTHLY_PLAN,
            WEEKLY_PLAN,
        }

        /**
         * Parses an ISO-8601 period and classifies it by its first non-zero field in year, month,
         * day order. Only exactly one year, one month or seven days gets a title; for example
         * "P3M" gives (MONTHLY_PLAN, ""). "P1W" parses to 7 days and gives (WEEKLY_PLAN, "1
         * Week"), and a zero period falls back to (YEARLY_PLAN, "12 Months").
         */
        private fun getPlanTitleDuration(isoDuration: String?): Pair<PlanType, String> {
            val period = Period.parse(isoDuration)
            return if (period.years > 0) (PlanType.YEARLY_PLAN to if (period.years == 1) "12 Months" else "")
            else if (period.months > 0) (PlanType.MONTHLY_PLAN to if (period.months == 1) "1 Month" else "")
            else if (period.days > 0) (PlanType.WEEKLY_PLAN to if (period.days == 7) "1 Week" else "")
            else PlanType.YEARLY_PLAN to "12 Months"
        }

        /**
         * Rebuilds a formatted price as symbol, two-decimal amount, separator and unit: "$4.99"
         * for a yearly plan with "/" gives "$4.99 / year". Any exception, including `first`
         * finding no non-alphanumeric character in an empty string, returns "".
         */
        private fun calculateFullPerUnitPrice(priceStr: String, period: PlanType, strPer: String): String {
            return try {
                // Takes the first character that is neither letter nor digit as the currency
                // symbol, so "$4.99" yields '$'.
                val symbol = priceStr.first { !it.isLetterOrDigit() }
                // Keeps only digits and dots before parsing, so "$4.99" becomes 4.99.
                val priceValue = priceStr.replace("""[^\d.]""".toRegex(), "").toDouble()
                val unitAndPrice = when (period) {
                    PlanType.YEARLY_PLAN -> "year" to priceValue
                    PlanType.MONTHLY_PLAN -> "month" to priceValue
                    PlanType.WEEKLY_PLAN -> "week" to priceValue
                    else -> "" to ""
                }

                "$symbol${String.format("%.2f", unitAndPrice.second)} $strPer ${unitAndPrice.first}"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Converts the full price into a shorter-unit price. Yearly is divided by 12 per month,
         * monthly by 4.33 per week and weekly by 7 per day. For example, "$59.99" yearly gives
         * "$5.00/month" and "$9.99" monthly gives "$2.31/week". Failures return "".
         */
        private fun calculateMediumUnitPrice(priceStr: String, period: PlanType): String {
            return try {
                val symbol = priceStr.first { !it.isLetterOrDigit() }
                val priceValue = priceStr.replace("""[^\d.]""".toRegex(), "").toDouble()

                val unitAndPrice = when (period) {
                    PlanType.YEARLY_PLAN -> "month" to priceValue / 12
                    PlanType.MONTHLY_PLAN -> "week" to priceValue / 4.33
                    PlanType.WEEKLY_PLAN -> "day" to priceValue / 7
                    else -> "" to ""
                }
                "$symbol${String.format("%.2f", unitAndPrice.second)}/${unitAndPrice.first}"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Divides the full price by 52 for every plan type, so "$59.99" gives "$1.15/week" whether
         * the period is yearly or not; failures return "".
         */
        private fun calculateWeekUnitPrice(priceStr: String, period: PlanType): String {
            return try {
                val symbol = priceStr.first { !it.isLetterOrDigit() }
                val priceValue = priceStr.replace("""[^\d.]""".toRegex(), "").toDouble()
                val unitAndPrice = when (period) {
                    else -> {
                        val divider = 52
                        "week" to (priceValue / divider)
                    }
                }
                "$symbol${String.format("%.2f", unitAndPrice.second)}/${unitAndPrice.first}"
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Maps the current offering's identifier to a plan type. A null `Offerings`, no current
         * offering or any unlisted identifier all give YEARLY_PLAN.
         */
        fun getDefaultPlanType(mOfferings: Offerings?): PlanType {
            return when (mOfferings?.current?.identifier) {
                "monthly_new" -> {
                    PlanType.MONTHLY_PLAN
                }

                "default_week" -> {
                    PlanType.WEEKLY_PLAN
                }

                else -> {
                    PlanType.YEARLY_PLAN
                }
            }
        }

        /**
         * Combines the product's base plan, free trial and intro offer with price strings derived
         * from its formatted price and billing period. `planType` and `defaultPlanType` are both
         * set to the product's own period type. `weekCount` is stored unchanged. The "per" variant
         * goes to `fullPerPriceFormatted` and the "/" variant to `fullSlashPriceFormatted`.
         */
        fun parseAvailablePackages(context: Context, mStoreProduct: StoreProduct?, weekCount: Int = 0): PlanDetails {
            val basePlan: SubscriptionOption? = mStoreProduct?.subscriptionOptions?.basePlan
            val freeTrial: SubscriptionOption? = mStoreProduct?.subscriptionOptions?.freeTrial
            val introductory: SubscriptionOption? = mStoreProduct?.subscriptionOptions?.introOffer
            Log.e(TAG, "REVENUE_CAT >>> BASE_PLAN >>> $basePlan")
            Log.e(TAG, "REVENUE_CAT >>> FREE_TRIAL_OFFER >>> $freeTrial")
            Log.e(TAG, "REVENUE_CAT >>> INTRODUCTORY_OFFER >>> $introductory")
            // The product's billing period string decides both the plan type and which divisor the
            // price helpers use.
            val planDuration: String? = mStoreProduct?.period?.iso8601
            val planTypeAndTitle: Pair<PlanType, String> = getPlanTitleDuration(planDuration)
            val fullPrice = mStoreProduct?.price?.formatted
            // A null product price is passed as "", which makes each price helper return "".
            val fullPriceSymbol =
                calculateFullPerUnitPrice(mStoreProduct?.price?.formatted ?: "", planTypeAndTitle.first, context.resources.getString(R.string.subscription_per_))
            val fullSlashPriceSymbol = calculateFullPerUnitPrice(mStoreProduct?.price?.formatted ?: "", planTypeAndTitle.first, "/")
            val mediumPriceSymbol = calculateMediumUnitPrice(mStoreProduct?.price?.formatted ?: "", planTypeAndTitle.first)
            val weekPriceSymbol = calculateWeekUnitPrice(mStoreProduct?.price?.formatted ?: "", planTypeAndTitle.first)
            return PlanDetails(
                planTypeAndTitle.first,
                planTypeAndTitle.first,
                planTypeAndTitle.second,
                basePlan,
                freeTrial,
                introductory,
                fullPrice,
                fullSlashPriceSymbol,
                fullPriceSymbol,
                mediumPriceSymbol,
                weekPriceSymbol,
                weekCount,
            )
        }

        /**
         * Like `parseAvailablePackages`, but prices and plan type come from the intro offer's
         * intro phase and billing period rather than the product's regular price.
         */
        fun parsePackagesForIntroductoryOffer(context: Context, mStoreProduct: StoreProduct?): IntroPlanDetails {
            val introOffer: SubscriptionOption? = mStoreProduct?.subscriptionOptions?.introOffer

            val introPeriod: String? = introOffer?.billingPeriod?.iso8601
            val planTypeAndTitle: Pair<PlanType, String> = getPlanTitleDuration(introPeriod)

            val fullPrice = introOffer?.introPhase?.price?.formatted

            val fullPriceSymbol =
                calculateFullPerUnitPrice(introOffer?.introPhase?.price?.formatted ?: "", planTypeAndTitle.first, context.resources.getString(R.string.subscription_per_))
            val fullSlashPriceSymbol =
                calculateFullPerUnitPrice(introOffer?.introPhase?.price?.formatted ?: "", planTypeAndTitle.first, "/")

            val mediumPriceSymbol = calculateMediumUnitPrice(introOffer?.introPhase?.price?.formatted ?: "", planTypeAndTitle.first)

            val weekPriceSymbol = calculateWeekUnitPrice(introOffer?.introPhase?.price?.formatted ?: "", planTypeAndTitle.first)

            return IntroPlanDetails(
                planTypeAndTitle.first,
                planTypeAndTitle.first,
                planTypeAndTitle.second,
                introOffer,
                fullPrice,
                fullSlashPriceSymbol,
                fullPriceSymbol,
                mediumPriceSymbol,
                weekPriceSymbol,
            )
        }

        /**
         * Turns the free-trial period into (now, trial end minus 2 days, trial end) in epoch
         * millis. A "P1W" trial gives an end 7 days from now and a notification 5 days from now.
         * Returns null when there are no details, no trial period or a period counting to 0 days.
         */
        fun getNotificationDates(planDetails: PlanDetails?): Triple<Long, Long, Long>? {
            try {
                planDetails?.let { details ->
                    val iSO8601 = getWeeklyTrialISO8601(details)
                    iSO8601?.let { iso ->
                        val currentDate = Calendar.getInstance()

                        val durationDays = getDaysFromBillingPeriod(iso)
                        // A zero-day period means nothing to schedule, so control falls through to
                        // the null return.
                        if (durationDays != 0) {
                            // Calculate the futureDate for the trial end date
                            val futureDate = currentDate.clone() as Calendar
                            // Both offsets are applied to clones so `currentDate` keeps the
                            // present time for the first element of the triple.
                            futureDate.add(Calendar.DAY_OF_YEAR, durationDays)

                            // Calculate the notification date of the trial
                            val notificationDate = futureDate.clone() as Calendar
                            notificationDate.add(Calendar.DAY_OF_YEAR, -2)

                            val currentDateInMiles = currentDate.timeInMillis
                            val trialNotificationDateInMilis = notificationDate.timeInMillis
                            val trialEndingDateInMilis = futureDate.timeInMillis

                            return Triple(currentDateInMiles, trialNotificationDateInMilis, trialEndingDateInMilis)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Returns the trial length in days as text together with the slash-formatted full price,
         * for example ("7", "$4.99 / week"); a null slash price becomes the text "null" through
         * `toString()`.
         */
        fun getWeeklyTrialDaysValue(planDetails: PlanDetails?): Pair<String, String>? {
            try {
                planDetails?.let { details ->
                    val iSO8601 = getWeeklyTrialISO8601(details)
                    iSO8601?.let { iso ->
                        val durationDays = getDaysFromBillingPeriod(iso).toString()
                        val priceFormatted = details.fullSlashPriceFormatted.toString()
                        return durationDays to priceFormatted
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Reads the billing period of the first pricing phase of the plan's free-trial option.
         * Null details or a missing trial give null, and an empty phase list throws from
         * `first()`, which is caught and also gives null.
         */
        fun getWeeklyTrialISO8601(planDetails: PlanDetails?): String? {
            try {
                val pricingPhase = planDetails?.freeTrialOffer?.pricingPhases?.first()
                Log.e(TAG, "getWeeklyTrialISO8601 >>> WEEKLY_FREE_OFFER >>> $pricingPhase")
                return pricingPhase?.billingPeriod?.iso8601
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Approximates a period in days with fixed lengths: 365 per year, 30 per month and 7 per
         * week. So "P1M" gives 30, "P1W" gives 7 and "P1Y2W" gives 379. Text that does not match
         * leaves all groups null and returns 0.
         */
        private fun getDaysFromBillingPeriod(iso: String): Int {
            try {
                // Each unit group is optional, so `find` matches at the first "P" even when only
                // some units are present; absent groups read as 0.
                val regex = """P(?:(\d+)Y)?(?:(\d+)M)?(?:(\d+)W)?(?:(\d+)D)?""".toRegex()
                val matchResult = regex.find(iso)
                val years = matchResult?.groups?.get(1)?.value?.toIntOrNull() ?: 0
                val months = matchResult?.groups?.get(2)?.value?.toIntOrNull() ?: 0
                val weeks = matchResult?.groups?.get(3)?.value?.toIntOrNull() ?: 0
                val days = matchResult?.groups?.get(4)?.value?.toIntOrNull() ?: 0

                return (years * 365) + (months * 30) + (weeks * 7) + days
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        /**
         * Formats epoch millis as a two-digit day and an abbreviated month name in the device's
         * default locale and time zone, returning "" if formatting throws.
         */
        fun convertLongToDateMonth(milliseconds: Long): String {
            try {
                val sdf = SimpleDateFormat("dd MMM", Locale.getDefault())
                return sdf.format(Date(milliseconds))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
