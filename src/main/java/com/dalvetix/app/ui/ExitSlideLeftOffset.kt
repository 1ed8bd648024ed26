/*
 * Maps full width to a negative quarter end offset, e.g. 1000 → -250.
 */
package com.dalvetix.app.ui

internal val ExitSlideLeftOffset: (Int) -> Int = { -it / 4 }
