package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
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
 * The delivery destination selector sheet as the app opens it over the screen (the dds_a and dds_plus flags on): the
 * first item put in a basket without a destination (a customer with no saved address) brings it up with the stand-in's propositions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class PropositionSelectorJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    private fun described(part: String) = drawnNodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { part in it } == true }

    @Test
    fun aFirstItemBringsUpTheSelectorWithTheStandInsPropositions() {
        app.server.state.features += listOf("dds_a", "dds_plus")
        // A customer with no saved address: the basket has no destination; the map's default position is the stores' town.
        app.server.state.addresses.clear()
        app.server.state.config += mapOf("MapDefaultLat" to "51.50", "MapDefaultLong" to "-0.12")
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        main.tap(app.await("the apples' card") { drawnNode { it.text() == "Apples, loose, per kg" } })
        val details = app.follow() as MainActivity
        details.tap(app.await("the add button") { drawnNode { it.tag() == "product_details_quick_add_button" } })
        app.await("the sheet's propositions") { described("Fast delivery") }
        checkNotNull(described("Scheduled delivery"))
    }
}
