/*
 * Runs the whole app, signed in, with quick add switched on and one order already placed, and
 * drives the browse screens by tapping drawn nodes. It then watches the placed order on the server
 * side. Each step waits through app.await until its block gives a value: a screen, a node or a
 * line quantity. Because of this, the taps and checks happen strictly one after another.
 */
package com.renmero.mobile.android.feature.quickadd

import androidx.test.ext.junit.runners.AndroidJUnit4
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Quick add as its user reaches it, with quick add on and an order placed: a product card's quick add button on the browse
 * list opens the quick add sheet, which adds the product to the stand-in's order; its counter takes it to two.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class QuickAddJobTest {

    /**
     * The rule starts the app with a signed-in user, and tests reach its server state through
     * `app.server`.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aCardsQuickAddAddsTheProductToThePlacedOrder() {
        // The feature is added before app.start(), so it is present from launch.
        app.server.state.features += "quick_add"
        // The basket holds p-1004 when the order is placed in the first slot. The returned order
        // is the one whose lines are checked later.
        val order = app.server.state.run { basket["p-1004"] = 1; placeOrder(slots.first().id) }
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Path to the product card: the Fresh food category, then its all-categories list.
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        main.tap(app.await("the apples' quick add") { drawnNode { it.tag() == "product_card_quick_add_button" } })

        // takeIf gives null for any other quantity, so the wait lasts until the order's p-1001
        // line reads exactly 1.
        app.await("the apples in the stand-in's order") { order.lines["p-1001"]?.takeIf { it == 1 } }
        app.await("the sheet's quantity") { drawnNode { it.tag() == "counter_current_quantity" && it.text() == "1" } }
        // One tap on the increase button must take the same order line from 1 to 2.
        main.tap(app.await("the sheet's increase") { drawnNode { it.tag() == "counter_increase_button_default" } })
        app.await("two apples in the stand-in's order") { order.lines["p-1001"]?.takeIf { it == 2 } }
    }
}
