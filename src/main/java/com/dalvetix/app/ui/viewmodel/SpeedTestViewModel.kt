/*
 * Runs a speed test for the UI: startTest launches the engine's flow in viewModelScope, folds each
 * phase's progress into one SpeedTestState, and publishes it through a read-only StateFlow. Only
 * one run is kept in testJob, since starting again or stopping cancels the previous one, and
 * onCleared cancels it when the ViewModel goes away.
 */
package com.dalvetix.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvetix.app.data.SpeedTestEngine
import com.dalvetix.app.data.TestPhase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SpeedTestViewModel : ViewModel() {
    private val engine = SpeedTestEngine()
    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _state = MutableStateFlow(SpeedTestState())
    val state: StateFlow<SpeedTestState> = _state.asStateFlow()

    /**
     * Null until the first startTest; kept so the next start or a stop can cancel it.
     */
    private var testJob: Job? = null

    override fun onCleared() {
        super.onCleared()
        testJob?.cancel()
    }

    fun startTest() {
        // Cancelling first stops an older run from writing into the fresh state, and the reset
        // clears old speeds and result.
        testJob?.cancel()
        _state.update { SpeedTestState() }

        // Overall progress: ping takes the first 20%, download the next 40%, upload the last 40%
        testJob = viewModelScope.launch {
            // A failed measurement ends the run as stopping does: idle, with no result.
            engine.runTest().catch { _state.update { it.copy(phase = TestPhase.IDLE, progress = 0f) } }.collect { progress ->
                when (progress.phase) {
                    // Example: a ping progress of 0.5 gives an overall progress of 0.1.
                    TestPhase.PING -> {
                        _state.update {
                            it.copy(
                                phase = TestPhase.PING,
                                progress = progress.progress * 0.2f,
                                ping = progress.currentSpeed
                            )
                        }
                    }
                    // Example: a download progress of 0.5 gives 0.2 + 0.2 = 0.4 overall.
                    TestPhase.DOWNLOAD -> {
                        _state.update {
                            it.copy(
                                phase = TestPhase.DOWNLOAD,
                                progress = 0.2f + progress.progress * 0.4f,
                                downloadSpeed = progress.currentSpeed
                            )
                        }
                    }
                    // Example: an upload progress of 1.0 gives 0.6 + 0.4 = 1.0 overall.
                    TestPhase.UPLOAD -> {
                        _state.update {
                            it.copy(
                                phase = TestPhase.UPLOAD,
                                progress = 0.6f + progress.progress * 0.4f,
                                uploadSpeed = progress.currentSpeed
                            )
                        }
                    }
                    TestPhase.COMPLETE -> {
                        // The COMPLETE emission must carry a result, or the non-null assertion
                        // throws.
                        val r = progress.result!!
                        _state.update {
                            // The result's figures replace the live readings, so the final values
                            // come from one source.
                            it.copy(
                                phase = TestPhase.COMPLETE,
                                progress = 1f,
                                downloadSpeed = r.downloadSpeed,
                                uploadSpeed = r.uploadSpeed,
                                ping = r.ping,
                                jitter = r.jitter,
                                result = r
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun stopTest() {
        testJob?.cancel()
        // Only phase and progress reset; speeds already measured stay until the next startTest.
        _state.update {
            it.copy(
                phase = TestPhase.IDLE,
                progress = 0f
            )
        }
    }
}
