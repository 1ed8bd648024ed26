package com.dalvetix.app.ui.screens

/**
 * Reload failures are dropped silently, leaving the state null until another load.
 */
internal object ReloadInterstitialFailedIgnored : () -> Unit {
    override fun invoke() {
        // Intentionally ignore ad load failure.
    }
}
