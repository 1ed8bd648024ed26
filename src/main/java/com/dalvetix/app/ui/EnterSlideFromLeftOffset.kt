/*
 * Maps full width to a negative quarter start offset, e.g. 1000 → -250.
 */
package com.dalvetix.app.ui

internal val EnterSlideFromLeftOffset: (Int) -> Int = { -it / 4 }
