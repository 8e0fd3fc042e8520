/*
 * Drives the signed-in app from home through browse to one product page, then uses that product's
 * list sheet and checks the results in the server state the app talks to. The shoppingLists
 * collection of app.server.state is seeded before the app starts and read back afterwards. Each
 * step waits with app.await, either for a drawn node or for a condition on that collection. Taps
 * must follow in this order, because each node is only awaited after the screen before it has
 * appeared.
 */
package com.renmero.mobile.android.feature.shoppinglists

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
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
import java.time.ZonedDateTime
import localserver.ShopState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A product's shopping lists sheet as its user reaches it, the product page's list button: the sheet lists the stand-in's
 * list, and tapping it adds the product to it on the stand-in; its create button opens the new-list dialog, which saves
 * the typed name, trimmed, as a list on the stand-in.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ShoppingListsProductSheetJobTest {

    /**
     * The rule owns the started app and its server; signedIn = true starts it with a signed-in
     * session, and app.start and app.follow return its activities.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theProductPagesListButtonAddsTheProductToAListAndCreatesOne() {
        // This is the server's live mutable list. It is seeded here, before start, so the sheet
        // can load the entry, and it is read again later to see the server-side writes.
        val lists = app.server.state.shoppingLists
        lists += ShopState.ShoppingList("list-1", "Weekly shop", mutableListOf(), ZonedDateTime.now())
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        main.tap(app.await("Fresh food") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        main.tap(app.await("the apples' card") { drawnNode { it.text() == "Apples, loose, per kg" } })
        // Tapping the card opens a further activity, which app.follow returns; every later tap
        // goes through details, not main.
        val details = app.follow() as MainActivity
        app.await("the product details") { details.screen() as? ProductDetailsFragment }

        details.tap(app.await("the list button") { drawnNode { it.tag() == "product_details_list" } })
        details.tap(app.await("the sheet's list") { drawnNode { it.text() == "Weekly shop" } })
        // takeIf yields null unless the first list holds exactly ["p-1001"], so the await keeps
        // retrying until the add has reached the server.
        app.await("the apples on the stand-in's list") { lists[0].productIds.takeIf { it == listOf("p-1001") } }

        // The create button is found by its drawn text "shopping_lists_create_button" rather than
        // by a tag.
        details.tap(app.await("the sheet's create button") { drawnNode { it.text() == "shopping_lists_create_button" } })
        val name = app.await("the new list's name") { drawnNode { it.tag() == "EditCreateListNameInput" } }
        // The text is set through the field's SetText semantics action instead of typed keys; the
        // padding in "  Party " checks that the dialog trims the name before saving.
        name.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("  Party "))
        details.tap(app.await("the dialog's save") { drawnNode { it.tag() == "EditCreateListApplyButton" } })
        // This only passes once a list named exactly "Party" exists, so an untrimmed save would
        // leave the wait unmet.
        app.await("the new list on the stand-in") { lists.firstOrNull { it.name == "Party" } }
    }
}
