/*
 * Success callback for an interstitial load that hands each loaded ad, along with the shared
 * Compose state holder it was built with, to setInterstitialAd.
 */
package com.dalvetix.app.ui.screens

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class InterstitialLoadedCallback(
    private val interstitialAd: MutableState<InterstitialAd?>
) : (InterstitialAd) -> Unit {
    override fun invoke(loadedAd: InterstitialAd) {
        setInterstitialAd(interstitialAd, loadedAd)
    }
}
