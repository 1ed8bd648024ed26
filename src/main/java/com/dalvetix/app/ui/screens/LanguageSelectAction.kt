/*
 * Binds one language string to onSelect and forwards it unchanged each time it is invoked.
 */
package com.dalvetix.app.ui.screens

internal class LanguageSelectAction(
    private val onSelect: (String) -> Unit,
    private val lang: String
) : () -> Unit {
    override fun invoke() {
        onSelect(lang)
    }
}
