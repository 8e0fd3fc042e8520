/*
 * Seeds the test server's state before the app starts. It turns on the recommend feature, fills a
 * basket with p-1001 and p-1010 and places an order from it, so the two products share an order.
 * The app then starts signed in. The test walks from home to browse, then to Fresh food and all
 * its products, adds the first card's product and opens the recommendation sheet, expecting the
 * other ordered product there.
 */
package com.renmero.mobile.android.feature.product.recommend

import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Recommended products as their user meets them, signed in with the feature on: a product added from the browse tab's
 * list brings up the recommend button, which opens the sheet of the products once ordered together with it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class RecommendedProductsJobTest {

    /**
     * signedIn = true starts the app with a signed-in customer, and the seeded order is placed for
     * that customer.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aProductAddedFromBrowseRecommendsWhatWasOrderedWithIt() {
        // All seeding below happens before app.start.
        val state = app.server.state
        state.features += "recommend_related_products"
        // Quantity 1 of each product goes into the basket that the order is placed from.
        state.basket["p-1001"] = 1
        state.basket["p-1010"] = 1
        // The order takes the first slot's id, so at least one slot must exist.
        state.placeOrder(state.slots.first().id) // apples once ordered with penne pasta (not in Fresh food)
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Each tap waits for its target first: await returns the node it found, and tap takes that
        // node.
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food's products") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        // Every card's add button has the same tag, so the button wanted is the one whose centre
        // lies inside the first card's bounds.
        main.tap(app.await("the apples' add") {
            // bounds is null until the first card is drawn, and then no button matches.
            val bounds = drawnNode { it.tag() == "product_card_0" }?.boundsInWindow
            drawnNode { it.tag() == "counter_add_button" && bounds?.contains(it.boundsInWindow.center) == true }
        })
        // The recommend button only needs to appear after the add. It is found by its tag.
        main.tap(app.await("the recommend button") { drawnNode { it.tag() == "recommend_product_button" } })
        // The penne's name can only be drawn by the recommendation sheet, because the browsed
        // category does not list it.
        app.await("the sheet's recommendation") { drawnNode { it.text() == "Penne pasta, 500 g" } }
    }
}
