/*
 * Keeps one composable destination lambda in a singleton object, so every reference shares the
 * same instance.
 */
package com.dalvetix.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalvetix.app.ui.screens.AboutScreen

// Content of the "about" navigation destination.
object `ComposableSingletons$SpeedTestAppKt` {
    /**
     * The back-stack entry parameter is ignored; AboutScreen is called without arguments.
     */
    internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AboutScreen()
    }
}
