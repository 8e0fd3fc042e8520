package com.renmero.mobile.android.feature.product.details

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Product details as their user reaches them: a product's card on the browse tab's list opens its page with its name
 * and price; its add button puts one in the stand-in's basket, and its similar products carousel shows the other
 * products of its category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ProductDetailsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aProductsCardOpensItsDetailsWhoseAddPutsItInTheBasketAndWhichShowSimilarProducts() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        // Taps the row tagged BrowseCategories_AllCategories to list every product in Fresh food.
        main.tap(app.await("all of Fresh food") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        main.tap(app.await("the apples' card") { drawnNode { it.text() == "Apples, loose, per kg" } })

        // app.follow returns the activity the tap started, which the cast expects to be a
        // MainActivity.
        val details = app.follow() as MainActivity
        app.await("the product details") { details.screen() as? ProductDetailsFragment }
        // A substring check, so the price can sit inside longer text.
        app.await("the apples' price") { drawnNode { "£2.10" in it.text() } }
        // The !! fails at once, without waiting, if the name is missing after the price has been
        // drawn.
        drawnNode { it.text() == "Apples, loose, per kg" }!!
        details.tap(app.await("the add button") { drawnNode { it.tag() == "product_details_quick_add_button" } })
        // takeIf keeps the wait going until the count is exactly 1, not merely present.
        app.await("the apples in the stand-in's basket") { app.server.state.basket["p-1001"]?.takeIf { it == 1 } }
        // The whole basket must hold exactly one apple and no other product.
        assertEquals(mapOf("p-1001" to 1), app.server.state.basket)
        // Further down, the similar products carousel shows the other products of its category.
        app.await("the similar bananas") {
            // In each round, if the bananas are not drawn, the test scrolls once and yields null,
            // so await tries again after the scroll.
            drawnNode { it.text() == "Bananas, bunch of 5" } ?: null.also {
                // A node with both ScrollBy and a vertical scroll range is a vertical scroller;
                // the first one found is scrolled down by 600.
                drawnNode { SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
            }
        }
    }
}
