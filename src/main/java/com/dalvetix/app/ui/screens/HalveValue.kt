/*
 * Halves an Int with truncating division: 7 gives 3, -7 gives -3.
 */
package com.dalvetix.app.ui.screens

internal object HalveValue : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return value / 2
    }
}
