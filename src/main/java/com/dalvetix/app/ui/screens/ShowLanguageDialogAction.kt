/*
 * Click handler that sets the shared Compose flag for showing the language dialog to true.
 */
package com.dalvetix.app.ui.screens

import androidx.compose.runtime.MutableState

internal class ShowLanguageDialogAction(
    private val showLanguageDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLanguageDialogState.value = true
    }
}
