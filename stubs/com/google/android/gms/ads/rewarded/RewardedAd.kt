// Stand-in for the Google Mobile Ads rewarded ad (see ../Ads.kt): loads succeed, show() reports the
// reward, then the dismissal.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RewardItem
import com.google.android.gms.ads.onMainLooper

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Displays nothing, unlike the real ad: rewards, then dismisses.
     */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) = onMainLooper {
        listener.onUserEarnedReward(RewardItem("reward", 1))
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        /**
         * Always succeeds, ignoring the request; the real load can fail.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            onMainLooper { callback.onAdLoaded(RewardedAd(adUnitId)) }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
