// Stand-in for RevenueCat's Kotlin listener helpers (com.revenuecat.purchases.purchaseWith / restorePurchasesWith).
// They hand on to the unpaid Purchases stand-in: a purchase ends in an error, a restore finds no entitlement.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreTransaction

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) = purchase(purchaseParams, onError, onSuccess)

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) = restorePurchases(onError, onSuccess)
