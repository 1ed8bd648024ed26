/*
 * Shares a speed test result as plain text by formatting its numbers, filling a string resource
 * and opening the system chooser.
 */
package com.dalvetix.app.ui.screens

import android.content.Context
import android.content.Intent
import com.dalvetix.app.R
import com.dalvetix.app.data.SpeedTestResult

internal class ShareResultAction(
    private val context: Context,
    private val result: SpeedTestResult
) : () -> Unit {
    override fun invoke() {
        // A download of 12.345 becomes "12.3" and a ping of 23.6 becomes "24"; the default locale
        // picks the decimal separator.
        val shareText = context.getString(
            R.string.share_text,
            String.format("%.1f", result.downloadSpeed),
            String.format("%.1f", result.uploadSpeed),
            String.format("%.0f", result.ping)
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // Wrapping the send intent in a chooser shows the app picker each time instead of a
        // remembered default.
        context.startActivity(Intent.createChooser(shareIntent, "Share Result"))
    }
}
