/*
 * Drives HomeActivity's Compose screens by their visible labels, with the speed-test engine
 * pointed at a local server through the speedtest.server property. Each test clicks by text and
 * waits on the semantics tree. It then checks what the app left behind: history entries, started
 * intents, the "settings" preferences file, toasts or the cache directory.
 */
package com.dalvetix.app

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalvetix.app.activitys.HomeActivity
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.services.DataService
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Compose program in Home's first tab, against the stand-in speed-test server. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1000dp")
class ComposeScreensTest {
    /**
     * Touching the lazy server starts it on first use and sets the property before the rule below
     * is built. Clearing the static DataService flag keeps a value left by another test from
     * carrying over.
     */
    init {
        SpeedTestViewModelTest.server
        DataService.isRunning = false
    }

    @get:Rule
    val rule = createAndroidComposeRule<HomeActivity>()
    private val app = RuntimeEnvironment.getApplication()
    private val settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /**
     * Polls for up to 60 seconds until at least one node carries the text. With substring = true,
     * part of a longer label matches, such as the ads expiry line.
     */
    private fun waitForText(text: String, substring: Boolean = false) = rule.waitUntil(60_000) {
        rule.onAllNodes(androidx.compose.ui.test.hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun runSpeedTest() {
        click("Tap to start")
        waitForText("Test again")
    }

    @Test
    fun speedTestShowsTheResultAndSavesIt() {
        // The run is stopped first and then run in full, so single() below shows the stopped run
        // saved no history entry. single() throws unless there is exactly one.
        click("Tap to start")
        waitForText("Stop")
        click("Stop")
        waitForText("Tap to start")
        runSpeedTest()
        rule.onNodeWithText("127.0.0.1").assertExists()
        rule.onNodeWithText("Loopback network 127.0.0.0/16").assertExists()
        assertEquals("127.0.0.1", PreferencesManager(app).history().single().ipAddress)
    }

    @Test
    fun shareResultSendsTheShareText() {
        runSpeedTest()
        click("Share result")
        val chooser = shadowOf(app).nextStartedActivity
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Speeds may carry decimals, but the ping must be a whole number of milliseconds.
        assertTrue(text, text.matches(Regex("My internet speed: download [0-9.]+ Mbps, upload [0-9.]+ Mbps, ping [0-9]+ ms")))
    }

    @Test
    fun interstitialFollowsATestUnlessAdsAreRemoved() {
        // The show counter is static, so the check compares against its value on entry rather than
        // zero.
        val shown = InterstitialAd.shown
        runSpeedTest()
        assertEquals(shown + 1, InterstitialAd.shown)
        // commit() writes synchronously, so the expiry a minute ahead is in place before the
        // second run, which must leave the count unchanged.
        settings.edit().putLong("ads_removed_until", System.currentTimeMillis() + 60_000).commit()
        rule.waitForIdle()
        click("Test again")
        waitForText("Test again")
        assertEquals(shown + 1, InterstitialAd.shown)
    }

    @Test
    fun themeIsSavedAndLanguageApplied() {
        click("Settings")
        click("Light")
        rule.waitUntil { settings.getString("theme", null) == "LIGHT" }
        click("Language")
        click("Español")
        waitForText("Ajustes")
        assertEquals("es", settings.getString("language", null))
    }

    @Test
    fun clearCacheEmptiesTheCacheDirectory() {
        val file = File(app.cacheDir, "cached").apply { writeText("x") }
        click("Settings")
        click("Clear cache")
        rule.waitUntil { ShadowToast.getTextOfLatestToast() == "Cache cleared successfully" }
        assertFalse(file.exists())
    }

    @Test
    fun rewardedAdRemovesAdsForTwoHours() {
        click("Settings")
        click("Remove ads")
        waitForText("Ads removed until", substring = true)
        val until = settings.getLong("ads_removed_until", 0)
        // Two hours is 7,200,000 ms, and the ten-second slack covers the time between the grant
        // and this read. For example, a read 3 s later gives 7,197,000.
        assertTrue(until - System.currentTimeMillis() in 7_190_000..7_200_000)
        click("Share the app")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aboutShowsVersionDeveloperAndLanguages() {
        click("About")
        rule.onNodeWithText("Dalvetix").assertExists()
        rule.onNodeWithText("English, Español").assertExists()
    }
}
