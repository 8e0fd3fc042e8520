/*
 * Opens a signed-in app with the regulars flag on and one regular in the server state, goes from
 * home to the favourites page's regulars tab, checks the regular product is drawn there, and opens
 * learn more. Each await names its target and yields what the next tap needs, so a step that never
 * appears fails under its own name.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The regulars as their user reaches them, the favourites page's regulars tab (listed while the regulars flag is on):
 * it lists the stand-in's regular product, and learn more opens the how-regulars-work sheet.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class RegularsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theRegularsTabListsTheRegularsAndLearnMoreOpensHowTheyWork() {
        app.server.state.features += "regulars"
        // p-1008 becomes a WEEKLY regular with 2 before start, and the tab is expected to draw it
        // under the name awaited below.
        app.server.state.regulars["p-1008"] = "WEEKLY" to 2
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.FAVORITES)
        app.await("the favourites page") { main.screen() as? FavoritesContainerFragment }
        // The tab is found by its drawn text favorites_tab_regulars.
        main.tap(app.await("the regulars tab") { drawnNode { it.text() == "favorites_tab_regulars" } })
        app.await("the regular product") { drawnNode { it.text() == "Mature cheddar, 400 g" } }
        main.tap(app.await("learn more") { drawnNode { it.tag() == "regulars_learn_more" } })
        // The sheet counts as open once the text heading is drawn.
        app.await("how regulars work") { drawnNode { it.text() == "heading" } }
    }
}
