/*
 * Shows the settings: theme chips, a language picker, cache clearing, ad removal through a
 * rewarded ad, and sharing the app. The three saved settings are collected from
 * PreferencesManager. Each tap goes to a small action object that is given the scope, preferences
 * manager or context it needs. A rewarded ad is loaded when the screen enters composition and kept
 * in remembered state for the remove-ads row.
 */
package com.dalvetix.app.ui.screens

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalvetix.app.R
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.ui.components.loadRewardedAd
import com.dalvetix.app.ui.theme.AppTheme
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.launch

/** The languages the app has strings in, by code. */
private val LANGUAGES = listOf("en" to "English", "es" to "Español")

@Composable
fun SettingsScreen(prefsManager: PreferencesManager, adsRemoved: Boolean) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // These values are null and 0 until the first read arrives. Until then no chip is selected and
    // the language row is empty.
    val theme = prefsManager.theme.collectAsState(null).value
    val language = prefsManager.language.collectAsState(null).value
    val adsRemovedUntil = prefsManager.adsRemovedUntil.collectAsState(0L).value
    val showLanguageDialog = remember { mutableStateOf(false) }
    val rewardedAd = remember { mutableStateOf<RewardedAd?>(null) }
    // Keyed on Unit, so this runs once per entry into composition. On failure, NoOpAction is
    // called instead of RewardedAdLoadedAction.
    LaunchedEffect(Unit) { loadRewardedAd(context, RewardedAdLoadedAction(rewardedAd), NoOpAction) }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.settings), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.theme), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTheme.entries.forEach {
                FilterChip(
                    selected = theme == it, onClick = SetThemeAction(scope, prefsManager, it),
                    label = { Text(stringResource(it.label)) }
                )
            }
        }
        // A known code shows its name, so "es" shows Español. Any other code, such as "fr" from a
        // French device, is shown as the raw code.
        SettingItem(R.string.language, LANGUAGES.firstOrNull { it.first == language }?.second ?: language.orEmpty(),
            ShowLanguageDialogAction(showLanguageDialog))
        SettingItem(R.string.clear_cache, stringResource(R.string.clear_cache_desc), ClearCacheAction(scope, prefsManager, context))
        // adsRemoved comes from the caller, but the expiry shown is this screen's own collected
        // value. It is formatted as a time of day in the device's 12- or 24-hour style.
        if (adsRemoved) {
            SettingItem(R.string.ads_removed,
                stringResource(R.string.ads_removed_until, DateFormat.getTimeFormat(context).format(adsRemovedUntil)),
                NoOpSettingsAction)
        } else {
            SettingItem(R.string.remove_ads, stringResource(R.string.remove_ads_desc),
                ShowRewardedAdAction(context, rewardedAd, scope, prefsManager))
        }
        SettingItem(R.string.share_app, stringResource(R.string.share_app_desc), ShareAction(context))
    }

    // The dialog is drawn after the column whenever the flag is set. Choosing a language saves it
    // in the background and closes the dialog at once; dismissing closes it without saving.
    if (showLanguageDialog.value) {
        val onSelect: (String) -> Unit = {
            scope.launch { prefsManager.setLanguage(it) }
            showLanguageDialog.value = false
        }
        AlertDialog(
            onDismissRequest = { showLanguageDialog.value = false },
            confirmButton = {},
            title = { Text(stringResource(R.string.language)) },
            text = {
                Column {
                    LANGUAGES.forEach { (code, name) ->
                        Text(name, Modifier.fillMaxWidth().clickable(onClick = LanguageSelectAction(onSelect, code)).padding(12.dp))
                    }
                }
            }
        )
    }
}

@Composable
private fun SettingItem(title: Int, description: String, onClick: () -> Unit) {
    // The whole row is clickable, and the padding falls inside the click area.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(stringResource(title), style = MaterialTheme.typography.titleMedium)
        Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
