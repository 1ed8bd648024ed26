/*
 * Maps full width to a positive quarter end offset, e.g. 1003 → 250.
 */
package com.dalvetix.app.ui

internal val ExitSlideRightOffset: (Int) -> Int = { it / 4 }
