/*
 * Resets the shared interstitial state, then starts a new load with the stored context; a success
 * writes the new ad into the same holder and a failure is ignored.
 */
package com.dalvetix.app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalvetix.app.ui.components.loadInterstitialAd

internal class ReloadInterstitialAction(
    private val context: Context,
    private val interstitialAd: MutableState<InterstitialAd?>
) : () -> Unit {
    override fun invoke() {
        // The reset comes before the request, so the holder is handed null rather than the
        // previous ad while loading runs.
        setInterstitialAd(interstitialAd, null)
        loadInterstitialAd(
            context = context,
            onAdLoaded = ReloadedInterstitialLoadedCallback(interstitialAd),
            onAdFailedToLoad = ReloadInterstitialFailedIgnored
        )
    }
}
