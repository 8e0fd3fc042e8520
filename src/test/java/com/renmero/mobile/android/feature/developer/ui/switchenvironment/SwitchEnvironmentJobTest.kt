package com.renmero.mobile.android.feature.developer.ui.switchenvironment

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The environment switch as the More page's entry opens it (the stand-in's switch_environment flag on): the page
 * shows its list of the app's environments (the build's environments resource holds a neutral value: none listed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SwitchEnvironmentJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theMorePageEntryOpensTheEnvironmentList() {
        app.server.state.features += "switch_environment"
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.switchEnvironmentTitle))
        app.await("the environment switch") { main.screen() as? SwitchEnvironmentFragment }
        app.await("its list") { drawnNode { it.tag() == "switch_environment_screen_list" } }
    }
}
