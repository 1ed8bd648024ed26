/*
 * Supplies a navigation enter transition that fades content in while it slides rightward into
 * place from a quarter width to the left.
 */
package com.dalvetix.app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal val EnterFadeSlideFromLeft: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
    { fadeIn() + slideInHorizontally(initialOffsetX = EnterSlideFromLeftOffset) }
