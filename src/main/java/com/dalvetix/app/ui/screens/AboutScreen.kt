/*
 * Shows the app name as a heading, then three label-value rows from string resources: version,
 * developer and supported languages. InfoRow is defined in HomeScreen.kt in the same package, so
 * these rows share its layout.
 */
package com.dalvetix.app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalvetix.app.R

@Composable
fun AboutScreen() {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineSmall)
        InfoRow(R.string.version, stringResource(R.string.app_version))
        InfoRow(R.string.developer, stringResource(R.string.developer_name))
        InfoRow(R.string.supported_languages, stringResource(R.string.languages_list))
    }
}
