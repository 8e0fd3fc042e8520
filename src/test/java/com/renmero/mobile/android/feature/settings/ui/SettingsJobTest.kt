package com.renmero.mobile.android.feature.settings.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.settings.SettingsResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.shown
import com.renmero.mobile.android.testing.tagged
import com.renmero.mobile.android.testing.tap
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
 * The settings jobs a signed-out user reaches from the app's start: the settings link (a link the app is handed from
 * outside, through its link activity) opens the More page on the main screen; a top tab there opens its target.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SettingsJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theSettingsLinkOpensTheMorePageWithTheSignedOutEntries() {
        val main = openSettings(app)
        app.await("the log-in entry") { main.showing(main.getString(ResourceIds.loginTitle)) }
        app.await("the customer information entry") { main.showing(main.getString(ResourceIds.customerInformationTitle)) }
    }

    @Test
    fun aTopTabOnTheMorePageOpensItsTarget() {
        val main = openSettings(app)
        val tab = app.server.state.tabs.first { it.id == "offers" }
        // The stand-in's tab is tapped until its target uri is started (a tap while the page rebuilds its rows is lost).
        app.await("the top tab's target to be started") {
            main.showing(tab.label)?.let(main::tap)
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.dataString == tab.targetUri }
        }
    }
}

/**
 * Starts the app and opens its settings link as a link handed to the app from outside (its link activity, which hands
 * it to the link handlers; the settings one opens the More page on the main screen).
 */
internal fun openSettings(app: StartedApp): MainActivity {
    val main = app.start()
    val link = Uri.Builder().scheme(main.getString(ResourceIds.primaryScheme)).authority(main.getString(ResourceIds.primaryHost))
        .path(main.getString(ResourceIds.settingsDeepLinkPath)).build()
    app.open(Intent(Intent.ACTION_VIEW, link).setClassName(main, UriInterceptorActivity::class.java.name))
    // The link's own start of the More page is followed; other starts of the main screen are passed over.
    app.open(app.await("the link's start of the More page") {
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.getIntExtra("argNavResId", 0) == SettingsResourceIds.settingsDestination }
    })
    app.await("the More page") { main.screen() as? SettingsFragment }
    return main
}

/** Waits until something shows [text], then taps it. */
internal fun Activity.tapWhenShown(app: StartedApp, text: String) = tap(app.await("'$text' shown") { showing(text) })

/** What shows [text] once the window is drawn, as on a device's frame (the Compose host lays out what it holds when it draws). */
internal fun Activity.showing(text: String) = drawn().shown(text).firstOrNull()

/** What is tagged [tag] once the window is drawn. */
internal fun Activity.showingTag(tag: String) = drawn().tagged(tag).firstOrNull()

/** This activity once its window is drawn. */
internal fun Activity.drawn() = apply {
    window.decorView.let { view -> view.draw(Canvas(Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
}
