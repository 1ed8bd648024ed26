/*
 * Runs the app's View-based activities and its Applications class, checking SDK setup at start and
 * the image cache's response to memory trims. It also covers Splash's timing and forwarding,
 * Home's toolbar, tabs, service link, menu and exit dialog, the History list, the Settings switch,
 * and how an opened push result is routed. Time moves only when the main looper is idled, which is
 * where the ad and push test classes post their callbacks, so most steps are followed by idle()
 * before asserting. The init block resets static flags that outlive a single test.
 */
package com.dalvetix.app

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.bu5
import androidx.ft5
import androidx.gt5
import androidx.ie5
import androidx.q30
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.dalvetix.app.activitys.HomeActivity
import com.dalvetix.app.activitys.NotificationActivity
import com.dalvetix.app.activitys.SettingsActivity
import com.dalvetix.app.activitys.SplashActivity
import com.dalvetix.app.data.PreferencesManager
import com.dalvetix.app.data.SpeedTestResult
import com.dalvetix.app.services.DataService
import com.dalvetix.app.utils.Notification
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer

/** Applications, Splash, Home, History, Settings and notifications, as the host runs them. */
@RunWith(RobolectricTestRunner::class)
class JavaActivitiesTest {
    private val app = RuntimeEnvironment.getApplication() as Applications
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * Moves the main looper's clock 100 ms and runs whatever falls due, such as callbacks the ad
     * classes post to the main looper.
     */
    private fun idle() = looper.idleFor(Duration.ofMillis(100))

    init {
        DataService.isRunning = false
        Applications.inForeground = false
        // Frames come as the clock moves, so the gauge's endless pulse lets the looper go idle.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Collects every TextView's text depth-first in child order, hidden views included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * setup() drives the activity through create, start, resume and visible. The idle afterwards
     * lets posted ad loads and other queued work finish.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().also { idle() }

    @Test
    fun startSetsUpSdksAndMemoryTrimsReachTheImageCache() {
        assertTrue(ie5.initialized && q30.initialized && bu5.subscribed)
        val pool = Glide.get(app).bitmapPool as LruBitmapPool
        pool.put(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        // A 10x10 ARGB_8888 bitmap takes 10*10*4 = 400 bytes, so the pool holds exactly that one
        // bitmap before each trim.
        assertEquals(400L, pool.currentSize)
        app.onLowMemory()
        assertEquals(0L, pool.currentSize)
        pool.put(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE, and this level must also empty the pool.
        app.onTrimMemory(80)
        assertEquals(0L, pool.currentSize)
    }

    @Test
    fun splashShowsTheInterstitialThenOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.adFinished && splash.isFinishing)
    }

    @Test
    fun splashWithoutConnectionOpensHomeAfterFourSecondsAndForwardsTheId() {
        // With no active network the splash must move on by time alone. Nothing is started at 3.9
        // s, and both activities are started by 4.1 s.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val notification = Notification(gt5(ft5.a.Opened, "T", "M").a.a)
        val intent = Intent(app, SplashActivity::class.java).putExtra("id", notification)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Back is pressed first to show it neither finishes the splash nor cuts the wait short.
        splash.onBackPressed()
        looper.idleFor(Duration.ofMillis(3900))
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(splash.isFinishing)
        looper.idleFor(Duration.ofMillis(200))
        val forwarded = shadowOf(app).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, forwarded.component!!.className)
        // The forwarded intent keeps the Serializable under the same "id" key.
        assertEquals("T", (forwarded.getSerializableExtra("id") as Notification).title)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeHasToolbarTabsBannerServiceDialogAndMenu() {
        val controller = home()
        val home = controller.get()
        assertTrue(texts(home.window.decorView).containsAll(listOf("INTERNET SPEED TEST", "History", "Ad")))
        assertNotNull(home.actionBar)
        // Home must register itself as the service's listener, and setting it up marks the static
        // service flag as running.
        assertSame(home, home.dataService.listener)
        assertTrue(DataService.isRunning)
        controller.pause()
        // Pausing the activity must be passed on to its ad manager.
        assertTrue(home.adManager.paused)

        shadowOf(home).clickMenuItem(R.id.menu_setting)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        shadowOf(home).clickMenuItem(R.id.menu_share)
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvetix.app", shadowOf(app).nextStartedActivity.dataString)

        home.onBackPressed()
        // The exit dialog's negative button is expected to finish Home. idle() lets the click's
        // work run before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(home.isFinishing)
        controller.destroy()
        idle()
        // Destroying Home must empty the banner container and clear the service flag.
        assertEquals(0, home.findViewById<FrameLayout>(R.id.adView)!!.childCount)
        assertFalse(DataService.isRunning)
    }

    @Test
    fun historyListsResultsNewestFirstAndResetEmptiesIt() {
        val prefs = PreferencesManager(app)
        // With timestamps 1,000 and 2,000 and speeds 11 and 22, a first row showing "Download 22.0
        // Mbps" proves newer results come first.
        prefs.addResult(SpeedTestResult(downloadSpeed = 11f, timestamp = 1_000))
        prefs.addResult(SpeedTestResult(downloadSpeed = 22f, timestamp = 2_000))
        // Page 1 of the pager holds the list, as the first child of that page.
        val list = home().get().findViewById<ViewGroup>(R.id.viewpager)!!.getChildAt(1).let { (it as ViewGroup).getChildAt(0) as ListView }
        assertEquals(2, list.adapter.count)
        assertTrue(list.adapter.getItem(0).toString().contains("Download 22.0 Mbps"))

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Reset is pressed in a separate SettingsActivity, yet the list already shown must drop to
        // zero. So History has to follow the stored results rather than a copy taken when it was
        // created.
        settings.findViewById<View>(R.id.lout_reset)!!.performClick()
        idle()
        assertEquals(0, list.adapter.count)
    }

    @Test
    fun notificationSwitchIsSavedAndFollowedByThePushSubscription() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = settings.findViewById<SwitchCompat>(R.id.tvnotification)!!
        // With no saved value the switch starts checked.
        assertTrue(switch.isChecked)
        switch.performClick()
        // Turning it off must write false to the "notification" file and turn the push
        // subscription off.
        assertFalse(app.getSharedPreferences("notification", Context.MODE_PRIVATE).getBoolean("notification", true))
        assertFalse(bu5.subscribed)
        // The action bar's up item must finish Settings.
        shadowOf(settings).clickMenuItem(android.R.id.home)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun openedNotificationIsShown() {
        // A result whose action is ActionTaken must start nothing; only Opened leads to an
        // activity.
        bu5.a(gt5(ft5.a.ActionTaken, "Ignored", ""))
        assertNull(shadowOf(app).nextStartedActivity)
        bu5.a(gt5(ft5.a.Opened, "Speed alert", "Your test is ready"))
        val intent = shadowOf(app).nextStartedActivity
        val shown = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        // The shown activity's only texts are the title and body, in that order.
        assertEquals(listOf("Speed alert", "Your test is ready"), texts(shown.window.decorView))

        // With Home alive, the application context starts Home and then the notification.
        Applications.inForeground = true
        // Once inForeground is set, one opened result starts two activities, popped here one after
        // the other.
        bu5.a(gt5(ft5.a.Opened, "Again", ""))
        val started = listOf(shadowOf(app).nextStartedActivity, shadowOf(app).nextStartedActivity)
        assertEquals(listOf(NotificationActivity::class.java.name, HomeActivity::class.java.name), started.map { it.component!!.className })
    }
}
