// Stand-in for RevenueCat's Offerings / Offering / Package (com.revenuecat.purchases).
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

/**
 * The map stays private here, while RevenueCat exposes all and also offers get.
 */
class Offerings(val current: Offering?, private val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val product: StoreProduct)
