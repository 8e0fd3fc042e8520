/*
 * Drives the whole app under Robolectric, from the settings screen through to the FOP config
 * tool's sheet. Each step waits for its screen state to appear before going on. openSettings gives
 * the main activity. The sheet is looked up among the current screen's child fragments, and the
 * card text and results are read from drawn Compose nodes.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool

import com.renmero.mobile.android.feature.product.fopconfigtool.ui.FopConfigToolBottomSheetFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.lib.developer.DeveloperResources
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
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
 * The FOP config tool as the More page's entry opens it (a debug build lists it): its sheet draws the sample product
 * card, and its age verification runs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class FopConfigToolJobTest {

    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own StartedApp
     * rule.
     */
    @get:Rule
    val app = StartedApp()

    @Test
    fun theSheetDrawsTheSampleCardAndVerifiesTheAge() {
        val main = openSettings(app)
        // The entry is found by its title text, read from DeveloperResources, so the test follows
        // whatever that string holds.
        main.tapWhenShown(app, main.getString(DeveloperResources.flagTitleRes))
        // The sheet is a child fragment of the current screen, not of the activity. firstOrNull
        // gives null until the sheet has been added there.
        app.await("the sheet") { main.screen()!!.childFragmentManager.fragments.firstOrNull { it is FopConfigToolBottomSheetFragment } }
        // The sample card's product name being drawn shows that the sheet has mapped and drawn its
        // sample product.
        app.await("the sample card") { drawnNode { it.text() == "Alpro Long Life Soya Unsweetened Milk Alternative" } }
        // Taps the drawn node whose text is the verification action's name.
        main.tap(drawnNode { it.text() == "performAlcoholAgeVerification" })
        // This result text is the only check that the verification ran and succeeded.
        app.await("the verification") { drawnNode { it.text() == "PerformAlcoholAgeVerification Succeeded!" } }
    }
}
