/*
 * Adds "loyalty" to the local server's feature set before opening settings as a signed-in user. It
 * then taps the More page's loyalty entry and waits for LoyaltyPointsFragment to become the screen
 * with its title drawn.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.settings.ui.openSettings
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
 * Loyalty points as a signed-in member reaches them (the stand-in's loyalty flag on, its scheme registered): the More
 * page's loyalty entry, titled with the stand-in's points balance, opens the loyalty points page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class LoyaltyPointsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theMorePageEntryOpensTheLoyaltyPoints() {
        app.server.state.features += "loyalty"
        val main = openSettings(app)
        // With an empty argument only the title's fixed text is left, so startsWith matches
        // whatever value fills the argument, provided the argument comes at the end of the string.
        val title = main.getString(ResourceIds.loyaltyUnitsTitle, "")
        // app.await returns the matched node, which is then tapped.
        main.tap(app.await("the loyalty entry") { drawnNode { it.text().startsWith(title) } })
        app.await("the loyalty points page") { main.screen() as? LoyaltyPointsFragment }
        // The page counts as shown once a node's text equals the loyalty points title exactly.
        app.await("the points title") { drawnNode { it.text() == main.getString(ResourceIds.loyalty_points_title) } }
    }
}
