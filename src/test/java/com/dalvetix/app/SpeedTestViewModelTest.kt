/*
 * Runs SpeedTestViewModel against the local server and checks the phase sequence, the result's
 * speeds and address, and stopping mid-run. It also covers a refused connection and the ads-expiry
 * rule. State is read from the view model's state flow, while waitFor drives the main looper so
 * background work and posted updates both move.
 */
package com.dalvetix.app

import android.os.Looper
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.data.TestPhase
import com.dalvetix.app.ui.viewmodel.SpeedTestState
import com.dalvetix.app.ui.viewmodel.SpeedTestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import speedtest.server.SpeedTestServer

@RunWith(RobolectricTestRunner::class)
class SpeedTestViewModelTest {
    /**
     * Shared with ComposeScreensTest. The lazy delegate starts the server on first touch, so the
     * property is set before any engine reads it.
     */
    companion object {
        /** The stand-in server, started once; the engine points at it. */
        val server by lazy { SpeedTestServer().also { System.setProperty("speedtest.server", it.url) } }

        /** Runs the main looper until the condition holds. */
        fun waitFor(seconds: Int = 60, condition: () -> Boolean) {
            // Idles the main looper between checks and sleeps 20 ms so work off the main thread
            // can progress. Past the deadline, check() throws IllegalStateException("timed out").
            val end = System.currentTimeMillis() + seconds * 1000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }

    init {
        server
    }

    @Test
    fun startTestMeasuresAgainstTheServer() {
        val viewModel = SpeedTestViewModel()
        val phases = mutableListOf<TestPhase>()
        // Unconfined starts collecting at once, so the initial IDLE state is recorded; repeats of
        // the same phase are skipped.
        CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.state.collect { if (phases.lastOrNull() != it.phase) phases += it.phase }
        }
        viewModel.startTest()
        waitFor { viewModel.state.value.phase == TestPhase.COMPLETE }

        assertEquals(listOf(TestPhase.IDLE, TestPhase.PING, TestPhase.DOWNLOAD, TestPhase.UPLOAD, TestPhase.COMPLETE), phases)
        val result = viewModel.state.value.result!!
        assertTrue(result.downloadSpeed > 0f && result.uploadSpeed > 0f)
        assertEquals("127.0.0.1", result.ipAddress)
        assertEquals("Loopback network 127.0.0.0/16", result.isp)
        assertEquals(1f, viewModel.state.value.progress)
    }

    @Test
    fun stopTestResetsPhaseAndKeepsSpeeds() {
        val viewModel = SpeedTestViewModel()
        viewModel.startTest()
        // Waiting for UPLOAD means the download phase has already produced a speed.
        waitFor { viewModel.state.value.phase == TestPhase.UPLOAD }
        val download = viewModel.state.value.downloadSpeed
        viewModel.stopTest()
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.state.value
        assertEquals(TestPhase.IDLE, state.phase)
        assertEquals(0f, state.progress)
        assertEquals(download, state.downloadSpeed)
        assertTrue(download > 0f)
    }

    @Test
    fun unreachableServerEndsTheRunWithoutAResult() {
        // Port 0 picks a free port, and use{} closes the socket, leaving a URL whose connections
        // are refused.
        val closed = java.net.ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }
        System.setProperty("speedtest.server", closed)
        try {
            val viewModel = SpeedTestViewModel()
            viewModel.startTest()
            // A run that makes up its numbers completes in about two seconds.
            runCatching { waitFor(seconds = 5) { viewModel.state.value.result != null } }
            // The timeout is swallowed on purpose: after five seconds the state must still equal a
            // fresh SpeedTestState, with no result.
            assertEquals(SpeedTestState(), viewModel.state.value)
        } finally {
            // Restores the shared server URL so later tests are unaffected.
            System.setProperty("speedtest.server", server.url)
        }
    }

    @Test
    fun adsCountAsRemovedOnlyBeforeTheExpiry() {
        // Ads count as removed only while now < until. So 1,999 < 2,000 passes, 2,000 does not,
        // and an expiry of 0 fails with the default now.
        assertTrue(PreferencesManager.isAdsRemoved(until = 2_000, now = 1_999))
        assertFalse(PreferencesManager.isAdsRemoved(until = 2_000, now = 2_000))
        assertFalse(PreferencesManager.isAdsRemoved(until = 0))
    }
}
