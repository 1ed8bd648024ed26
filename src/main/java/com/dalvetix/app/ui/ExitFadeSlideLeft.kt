/*
 * Supplies a navigation exit transition that fades content out while it slides left by a quarter
 * of its width, via ExitSlideLeftOffset.
 */
package com.dalvetix.app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal val ExitFadeSlideLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { fadeOut() + slideOutHorizontally(targetOffsetX = ExitSlideLeftOffset) }
