/*
 * Walks from settings through developer options to ServerSettingsFragment and waits for a text
 * field holding app.server.baseUrl. It then taps the node tagged server_settings_test_section and
 * waits for the response text. Each await names the screen or node that the previous tap should
 * bring up, so a failure points at the step that did not appear.
 */
package com.renmero.mobile.android.feature.developer.ui.developer

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.developer.ui.developer.server.ServerSettingsFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.drawn

import com.renmero.mobile.android.feature.settings.ui.showingTag
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.lib.developer.DeveloperResources
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.text
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Developer options as the More page's developer options entry opens them: the options load, and their server
 * settings row opens the server settings with the app's server (the stand-in's custom machine), whose test shows the
 * stand-in's answer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class DeveloperOptionsJobTest {

    /**
     * Signed in, as the developer options are reached through the signed-in settings.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theOptionsLoadAndOpenTheServerSettings() {
        val main = openSettings(app)
        // Tapping this row opens the developer options, which the next line waits for.
        main.tapWhenShown(app, main.getString(DeveloperResources.toggleLabelRes))
        // The cast result is only waited on and not kept; the following taps go through main.
        app.await("the developer options") { main.screen() as? DeveloperOptionsFragment }
        main.tapWhenShown(app, main.getString(ResourceIds.developerServerSettingsTitle))
        app.await("the server settings") { main.screen() as? ServerSettingsFragment }
        // Only nodes that carry SemanticsProperties.EditableText, which text fields have, are
        // compared. A plain label showing the same address does not count.
        app.await("the stand-in's server") { main.drawn().nodes { it.config.getOrNull(SemanticsProperties.EditableText)?.text == app.server.baseUrl }.firstOrNull() }
        // The section is found by its test tag, so the lookup does not depend on its displayed
        // wording.
        main.tap(main.showingTag("server_settings_test_section"))
        // Compared with ==, so the whole node text must match exactly.
        app.await("the stand-in's answer to the server test") { drawnNode { it.text() == "Response: 200 OK" } }
    }
}
