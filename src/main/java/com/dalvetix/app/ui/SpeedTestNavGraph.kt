/*
 * Registers the Home, Settings and About destinations on a NavGraphBuilder when invoked, using
 * routes from Screen and handing each screen dependencies held by this object. As a
 * Function1<NavGraphBuilder, Unit>, an instance fits wherever a NavGraphBuilder.() -> Unit builder
 * is expected.
 */
package com.dalvetix.app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.ui.screens.HomeScreen
import com.dalvetix.app.ui.screens.SettingsScreen
import com.dalvetix.app.ui.viewmodel.SpeedTestViewModel

/**
 * adsRemoved is a val read when each destination composes, so it stays fixed for this instance.
 */
internal class SpeedTestNavGraph(
    private val speedTestViewModel: SpeedTestViewModel,
    private val adsRemoved: Boolean,
    private val prefsManager: PreferencesManager
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(route = Screen.Home.route) {
            HomeScreen(
                viewModel = speedTestViewModel,
                adsRemoved = adsRemoved
            )
        }

        navGraphBuilder.composable(route = Screen.Settings.route) {
            SettingsScreen(
                prefsManager = prefsManager,
                adsRemoved = adsRemoved
            )
        }

        navGraphBuilder.composable(route = Screen.About.route) {
            com.dalvetix.app.ui.screens.AboutScreen()
        }
    }
}
