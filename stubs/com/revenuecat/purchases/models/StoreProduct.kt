// Stand-in for RevenueCat's product models (com.revenuecat.purchases.models): StoreProduct, GoogleStoreProduct,
// Price, Period, SubscriptionOptions, SubscriptionOption, PricingPhase, StoreTransaction.
package com.revenuecat.purchases.models

interface StoreProduct {
    val price: Price
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
}

class GoogleStoreProduct(
    override val price: Price,
    override val period: Period?,
    override val subscriptionOptions: SubscriptionOptions?,
) : StoreProduct

class Price(val formatted: String, val amountMicros: Long)

class Period(val iso8601: String)

class PricingPhase(val billingPeriod: Period, val price: Price)

/** One way to buy a subscription: its phases, the last of which is the recurring base price. */
class SubscriptionOption(val pricingPhases: List<PricingPhase>) {
    val billingPeriod: Period? get() = pricingPhases.lastOrNull()?.billingPeriod
    val freePhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros == 0L }
    val introPhase: PricingPhase? get() = pricingPhases.dropLast(1).firstOrNull { it.price.amountMicros > 0L }
}

class SubscriptionOptions(options: List<SubscriptionOption>) : List<SubscriptionOption> by options {
    val basePlan: SubscriptionOption? get() = firstOrNull { it.pricingPhases.size == 1 }
    val freeTrial: SubscriptionOption? get() = firstOrNull { it.freePhase != null }
    val introOffer: SubscriptionOption? get() = firstOrNull { it.freePhase == null && it.introPhase != null }
}

/** A completed store purchase; the unpaid stand-in never makes one. */
class StoreTransaction(val orderId: String?)
