/*
 * Measures latency and download and upload throughput over HTTP, and streams each phase's progress
 * to a collector as a cold Flow. runTest runs the phases in a fixed order: five timed ping
 * requests, then three downloads, then three uploads. Each sample comes from a private blocking
 * helper that opens its own HttpURLConnection. The ping samples give both the average latency and
 * the jitter. The final download and upload averages go into a SpeedTestResult along with the
 * public address and provider name, and those two lookups fall back to fixed strings instead of
 * failing.
 */
package com.dalvetix.app.data

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SpeedTestEngine {

    /**
     * A single update emitted by runTest. result is set only on the final COMPLETE update.
     */
    data class TestProgress(
        val phase: TestPhase,
        val progress: Float,
        val currentSpeed: Float = 0f,
        val result: SpeedTestResult? = null
    )

    companion object {
        private val DOWNLOAD_URLS = listOf(
            "https://speed.cloudflare.com/__down?bytes=10000000",
            "https://httpbin.org/bytes/5000000"
        )
        private const val UPLOAD_URL = "https://speed.cloudflare.com/__up"
        private val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1", "8.8.4.4")

        /** The system property "speedtest.server" (e.g. http://127.0.0.1:8080) replaces every endpoint's host. */
        private fun endpoint(url: String): URL =
            URL(System.getProperty("speedtest.server")?.let { url.replaceFirst(Regex("^https://[^/]+"), it) } ?: url)
    }

    /**
     * Each phase reports progress from 0 to 1. During download and upload currentSpeed is the
     * running average so far, and during ping it is the latest sample. flowOn moves the blocking
     * network calls onto the IO dispatcher. A failed ping, download or upload request ends the flow
     * with an IOException.
     */
    fun runTest(): Flow<TestProgress> = flow {
        // Phase 1: Ping
        emit(TestProgress(TestPhase.PING, 0f))
        // Samples are round-trip times in milliseconds.
        val pings = mutableListOf<Long>()
        repeat(5) { i ->
            val ping = measurePing()
            pings.add(ping)
            emit(TestProgress(TestPhase.PING, (i + 1) / 5f, ping.toFloat()))
            delay(200)
        }
        // For example, samples of 20, 30, 25, 22 and 23 ms average to 24 ms.
        val avgPing = pings.average().toFloat()
        val jitter = calculateJitter(pings)

        // Phase 2: Download
        emit(TestProgress(TestPhase.DOWNLOAD, 0f))
        // Declared outside the loop so the average after the third sample is the download speed
        // reported in the result.
        var avgDownload = 0f
        val downloadSpeeds = mutableListOf<Float>()
        repeat(3) { i ->
            val speed = measureDownloadSpeed()
            downloadSpeeds.add(speed)
            // Recomputed after each sample, so the emitted speed is the mean of all samples so
            // far. For example, samples of 40 and then 60 Mbps show 50.
            avgDownload = downloadSpeeds.average().toFloat()
            emit(TestProgress(TestPhase.DOWNLOAD, (i + 1) / 3f, avgDownload))
            delay(100)
        }

        // Phase 3: Upload
        emit(TestProgress(TestPhase.UPLOAD, 0f))
        var avgUpload = 0f
        val uploadSpeeds = mutableListOf<Float>()
        repeat(3) { i ->
            val speed = measureUploadSpeed()
            uploadSpeeds.add(speed)
            avgUpload = uploadSpeeds.average().toFloat()
            emit(TestProgress(TestPhase.UPLOAD, (i + 1) / 3f, avgUpload))
            delay(100)
        }

        // Complete
        val result = SpeedTestResult(
            downloadSpeed = avgDownload,
            uploadSpeed = avgUpload,
            ping = avgPing,
            jitter = jitter,
            serverName = "Cloudflare CDN",
            ipAddress = getPublicIp(),
            isp = detectIsp()
        )
        // getPublicIp and detectIsp run before this emit. Neither can throw, but each can wait
        // until its own connect and read timeouts expire.
        emit(TestProgress(TestPhase.COMPLETE, 1f, result = result))

    }.flowOn(Dispatchers.IO)

    /**
     * The start time is taken before the connection opens, so the result includes connection setup
     * as well as the round trip of a zero-byte request.
     */
    private fun measurePing(): Long {
        return try {
            val start = System.currentTimeMillis()
            val url = endpoint("https://speed.cloudflare.com/__down?bytes=0")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            // Reading the status code blocks until the server responds, so the measured time
            // covers the full request and response.
            connection.responseCode
            connection.disconnect()
            System.currentTimeMillis() - start
        } catch (e: Exception) {
            // Any failure, including a bad override URL or a failed cast, becomes an IOException
            // that ends runTest's flow.
            throw IOException("Ping failed", e)
        }
    }

    private fun measureDownloadSpeed(): Float {
        return try {
            val url = endpoint("https://speed.cloudflare.com/__down?bytes=5000000")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 10000
            connection.readTimeout = 15000

            // The clock starts before inputStream is requested, so connecting and waiting for the
            // response count toward the duration.
            val startTime = System.currentTimeMillis()
            var totalBytes = 0L
            val inputStream = connection.inputStream
            val buffer = ByteArray(8192)
            var bytesRead: Int

            // Counts the bytes actually received until end of stream, not the size that was
            // requested.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                totalBytes += bytesRead
            }

            inputStream.close()
            connection.disconnect()

            val endTime = System.currentTimeMillis()
            val durationSeconds = (endTime - startTime) / 1000.0
            // Converts to megabits per second. For example, 5,000,000 bytes in 2 s is 40,000,000
            // bits / 2 / 1,000,000 = 20 Mbps. A duration under one millisecond gives 0 instead of
            // a division by zero.
            if (durationSeconds > 0) {
                (totalBytes * 8 / durationSeconds / 1_000_000).toFloat()
            } else 0f
        } catch (e: Exception) {
            throw IOException("Download failed", e)
        }
    }

    private fun measureUploadSpeed(): Float {
        return try {
            // A fresh random payload is built for each sample.
            val data = ByteArray(2_000_000) { Random.nextInt(256).toByte() }
            val url = endpoint(UPLOAD_URL)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            // The body is streamed as it is written instead of being buffered first, and exactly
            // data.size bytes must then be written.
            connection.setFixedLengthStreamingMode(data.size)
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            connection.setRequestProperty("Content-Type", "application/octet-stream")

            val startTime = System.currentTimeMillis()
            connection.outputStream.write(data)
            connection.outputStream.flush()
            // Waiting for the status code makes the timing include the server accepting the whole
            // body. For example, 2,000,000 bytes in 0.8 s gives 16,000,000 / 0.8 / 1,000,000 = 20
            // Mbps.
            connection.responseCode
            connection.disconnect()

            val endTime = System.currentTimeMillis()
            val durationSeconds = (endTime - startTime) / 1000.0
            if (durationSeconds > 0) {
                (data.size * 8L / durationSeconds / 1_000_000).toFloat()
            } else 0f
        } catch (e: Exception) {
            throw IOException("Upload failed", e)
        }
    }

    /**
     * Returns the trimmed response body, or "—" on any failure, so the result can still be built
     * when this lookup fails.
     */
    private fun getPublicIp(): String {
        return try {
            val url = endpoint("https://api.ipify.org")
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val ip = connection.inputStream.bufferedReader().readText().trim()
            connection.disconnect()
            ip
        } catch (e: Exception) {
            "—"
        }
    }

    private fun detectIsp(): String {
        return try {
            val url = endpoint("https://ipapi.co/org")
            val connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val isp = connection.inputStream.bufferedReader().readText().trim()
            connection.disconnect()
            // Caps the label length, so a 40-character body becomes its first 30 characters plus
            // an ellipsis.
            if (isp.length > 30) isp.take(30) + "…" else isp
        } catch (e: Exception) {
            "Unknown ISP"
        }
    }

    /**
     * Averages the absolute differences between consecutive pings, so 20, 30 and 25 ms give (10 +
     * 5) / 2 = 7.5 ms. Fewer than two samples have no differences and return 0.
     */
    private fun calculateJitter(pings: List<Long>): Float {
        if (pings.size < 2) return 0f
        var totalDiff = 0.0
        for (i in 1 until pings.size) {
            totalDiff += Math.abs(pings[i] - pings[i - 1])
        }
        return (totalDiff / (pings.size - 1)).toFloat()
    }
}
