/*
 * Supplies a navigation exit transition that fades content out while it slides right by a quarter
 * of its width, via ExitSlideRightOffset.
 */
package com.dalvetix.app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal val ExitFadeSlideRight: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
    { fadeOut() + slideOutHorizontally(targetOffsetX = ExitSlideRightOffset) }
