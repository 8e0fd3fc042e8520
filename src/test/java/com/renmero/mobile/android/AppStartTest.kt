package com.renmero.mobile.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.startup.splash.SplashScreenActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import java.io.File
import java.time.Duration
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start (the README's start command): the app, pointed at the server stand-in through its own server setting, is
 * created by Robolectric from the manifest (ShoppingApplication with the component Dagger generated), opens its launcher
 * activity, goes from the splash screen to the main screen, and each tab of the main screen's bottom bar opens its screen.
 * A screenshot of each screen goes to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The application is created on first use, so that the server setting is stored before ShoppingApplication.onCreate
// starts its first sync.
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AppStartTest {

    private val server = LocalServer().start().also { storeServerSetting(it) }

    @After
    fun stop() = server.stop()

    /**
     * Stores the app's own server setting where the app keeps it, in the data folder Robolectric gives the app: the
     * "Custom machine" server environment (PreferenceStore's server_name) with its URL (AppPreferencesImpl's key of
     * the custom server's URL) in ".deviceprefs", and the support SDK's endpoint_url in its config preferences.
     */
    private fun storeServerSetting(server: LocalServer) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.renmero.mobile.android-dataDir")
            .resolve("shared_prefs").toFile().apply { mkdirs() }
        fun write(name: String, vararg values: Pair<String, String>) = prefs.resolve("$name.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                values.joinToString("") { (k, v) -> "    <string name=\"$k\">$v</string>\n" } + "</map>\n",
        )
        write(".deviceprefs", "server_name" to "Custom machine", "zzz8" to server.baseUrl)
        write("co.lorbemex.android.internal.config", "endpoint_url" to server.supportUrl)
    }

    @Test
    fun theAppStartsFromItsLauncherOnTheStandInAndEachTabOpensItsScreen() {
        // Frames come when the test moves the clock on, as on a device: the splash screen, kept on screen until the
        // first sync ends, asks for the next frame from each frame.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ShoppingApplication)

        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(splash is SplashScreenActivity)
        screenshot(splash, "1-splash")

        // The splash screen waits for the first sync with the stand-in (device token, config, feature flags), then
        // starts the main screen.
        val main = open(await("the main screen to be started") { shadowOf(app).nextStartedActivity }) as MainActivity
        await("the home screen") { main.screen() as? HomeComposeFragment }
        screenshot(main, "2-main")
        assertTrue(server.received.any { it.path.matches(Regex("v1/mobileDevice/[^/]+/config")) })

        tap(main, BottomBarItem.BROWSE)
        await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Its categories are the stand-in's own.
        await("the stand-in's categories") { server.received.firstOrNull { it.path.startsWith("v1/category/categoryList") } }
        screenshot(main, "3-browse")

        tap(main, BottomBarItem.FAVORITES)
        await("the favourites screen") { main.screen() as? FavoritesContainerFragment }
        screenshot(main, "4-favourites")

        tap(main, BottomBarItem.HOME)
        await("the home screen again") { main.screen() as? HomeComposeFragment }
    }

    /** Creates, starts and resumes the activity that [intent] names, as the system would. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Taps [item] on the main screen's bottom bar as a finger would (its items share the bar's width in bar order, the
     * bar is at the bottom of the window); the home screen's loading placeholders animate without end, so the Compose
     * test rule, which waits for the UI to be idle, is not used.
     */
    private fun tap(main: Activity, item: BottomBarItem) {
        val view = main.window.decorView
        val x = view.width * (2 * item.ordinal + 1) / (2f * BottomBarItem.entries.size)
        val y = view.height - 40 * view.resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** The screen the main screen's navigation host shows. */
    private fun FragmentActivity.screen(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Runs the main looper until [value] gives something; the app's background work and the stand-in run meanwhile. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            value()?.let { return it }
            check(System.currentTimeMillis() < end) {
                "no $what; the stand-in got: " + server.received.joinToString { it.method + " " + it.path }
            }
            Thread.sleep(20)
        }
    }

    private fun screenshot(activity: Activity, name: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start").apply { mkdirs() }.resolve("$name.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
