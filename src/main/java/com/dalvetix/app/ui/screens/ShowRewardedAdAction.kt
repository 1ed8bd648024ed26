/*
 * Click handler that shows the currently held rewarded ad when the context is an Activity, and
 * otherwise shows a loading toast. Earning the reward launches a coroutine that records removed
 * ads in preferences. Dismissing the ad clears the shared ad state and starts loading a
 * replacement into it.
 */
package com.dalvetix.app.ui.screens

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.ui.components.loadRewardedAd
import com.dalvetix.app.ui.components.showRewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowRewardedAdAction(
    private val context: Context,
    private val rewardedAdState: MutableState<RewardedAd?>,
    private val scope: CoroutineScope,
    private val prefsManager: PreferencesManager
) : () -> Unit {
    override fun invoke() {
        // The as? cast yields null for any context that is not an Activity, which sends control to
        // the toast branch.
        val activity = context as? Activity
        if (activity != null) {
            showRewardedAd(
                activity = activity,
                ad = rewardedAdState.value,
                onEarned = {
                    scope.launch {
                        // The toast follows the preference write in the same coroutine, so it
                        // appears only after setAdsRemoved returns.
                        prefsManager.setAdsRemoved()
                        Toast.makeText(context, "Ads removed for 2 hours!", Toast.LENGTH_LONG).show()
                    }
                },
                onDismissed = {
                    // Drop the used ad and preload the next one
                    rewardedAdState.value = null
                    loadRewardedAd(
                        context = context,
                        onLoaded = { loadedAd -> rewardedAdState.value = loadedAd },
                        onFailed = { }
                    )
                }
            )
        } else {
            Toast.makeText(context, "Loading ad…", Toast.LENGTH_SHORT).show()
        }
    }
}
