/*
 * Defines the three themes the user can pick and maps each to a Material 3 color scheme. LIGHT
 * uses the light scheme with Primary, and DARK uses the dark scheme with its own primary. AMOLED
 * uses that same dark scheme with a pure black background and surface. GaugeFill is also the
 * secondary color in all three schemes.
 */
package com.dalvetix.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalvetix.app.R

/**
 * The themes the user can pick, each with its name among the strings.
 */
enum class AppTheme(val label: Int) {
    LIGHT(R.string.theme_light), DARK(R.string.theme_dark), AMOLED(R.string.theme_amoled)
}

val GaugeBackground = Color(0xFF2B3445)
val GaugeFill = Color(0xFF00BFA5)
private val Primary = Color(0xFF1565C0)

@Composable
fun SpeedTestTheme(theme: AppTheme, content: @Composable () -> Unit) {
    val colorScheme = when (theme) {
        AppTheme.LIGHT -> lightColorScheme(primary = Primary, secondary = GaugeFill)
        AppTheme.DARK -> darkColorScheme(primary = Color(0xFF64B5F6), secondary = GaugeFill)
        AppTheme.AMOLED -> darkColorScheme(
            primary = Color(0xFF64B5F6), secondary = GaugeFill,
            background = Color.Black, surface = Color.Black
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
