package com.renmero.mobile.android.feature.missingitems

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.missingitems.ui.MissingItemsFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.time.ZonedDateTime
import localserver.ShopState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The missing items as their user reaches them: adding a shopping list to the basket while one of its products is at
 * the shop's maximum in the basket opens the missing items page on that product, with the count added; continuing
 * opens the basket.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class MissingItemsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aListsProductAtTheMaximumIsShownMissingAndContinuingOpensTheBasket() {
        app.server.state.config["MaxQuantityPerProduct"] = "1"
        app.server.state.basket["p-1004"] = 1
        app.server.state.shoppingLists += ShopState.ShoppingList("list-1", "Weekly shop", mutableListOf("p-1004", "p-1001"), ZonedDateTime.now())
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.FAVORITES)
        app.await("the favourites page") { main.screen() as? FavoritesContainerFragment }
        main.tap(app.await("the shopping lists tab") { drawnNode { it.text() == "favorites_tab_shopping_lists" } })
        main.tap(app.await("the stand-in's list") { drawnNode { it.text() == "Weekly shop" } })
        main.tap(app.await("add all to the basket") { drawnNode { it.tag() == "shopping_list_detail_add_all_button" } })
        app.await("the apples in the stand-in's basket") { app.server.state.basket["p-1001"] }
        app.await("the missing items page") { main.screen() as? MissingItemsFragment }
        app.await("the added count") { drawnNode { it.text() == "missingItemsMessage 1 2" } }
        app.await("the missing bread") { drawnNode { it.tag() == "0_missing_items" } }
        main.tap(app.await("continue") { drawnNode { it.tag() == "continue_button" } })
        val basket = app.follow() as MainActivity
        app.await("the basket") { basket.screen() as? BasketFragment }
    }
}
