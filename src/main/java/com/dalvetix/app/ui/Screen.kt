/*
 * Closed set of top-level destinations, each tying a navigation route string to the label and
 * icons shown for it.
 */
package com.dalvetix.app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.ui.graphics.vector.ImageVector

sealed class Screen(
    val route: String,
    val label: String,
    val icon: ImageVector,
    val selectedIcon: ImageVector
) {
    /**
     * Each destination passes the same icon as both icon and selectedIcon, so selection changes no
     * glyph.
     */
    object Home : Screen("home", "Home", Icons.Rounded.Speed, Icons.Rounded.Speed)
    object About : Screen("about", "About", Icons.Rounded.Info, Icons.Rounded.Info)
    object Settings : Screen("settings", "Settings", Icons.Rounded.Settings, Icons.Rounded.Settings)
}
