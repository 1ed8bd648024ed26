/*
 * Gathers the ad unit ID strings for banner, interstitial, rewarded and native formats as
 * compile-time constants.
 */
package com.dalvetix.app.ui.components

object AdUnits {
    const val BANNER       = "YOUR_BANNER_AD_UNIT_ID"
    const val INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    const val REWARDED     = "YOUR_REWARDED_AD_UNIT_ID"
    const val NATIVE       = "YOUR_NATIVE_AD_UNIT_ID"
}
