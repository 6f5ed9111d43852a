// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases.Purchases), which no registry here serves.
// It answers as for an unpaid user: the customer has no active entitlement, no store offers products,
// a purchase ends in an error and a restore finds nothing. Answers arrive on the main thread, as the SDK's do.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction

class Purchases private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The customer as this stand-in knows them: no entitlements at all. */
    private fun unpaidCustomer() = CustomerInfo(EntitlementInfos(emptyMap()))

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        mainHandler.post { callback.onReceived(unpaidCustomer()) }
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        mainHandler.post { callback.onError(PurchasesError(STORE_UNAVAILABLE)) }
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
