/*
 * Runs the speed test screen. It shows the view model's state as a gauge, a start or stop control,
 * four metrics and, after a test, the server details. One effect loads an interstitial whenever
 * ads are not removed and no ad is held. The other saves each new result to history and shows the
 * held ad. The loaded ad lives in a MutableState, so the load callback, the show path and the
 * reload after dismissal all see one value.
 */
package com.dalvetix.app.ui.screens

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dalvetix.app.R
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.data.TestPhase
import com.dalvetix.app.ui.components.SpeedGauge
import com.dalvetix.app.ui.components.loadInterstitialAd
import com.dalvetix.app.ui.viewmodel.SpeedTestViewModel
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

internal fun setInterstitialAd(interstitialAd: MutableState<InterstitialAd?>, ad: InterstitialAd?) {
    interstitialAd.value = ad
}

/**
 * The speed test: tap the gauge or the button to start, stop while it runs. A completed test is
 * saved to the history and, unless ads are removed, followed by an interstitial.
 */
@Composable
fun HomeScreen(viewModel: SpeedTestViewModel, adsRemoved: Boolean) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val interstitialAd = remember { mutableStateOf<InterstitialAd?>(null) }
    // Keyed on adsRemoved, this runs on first composition and again when the flag flips. It loads
    // only when no ad is held.
    LaunchedEffect(adsRemoved) {
        if (!adsRemoved && interstitialAd.value == null) {
            loadInterstitialAd(context, InterstitialLoadedCallback(interstitialAd), InterstitialLoadFailedLogger)
        }
    }
    // Keyed on the result object, so each new result is saved and may trigger an ad. addResult
    // skips a timestamp that is already saved, so running again for the same test does not
    // duplicate it.
    LaunchedEffect(state.result) {
        val result = state.result ?: return@LaunchedEffect
        PreferencesManager(context).addResult(result)
        val ad = interstitialAd.value
        // All three conditions are needed: ads not removed, an ad loaded, and a context that is an
        // Activity, because show takes one.
        if (!adsRemoved && ad != null && context is Activity) {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                // On dismissal, ReloadInterstitialAction is built with the context and the same ad
                // state, then invoked.
                override fun onAdDismissedFullScreenContent() = ReloadInterstitialAction(context, interstitialAd)()
            }
            ad.show(context)
        }
    }

    // Testing means any phase other than IDLE and COMPLETE. It disables the gauge tap and replaces
    // the start button with progress and Stop.
    val testing = state.phase != TestPhase.IDLE && state.phase != TestPhase.COMPLETE
    // The gauge shows the phase's own figure: ping in ms during PING, upload speed during UPLOAD,
    // and download speed in every other phase, including IDLE and COMPLETE.
    val (speed, label, unit) = when (state.phase) {
        TestPhase.PING -> Triple(state.ping, R.string.ping, R.string.ms)
        TestPhase.UPLOAD -> Triple(state.uploadSpeed, R.string.upload, R.string.mbps)
        else -> Triple(state.downloadSpeed, R.string.download, R.string.mbps)
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpeedGauge(
            speed = speed, label = stringResource(label), unit = stringResource(unit), isActive = testing,
            modifier = Modifier.clickable(enabled = !testing, onClick = viewModel::startTest)
        )
        if (testing) {
            Text("${stringResource(R.string.testing)} ${stringResource(label)}")
            LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth().padding(8.dp))
            OutlinedButton(onClick = viewModel::stopTest) { Text("Stop") }
        } else {
            Button(onClick = viewModel::startTest) {
                Text(stringResource(if (state.phase == TestPhase.COMPLETE) R.string.test_again else R.string.tap_to_start))
            }
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Download and upload show one decimal, ping and jitter none, so 42.37 becomes "42.4"
            // and 18.6 becomes "19".
            Metric(R.string.download, "%.1f".format(state.downloadSpeed), R.string.mbps)
            Metric(R.string.upload, "%.1f".format(state.uploadSpeed), R.string.mbps)
            Metric(R.string.ping, "%.0f".format(state.ping), R.string.ms)
            Metric(R.string.jitter, "%.0f".format(state.jitter), R.string.ms)
        }
        val result = state.result
        // Shown only for a finished test. The inner null check is still needed, because the
        // visible condition does not make result non-null inside the content.
        AnimatedVisibility(
            visible = result != null && state.phase == TestPhase.COMPLETE,
            enter = fadeIn() + slideInVertically(initialOffsetY = HalveValue)
        ) {
            if (result != null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    InfoRow(R.string.server, result.serverName)
                    InfoRow(R.string.ip_address, result.ipAddress)
                    InfoRow(R.string.isp, result.isp)
                    Button(onClick = ShareResultAction(context, result)) { Text(stringResource(R.string.share_result)) }
                }
            }
        }
    }
}

@Composable
private fun Metric(label: Int, value: String, unit: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(label), style = MaterialTheme.typography.labelMedium)
        Text("$value ${stringResource(unit)}", fontWeight = FontWeight.Bold)
    }
}

/** A label and its value on one line. */
@Composable
internal fun InfoRow(label: Int, value: String) {
    // SpaceBetween puts the label at the left edge and the value at the right.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(label), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, fontWeight = FontWeight.Medium)
    }
}
