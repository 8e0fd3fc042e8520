package com.renmero.mobile.android.feature.home.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.ResourceIds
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
 * The home page as a signed-in customer opens the app (the stand-in's dds_plus flag on): the welcome message greets the
 * stand-in's customer by forename once the start's user sync stores it; choosing a proposition in the mini delivery
 * destination selector applies it to the stand-in's basket; with products in the basket (and dds_basket_change_modal on) it
 * first shows them in the basket change sheet, whose confirmation moves the basket to the proposition's region.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class HomeSignedInJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun choosingAPropositionOnTheHomePageAppliesItToTheBasket() {
        app.server.state.features += "dds_plus"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        val welcome = main.getString(ResourceIds.homeWelcomeMessage, app.server.state.customer.firstName)
        app.await("the welcome message") { drawnNode { it.tag() == "home_welcome_message" && it.text() == welcome } }
        val proposition = app.await("the fast delivery proposition") { drawnNode { node -> node.described("Fast delivery") } }
        val before = app.server.received.size
        main.tap(proposition)

        app.await("the proposition applied to the basket") { app.server.received.drop(before).firstOrNull { it.method == "POST" && it.path.endsWith("v1/cart/sessions/proposition") } }
    }

    @Test
    fun choosingAnotherPropositionForABasketAsksFirstWithTheBasketChangeSheet() {
        app.server.state.features += listOf("dds_plus", "dds_basket_change_modal")
        app.server.state.basket["p-1004"] = 1
        app.server.state.basket["p-1001"] = 2
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(app.await("the fast delivery proposition") { drawnNode { node -> node.described("Fast delivery") } })

        // The sheet lists the basket's products, counted by quantity, once their section opens.
        main.tap(app.await("the sheet's products") { drawnNode { it.text() == "basket_change_section_title orderItemsCount 3" } })
        app.await("the bread") { drawnNode { it.text() == "orderItemTitle 1 White bread, 800 g" } }
        app.await("the apples") { drawnNode { it.text() == "orderItemTitle 2 Apples, loose, per kg" } }
        assertEquals("1", app.server.state.region?.regionId)
        main.tap(drawnNode { it.text() == "basket_change_title_unchanged" })
        app.await("the basket moved to the fast delivery's region") { app.server.state.region?.regionId?.takeIf { it == "2" } }
        app.await("the sheet to close") { true.takeIf { drawnNode { it.text() == "basket_change_title_unchanged" } == null } }
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.described(text: String) =
        config.getOrNull(SemanticsProperties.ContentDescription)?.any { text in it } == true
}
