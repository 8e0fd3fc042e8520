/*
 * Walks a signed-in app from home through browse to the apples' product page and adds them to
 * regulars through the list sheet, then waits for the server state to record the regular. Each
 * app.await names what it waits for and yields the screen or node the next tap needs, so the steps
 * run strictly in order and a missing screen fails at the named step.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars

import androidx.test.ext.junit.runners.AndroidJUnit4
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Add to regulars as its user reaches it, with regulars on: the product page's list button opens the product's lists
 * sheet, whose regulars row opens the add-to-regulars page on the product; its add button makes the product a regular
 * on the stand-in.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class AddToRegularsJobTest {

    /**
     * The rule starts each test signed in and exposes the server whose state the test edits and
     * checks.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theSheetsRegularsRowMakesTheProductARegular() {
        // The regulars flag goes into the server state before start, so the app never runs without
        // it.
        app.server.state.features += "regulars"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Categories are matched by their drawn text, while All categories below is found by its
        // test tag.
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        main.tap(app.await("the apples' card") { drawnNode { it.text() == "Apples, loose, per kg" } })
        // Tapping the card opens another activity; follow() yields it, the cast requires it to be
        // a MainActivity, and its screen is then awaited as the product details.
        val details = app.follow() as MainActivity
        app.await("the product details") { details.screen() as? ProductDetailsFragment }

        details.tap(app.await("the list button") { drawnNode { it.tag() == "product_details_list" } })
        // The sheet's row is found by the drawn text regulars_list_name.
        details.tap(app.await("the sheet's regulars row") { drawnNode { it.text() == "regulars_list_name" } })
        details.tap(app.await("the add button") { drawnNode { it.tag() == "AddToRegulars_Add" } })
        // The add is awaited rather than asserted at once: the test passes as soon as the server's
        // regulars hold an entry for p-1001.
        app.await("the apples a regular on the stand-in") { app.server.state.regulars["p-1001"] }
    }
}
