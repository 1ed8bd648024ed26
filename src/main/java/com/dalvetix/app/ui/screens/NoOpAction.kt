/*
 * Zero-argument function object whose invocation has no effect at all.
 */
package com.dalvetix.app.ui.screens

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
