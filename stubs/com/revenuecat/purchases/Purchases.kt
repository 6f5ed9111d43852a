// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases.Purchases), which no registry here serves.
// It answers as for an unpaid user: the customer has no active entitlement, a purchase ends in an error and a
// restore finds nothing. The offerings it serves are read from offerings.csv beside it (one package a row; the
// first offering is the current one). Answers arrive on the main thread, as the SDK's do.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions

class Purchases private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The customer as this stand-in knows them: no entitlements at all. */
    private fun unpaidCustomer() = CustomerInfo(EntitlementInfos(emptyMap()))

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        mainHandler.post { callback.onReceived(unpaidCustomer()) }
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        val offerings = readOfferings()
        mainHandler.post { callback.onReceived(offerings) }
    }

    /** offerings.csv: offering,package,period,price,price_micros; each package's product has its base plan only. */
    private fun readOfferings(): Offerings {
        val rows = javaClass.getResourceAsStream("offerings.csv")!!.bufferedReader().use { it.readLines() }
            .drop(1).filter { it.isNotBlank() }.map { it.split(",") }
        val all = rows.groupBy({ it[0] }) { (_, identifier, period, formatted, micros) ->
            val price = Price(formatted, micros.toLong())
            val basePlan = SubscriptionOption(listOf(PricingPhase(Period(period), price)))
            Package(identifier, GoogleStoreProduct(price, Period(period), SubscriptionOptions(listOf(basePlan))))
        }.mapValues { (identifier, packages) -> Offering(identifier, packages) }
        return Offerings(all.values.firstOrNull(), all)
    }

    internal fun purchase(
        params: PurchaseParams,
        onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
        onSuccess: (storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
    ) {
        mainHandler.post { onError(PurchasesError(STORE_UNAVAILABLE), false) }
    }

    internal fun restorePurchases(onError: (error: PurchasesError) -> Unit, onSuccess: (customerInfo: CustomerInfo) -> Unit) {
        mainHandler.post { onSuccess(unpaidCustomer()) }
    }

    companion object {
        private const val STORE_UNAVAILABLE = "The Play Store is not available on this device."

        @JvmStatic
        val sharedInstance: Purchases by lazy { Purchases() }
    }
}
