/*
 * Drives the running app through the StartedApp rule as a signed-in user. It turns a feature flag
 * on in the local server's state, then opens the appearance entry through account settings. Once
 * the screen is the appearance fragment, it taps the night option and then the update button, and
 * waits for the success text to be drawn. Each step waits on the drawn screen before the next tap,
 * so the steps must run in this order.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.account.openAccountSettingsEntry
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The appearance page as a signed-in user opens it from account settings (the stand-in's dark_mode flag on): a theme
 * chosen and updated is saved, and the main screen says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class AppearanceSettingsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aChosenThemeIsSaved() {
        // The flag goes into the server state before the page is opened, so the page is reached
        // with dark_mode already on.
        app.server.state.features += "dark_mode"
        val main = openAccountSettingsEntry(app, ResourceIds.settings_appearance)
        // The block yields null until the current screen is an AppearanceSettingsFragment; the
        // label names the step being waited for.
        app.await("the appearance page") { main.screen() as? AppearanceSettingsFragment }
        // The option is found by its resource string, so the match follows the app's current
        // strings rather than fixed text.
        main.tap(app.await("the night option") { drawnNode { it.text() == main.getString(ResourceIds.appearance_option_night) } })
        // The update button is found by its test tag rather than its text.
        main.tap(drawnNode { it.tag() == "appearance_button_update" })
        app.await("the saved notice") { drawnNode { it.text() == main.getString(ResourceIds.appearance_settings_update_success) } }
    }
}
