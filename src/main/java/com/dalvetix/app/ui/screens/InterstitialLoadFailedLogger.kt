/*
 * Writes one fixed debug line under the Ads tag each time it is invoked.
 */
package com.dalvetix.app.ui.screens

import android.util.Log

internal object InterstitialLoadFailedLogger : () -> Unit {
    override fun invoke() {
        Log.d("Ads", "Interstitial failed to load")
    }
}
