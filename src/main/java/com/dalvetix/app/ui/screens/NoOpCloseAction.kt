/*
 * Zero-argument callback that does nothing, for places that require a close handler.
 */
package com.dalvetix.app.ui.screens

internal object NoOpCloseAction : () -> Unit {
    override fun invoke() = Unit
}
