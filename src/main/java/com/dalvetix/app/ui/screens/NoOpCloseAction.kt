package com.dalvetix.app.ui.screens

/**
 * Close handler that ignores the click and returns immediately.
 */
private object NoOpCloseAction : () -> Unit {
    override fun invoke() = Unit
}
