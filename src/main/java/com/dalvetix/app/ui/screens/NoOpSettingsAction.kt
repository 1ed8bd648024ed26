/*
 * Zero-argument callback that does nothing, for places that require a settings handler.
 */
package com.dalvetix.app.ui.screens

internal object NoOpSettingsAction : () -> Unit {
    override fun invoke() = Unit
}
