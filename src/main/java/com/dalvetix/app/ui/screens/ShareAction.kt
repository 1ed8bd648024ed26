/*
 * Builds a plain-text send intent that carries a fixed promotional message with a link, then opens
 * the system chooser so the user picks the receiving app.
 */
package com.dalvetix.app.ui.screens

import android.content.Context
import android.content.Intent

internal class ShareAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The plain-text type lets any app that accepts text appear in the chooser.
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT,
                "Check out SpeedTest Pro - the most accurate internet speed test app!\n\n" +
                "https://apps.samsung.com/appquery/appDetail.as?appId=com.dalvetix.app"
            )
        }
        context.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}
