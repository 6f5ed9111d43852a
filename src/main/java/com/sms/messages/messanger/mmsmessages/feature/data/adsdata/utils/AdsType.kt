/*
 * Three fixed ad kinds named BANNER, NATIVE and INTERSTITIAL.
 */
package com.sms.messages.messanger.mmsmessages.feature.data.adsdata.utils

enum class AdsType {
    BANNER, NATIVE, INTERSTITIAL
}
