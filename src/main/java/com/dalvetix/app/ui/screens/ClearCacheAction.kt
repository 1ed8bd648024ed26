/*
 * Click handler that launches a coroutine on the given scope to clear the cache held by the
 * preferences manager, then shows a short confirmation toast.
 */
package com.dalvetix.app.ui.screens

import android.content.Context
import android.widget.Toast
import com.dalvetix.app.data.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClearCacheAction(
    private val scope: CoroutineScope,
    private val prefsManager: PreferencesManager,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The toast follows this call in the same coroutine, so it appears only after
            // clearCache returns.
            prefsManager.clearCache()
            Toast.makeText(context, "Cache cleared successfully", Toast.LENGTH_SHORT).show()
        }
    }
}
