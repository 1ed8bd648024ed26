package com.dalvetix.app.ui.screens

/**
 * Settings click that deliberately does nothing when invoked.
 */
private object NoOpSettingsAction : () -> Unit {
    override fun invoke() = Unit
}
