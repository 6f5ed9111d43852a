// Stand-in for RevenueCat's PurchaseParams (com.revenuecat.purchases): what a purchase is asked for.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.SubscriptionOption

class PurchaseParams private constructor(val activity: Activity, val subscriptionOption: SubscriptionOption) {
    class Builder(private val activity: Activity, private val subscriptionOption: SubscriptionOption) {
        fun build() = PurchaseParams(activity, subscriptionOption)
    }
}
