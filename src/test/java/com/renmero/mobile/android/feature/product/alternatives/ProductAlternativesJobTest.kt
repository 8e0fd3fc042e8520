package com.renmero.mobile.android.feature.product.alternatives

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags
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
 * Alternatives as their user reaches them: the cheddar out of stock at the stand-in, its card on the browse tab's
 * Dairy and eggs page offers alternatives; the sheet shows the other products of its category as cards, and a card's add
 * puts its product in the stand-in's basket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ProductAlternativesJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun anOutOfStockCardOpensTheOtherProductsOfItsCategory() {
        app.server.state.unavailable += "p-1008"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("Dairy and eggs") { drawnNode { it.text() == "Dairy and eggs" } })
        // Dairy and eggs' own "all" row: Fresh food's can still be drawn just after the tap, and a tap on it is lost.
        val allDairy = main.getString(R.string.res_allProductsCategoryGridTitle, "Dairy and eggs")
        main.tap(app.await("all of Dairy and eggs") { drawnNode { it.text() == allDairy } })
        app.await("the items page") { main.screen() as? BrowseItemsFragment }
        main.tap(app.await("the cheddar's alternatives") { drawnNode { it.tag() == "product_card_show_alternatives_button" } })

        val card = { i: Int -> ProductCardTags.INSTANCE.productCardTag("product_alternatives_bottom_sheet", "_$i") }
        app.await("the butter first among the alternatives") { drawnNode { it.text() == "Salted butter, 250 g" && it.inside(card(0)) } }
        app.await("the milk next") { drawnNode { it.text() == "Semi-skimmed milk, 2 litres" && it.inside(card(1)) } }

        val add = main.getString(ResourceIds.addProductAction)
        drawnNode { it.inside(card(0)) && it.config.getOrNull(SemanticsActions.CustomActions)?.any { a -> a.label == add } == true }!!
            .config[SemanticsActions.CustomActions].first { it.label == add }.action()
        app.await("the butter in the stand-in's basket") { app.server.state.basket["p-1005"] }
    }

    private fun SemanticsNode.inside(tag: String): Boolean = generateSequence(this) { it.parent }.any { it.tag() == tag }
}
