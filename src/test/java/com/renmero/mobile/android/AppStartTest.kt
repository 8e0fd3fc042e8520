package com.renmero.mobile.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.startup.splash.SplashScreenActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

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

    @get:Rule
    val app = StartedApp()

    @Test
    fun theAppStartsFromItsLauncherOnTheStandInAndEachTabOpensItsScreen() {
        // The splash screen waits for the first sync with the stand-in (device token, config, feature flags), then
        // starts the main screen.
        // The stand-in's flags turn on the home page's delivery destination selector (dds_plus).
        app.server.state.features += "dds_plus"
        val main = app.start { splash ->
            assertTrue(splash is SplashScreenActivity)
            screenshot(splash, "1-splash")
        }
        assertTrue(RuntimeEnvironment.getApplication() is ShoppingApplication)
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        // The home page shows the stand-in's delivery propositions for its basket's address.
        app.await("the stand-in's propositions on the home page") { drawnNode { it.text() == "Scheduled delivery" } }
        screenshot(main, "2-main")
        assertTrue(app.server.received.any { it.path.matches(Regex("v1/mobileDevice/[^/]+/config")) })

        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Its categories are the stand-in's own.
        app.await("the stand-in's categories") { app.server.received.firstOrNull { it.path.startsWith("v1/category/categoryList") } }
        screenshot(main, "3-browse")

        main.tap(BottomBarItem.FAVORITES)
        app.await("the favourites screen") { main.screen() as? FavoritesContainerFragment }
        screenshot(main, "4-favourites")

        main.tap(BottomBarItem.HOME)
        app.await("the home screen again") { main.screen() as? HomeComposeFragment }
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
