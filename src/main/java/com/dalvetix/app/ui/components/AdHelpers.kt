/*
 * Wraps the ads SDK's interstitial and rewarded loaders in plain callbacks, and shows a rewarded
 * ad. The load functions build a fresh AdRequest each time and drop the LoadAdError, so callers
 * learn only that loading failed. showRewardedAd passes the dismissal and the earned reward on to
 * the caller's lambdas.
 */
package com.dalvetix.app.ui.components

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

fun loadInterstitialAd(context: Context, onAdLoaded: (InterstitialAd) -> Unit, onAdFailedToLoad: () -> Unit) =
    InterstitialAd.load(context, AdUnits.INTERSTITIAL, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) = onAdLoaded(ad)
        override fun onAdFailedToLoad(error: LoadAdError) = onAdFailedToLoad()
    })

fun loadRewardedAd(context: Context, onLoaded: (RewardedAd) -> Unit, onFailed: () -> Unit) =
    RewardedAd.load(context, AdUnits.REWARDED, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) = onLoaded(ad)
        override fun onAdFailedToLoad(error: LoadAdError) = onFailed()
    })

/** Shows a loaded ad; with none loaded yet, it counts as dismissed at once, so the caller loads one. */
fun showRewardedAd(activity: Activity, ad: RewardedAd?, onEarned: () -> Unit, onDismissed: () -> Unit) {
    if (ad == null) return onDismissed()
    // The callback is set before show, so the dismissal reaches onDismissed. onEarned runs through
    // the reward listener passed to show, and only when a reward is granted.
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() = onDismissed()
    }
    ad.show(activity) { onEarned() }
}
