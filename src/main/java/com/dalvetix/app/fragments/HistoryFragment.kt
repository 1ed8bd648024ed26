/*
 * Lists the saved tests in a ListView, two text lines per test. The list reads history from
 * PreferencesManager on creation and again on every change to the "settings" preferences. Each
 * time, it clears the adapter and fills it again.
 */
package com.dalvetix.app.fragments

import android.content.Context
import android.content.SharedPreferences
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.xc
import com.dalvetix.app.R
import com.dalvetix.app.data.PreferencesManager
import java.text.DateFormat
import java.util.Date

/** Home's "History" tab: the completed tests, newest first, following the saved history. */
class HistoryFragment(context: Context) : xc(context) {
    private val prefsManager = PreferencesManager(context)
    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)

    // SharedPreferences keeps its listeners weakly: this field holds it while the tab lives.
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> refresh() }

    init {
        addView(ListView(context).also { it.adapter = adapter })
        prefsManager.registerListener(listener)
        refresh()
    }

    private fun refresh() {
        // Each row has the short date and time on its first line. The second line has download and
        // upload with one decimal and ping with none.
        val format = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        // A change to any key refreshes the list, so a theme or language change also rebuilds it.
        adapter.clear()
        adapter.addAll(prefsManager.history().map {
            "%s\n%s %.1f %s · %s %.1f %s · %s %.0f %s".format(
                format.format(Date(it.timestamp)),
                context.getString(R.string.download), it.downloadSpeed, context.getString(R.string.mbps),
                context.getString(R.string.upload), it.uploadSpeed, context.getString(R.string.mbps),
                context.getString(R.string.ping), it.ping, context.getString(R.string.ms)
            )
        })
    }
}
