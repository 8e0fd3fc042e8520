/*
 * Runs the whole app under Robolectric against the local server held by StartedApp, signed in, and
 * walks the favourites shopping-lists flow by tapping drawn Compose nodes. Each step waits through
 * app.await until its lambda returns non-null, so the steps run strictly in order and each names
 * what it waits for. Effects on the server are checked in app.server.state.shoppingLists. The list
 * is seeded there before start and awaited there after each rename, delete and create.
 */
package com.renmero.mobile.android.feature.shoppinglists

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.favorites.container.FavoritesContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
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
 * The shopping lists as their user reaches them, the favourites page's shopping lists tab: it lists the stand-in's list,
 * the list opens on its products, and back on the lists its actions sheet renames it (the name trimmed) and deletes it on
 * the stand-in once the dialog is confirmed; the create button then saves a new list there.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ShoppingListsJobTest {

    /**
     * A rule, so the server state can be seeded before app.start() is called inside the test.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theShoppingListsTabListsTheListsWhichOpenAreRenamedDeletedAndCreated() {
        // Seeded before app.start(), so the lists tab finds this list on its first load.
        app.server.state.shoppingLists += ShopState.ShoppingList("list-1", "Weekly shop", mutableListOf("p-1004"), ZonedDateTime.now())
        val main = app.start()
        // The home screen must be showing before the bottom bar is tapped.
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.FAVORITES)
        app.await("the favourites page") { main.screen() as? FavoritesContainerFragment }
        main.tap(app.await("the shopping lists tab") { drawnNode { it.text() == "favorites_tab_shopping_lists" } })
        main.tap(app.await("the stand-in's list") { drawnNode { it.text() == "Weekly shop" } })
        app.await("the list's product") { drawnNode { it.text() == "White bread, 800 g" } }
        // Back from the list's products returns to the lists, where the more-options button is
        // looked for next.
        main.onBackPressedDispatcher.onBackPressed()
        val lists = app.server.state.shoppingLists
        main.tap(app.await("the list's more options") { moreOptions() })
        main.tap(app.await("the actions sheet's edit") { drawnNode { it.text() == "general_edit" } })
        // Leading and trailing spaces are typed on purpose; the await below expects the server to
        // hold the trimmed name.
        nameAndSave(main, " Big shop ")
        // singleOrNull also requires exactly one list on the server, so a duplicate list keeps the
        // await waiting.
        app.await("the list renamed on the stand-in") { lists.singleOrNull { it.name == "Big shop" } }
        app.await("the renamed list") { drawnNode { it.text() == "Big shop" } }
        main.tap(app.await("the list's more options") { moreOptions() })
        main.tap(app.await("the actions sheet's delete") { drawnNode { it.text() == "general_delete" } })
        // The dialog's delete button is found by its test tag, not by text.
        main.tap(app.await("the dialog's delete") { drawnNode { it.tag() == "delete_shopping_list_delete" } })
        // takeIf yields the list only once it is empty; null keeps the await polling.
        app.await("the list deleted on the stand-in") { lists.takeIf { it.isEmpty() } }
        main.tap(app.await("the create button") { drawnNode { it.text() == "shopping_lists_create_button" } })
        nameAndSave(main, "Party")
        // The lists were emptied by the delete, so singleOrNull finds just the newly created list.
        app.await("the new list on the stand-in") { lists.singleOrNull { it.name == "Party" } }
    }

    /**
     * Matches a node whose content-description list is exactly the single string "more_options".
     */
    private fun moreOptions() = drawnNode { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("more_options") }

    /** Types [name] into the list name dialog and saves it. */
    private fun nameAndSave(main: MainActivity, name: String) {
        // Sets the text through the field's SetText semantics action instead of typing it;
        // config[...] throws if the node has no such action, and !! fails if the action is null.
        app.await("the list's name field") { drawnNode { it.tag() == "EditCreateListNameInput" } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        // The save button is found by its test tag.
        main.tap(app.await("the dialog's save") { drawnNode { it.tag() == "EditCreateListApplyButton" } })
    }
}
