/*
 * Load callback that stores the delivered rewarded ad in shared Compose state, replacing any ad
 * held before.
 */
package com.dalvetix.app.ui.screens

import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardedAd

internal class RewardedAdLoadedAction(
    private val rewardedAdState: MutableState<RewardedAd?>
) : (RewardedAd) -> Unit {
    override fun invoke(ad: RewardedAd) {
        rewardedAdState.value = ad
    }
}
