/*
 * Stores the theme, language, ad-removal expiry and test history in the "settings"
 * SharedPreferences file. The three settings are read through observe, which turns a preferences
 * change listener into a Flow. That Flow reads again on any key change and drops repeated values.
 * Writes use apply and reach those Flows through the same listener. History is one JSON array
 * string: addResult rewrites it whole, and history parses it back.
 */
package com.dalvetix.app.data

import android.content.Context
import android.content.SharedPreferences
import com.dalvetix.app.ui.theme.AppTheme
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's saved settings and test history, in SharedPreferences. Each Flow gives the saved value,
 * then every change.
 */
class PreferencesManager(context: Context) {
    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * With nothing saved, the theme is DARK and the language is the device locale's language code,
     * for example "es" on a Spanish device.
     */
    val theme: Flow<AppTheme> = observe { AppTheme.valueOf(prefs.getString(KEY_THEME, null) ?: AppTheme.DARK.name) }
    val language: Flow<String> = observe { prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language }
    /**
     * An expiry of 0 means ads were never removed: isAdsRemoved(0) is false for any current time.
     */
    val adsRemovedUntil: Flow<Long> = observe { prefs.getLong(KEY_ADS_REMOVED_UNTIL, 0L) }

    suspend fun setTheme(theme: AppTheme) = prefs.edit().putString(KEY_THEME, theme.name).apply()

    suspend fun setLanguage(language: String) = prefs.edit().putString(KEY_LANGUAGE, language).apply()

    /** Ads stay removed for two hours from now. */
    suspend fun setAdsRemoved() =
        prefs.edit().putLong(KEY_ADS_REMOVED_UNTIL, System.currentTimeMillis() + ADS_REMOVED_MILLIS).apply()

    suspend fun clearCache() {
        // Empties the cache directory but keeps the directory itself. When listFiles returns null,
        // nothing is deleted.
        appContext.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** The completed tests, newest first. */
    fun history(): List<SpeedTestResult> {
        // With no history saved, the default "[]" gives an empty list.
        val array = JSONArray(prefs.getString(KEY_HISTORY, "[]"))
        return (0 until array.length()).map { i ->
            array.getJSONObject(i).run {
                SpeedTestResult(
                    getDouble("download").toFloat(), getDouble("upload").toFloat(),
                    getDouble("ping").toFloat(), getDouble("jitter").toFloat(),
                    getString("server"), getString("ip"), getString("isp"), getLong("time")
                )
            }
        }
    }

    /** Adds a completed test once: a result already saved (same timestamp) is not added again. */
    fun addResult(result: SpeedTestResult) {
        val saved = history()
        if (saved.any { it.timestamp == result.timestamp }) return
        // The array is rebuilt from scratch with the new result first and the old entries after it
        // in their order, so history() reads newest first.
        val array = JSONArray()
        (listOf(result) + saved).forEach {
            array.put(
                JSONObject().put("download", it.downloadSpeed.toDouble()).put("upload", it.uploadSpeed.toDouble())
                    .put("ping", it.ping.toDouble()).put("jitter", it.jitter.toDouble()).put("server", it.serverName)
                    .put("ip", it.ipAddress).put("isp", it.isp).put("time", it.timestamp)
            )
        }
        prefs.edit().putString(KEY_HISTORY, array.toString()).apply()
    }

    fun clearHistory() = prefs.edit().remove(KEY_HISTORY).apply()

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    private fun <T> observe(read: () -> T): Flow<T> = callbackFlow {
        trySend(read())
        // Any key change reads this value again, and distinctUntilChanged drops it if it is
        // unchanged, so a history write does not emit the theme again.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(read()) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    companion object {
        private const val KEY_THEME = "theme"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_ADS_REMOVED_UNTIL = "ads_removed_until"
        private const val KEY_HISTORY = "history"
        // Two hours: 2 × 60 × 60 × 1000 = 7,200,000 ms, which setAdsRemoved adds to the current
        // time.
        const val ADS_REMOVED_MILLIS = 2 * 60 * 60 * 1000L

        /** Ads count as removed only while now is before the saved expiry. */
        fun isAdsRemoved(until: Long, now: Long = System.currentTimeMillis()) = now < until
    }
}
