/*
 * Zero-argument callback that passes its fixed language string to onSelect on every invoke.
 */
package com.dalvetix.app.ui.screens

internal class LanguageOptionAction(
    private val onSelect: (String) -> Unit,
    private val lang: String
) : () -> Unit {
    override fun invoke() {
        onSelect(lang)
    }
}
