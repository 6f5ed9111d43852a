// Stand-in for RevenueCat's PurchasesError (com.revenuecat.purchases).
package com.revenuecat.purchases

class PurchasesError(val message: String) {
    override fun toString() = "PurchasesError(message=$message)"
}
