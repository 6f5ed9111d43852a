// Stand-in for RevenueCat's CustomerInfo / EntitlementInfos / EntitlementInfo (com.revenuecat.purchases).
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos) {
    override fun toString() = "CustomerInfo(entitlements=$entitlements)"
}

/**
 * Lookup by identifier only, while RevenueCat also exposes the all and active maps.
 */
class EntitlementInfos(private val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
    override fun toString() = all.toString()
}

class EntitlementInfo(val identifier: String, val isActive: Boolean) {
    override fun toString() = "EntitlementInfo(identifier=$identifier, isActive=$isActive)"
}
