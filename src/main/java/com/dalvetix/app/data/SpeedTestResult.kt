/*
 * Immutable record of one speed test; every field has a default, and timestamp defaults to
 * construction time.
 */
package com.dalvetix.app.data

data class SpeedTestResult(
    val downloadSpeed: Float = 0f,
    val uploadSpeed: Float = 0f,
    val ping: Float = 0f,
    val jitter: Float = 0f,
    val serverName: String = "Auto Select",
    val ipAddress: String = "—",
    val isp: String = "—",
    val timestamp: Long = System.currentTimeMillis()
)
