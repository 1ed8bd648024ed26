/*
 * Holds one immutable snapshot of a speed test's phase, overall progress, latest readings and
 * final result.
 */
package com.dalvetix.app.ui.viewmodel

import com.dalvetix.app.data.SpeedTestResult
import com.dalvetix.app.data.TestPhase

data class SpeedTestState(
    val phase: TestPhase = TestPhase.IDLE,
    val progress: Float = 0f,
    val downloadSpeed: Float = 0f,
    val uploadSpeed: Float = 0f,
    val ping: Float = 0f,
    val jitter: Float = 0f,
    val result: SpeedTestResult? = null
)
