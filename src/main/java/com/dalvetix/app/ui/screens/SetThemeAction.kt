/*
 * Click handler bound to one theme; each invoke launches a coroutine on the given scope to save
 * that theme through the preferences manager.
 */
package com.dalvetix.app.ui.screens

import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SetThemeAction(
    private val scope: CoroutineScope,
    private val prefsManager: PreferencesManager,
    private val theme: AppTheme
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, and the write completes later on the scope.
        scope.launch { prefsManager.setTheme(theme) }
    }
}
