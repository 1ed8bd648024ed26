/*
 * Builds the top level of the Compose app. It collects the saved theme, language and ad expiry,
 * applies the language to the resources, and wraps a Scaffold whose bottom bar switches between
 * the three screens in SCREENS. The NavHost's destinations come from SpeedTestNavGraph, built from
 * the view model, the ads flag and the preferences manager. Nothing is drawn until both theme and
 * language have their first value.
 */
package com.dalvetix.app.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dalvetix.app.R
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.ui.theme.SpeedTestTheme
import com.dalvetix.app.ui.viewmodel.SpeedTestViewModel
import java.util.Locale

// Not in SpeedTestApp.kt: the compiler would name this file's lambdas ComposableSingletons$SpeedTestAppKt,
// which the ui package already holds.

private val SCREENS = listOf(Screen.Home, Screen.Settings, Screen.About)

/**
 * The Compose program's root: the saved theme and language, a bottom bar of the screens and the
 * NavHost that SpeedTestNavGraph builds.
 */
@Composable
fun SpeedTestApp() {
    val context = LocalContext.current
    val prefsManager = remember { PreferencesManager(context) }
    // collectAsState starts at null, so the first composition returns early and recomposes once
    // the Flow's first read arrives. Neither theme nor language can be null after that.
    val theme = prefsManager.theme.collectAsState(null).value ?: return
    val language = prefsManager.language.collectAsState(null).value ?: return
    // The saved expiry is compared with the current time on each recomposition. The initial 0
    // counts as not removed.
    val adsRemoved = PreferencesManager.isAdsRemoved(prefsManager.adsRemovedUntil.collectAsState(0L).value)
    val viewModel: SpeedTestViewModel = viewModel()
    val navController = rememberNavController()
    // The graph is rebuilt only when the view model or the ads flag changes. prefsManager is
    // remembered, so it stays the same instance.
    val graph = remember(viewModel, adsRemoved) { SpeedTestNavGraph(viewModel, adsRemoved, prefsManager) }
    // The chosen language applies to the app's resources; a new LocalConfiguration redraws the strings.
    val configuration = remember(language) {
        val resources = context.resources
        // The Locale is built from a bare language code such as "es", with no country.
        Configuration(resources.configuration).apply { setLocale(Locale(language)) }
            .also { @Suppress("DEPRECATION") resources.updateConfiguration(it, resources.displayMetrics) }
    }
    CompositionLocalProvider(LocalConfiguration provides configuration) {
        SpeedTestTheme(theme) {
            Scaffold(bottomBar = {
                val route = navController.currentBackStackEntryAsState().value?.destination?.route
                NavigationBar {
                    SCREENS.forEach { screen ->
                        val selected = route == screen.route
                        NavigationBarItem(
                            selected = selected,
                            onClick = {
                                navController.navigate(screen.route) {
                                    // Each tab pops back to Home and saves the state of the
                                    // screens it pops. restoreState brings a tab's saved state
                                    // back, and launchSingleTop keeps a second copy of the current
                                    // screen off the stack.
                                    popUpTo(Screen.Home.route) { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = { Icon(if (selected) screen.selectedIcon else screen.icon, contentDescription = screen.label) },
                            label = { Text(stringResource(navLabel(screen))) }
                        )
                    }
                }
            }) { padding ->
                NavHost(
                    navController = navController,
                    startDestination = Screen.Home.route,
                    modifier = Modifier.padding(padding),
                    enterTransition = EnterFadeSlideFromLeft,
                    exitTransition = ExitFadeSlideLeft,
                    popEnterTransition = EnterFadeSlideFromLeft,
                    popExitTransition = ExitFadeSlideRight,
                    builder = graph
                )
            }
        }
    }
}

/**
 * Gives the bottom bar's label string for each of the three screens.
 */
private fun navLabel(screen: Screen) = when (screen) {
    Screen.Home -> R.string.nav_home
    Screen.Settings -> R.string.nav_settings
    Screen.About -> R.string.nav_about
}
