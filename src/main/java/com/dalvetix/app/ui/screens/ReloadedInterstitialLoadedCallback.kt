/*
 * Success callback for reloads that passes each loaded ad and the shared holder to
 * setInterstitialAd, the same call the first-load callback makes.
 */
package com.dalvetix.app.ui.screens

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class ReloadedInterstitialLoadedCallback(
    private val interstitialAd: MutableState<InterstitialAd?>
) : (InterstitialAd) -> Unit {
    override fun invoke(loadedAd: InterstitialAd) {
        setInterstitialAd(interstitialAd, loadedAd)
    }
}
