package com.renmero.mobile.android.feature.recipes

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.recipes.ui.RecipesNavHostFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.text
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Recipes as their user reaches them, signed in with the recipes feature on: the home screen's recipe carousel shows the
 * stand-in's collections, and seeing them opens nothing; a tapped collection opens the recipes screen on its recipes, a recipe there opens its details with
 * its ingredients, and saving it saves it on the stand-in; its shop-for-ingredients button opens the ingredients' products, whose
 * add puts one in the basket. The saved recipes link lists a saved recipe, which opens its details; the all collections link
 * lists the collections, which open their recipes. The browse screen's recipes tab opens the recipe search, whose searched
 * term shows the stand-in's recipes that match it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class RecipesJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aCollectionOnTheHomeScreenOpensItsRecipeWhichIsSavedOnTheStandIn() {
        app.server.state.features += "recipes"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        seen("the stand-in's recipe collection") { it.text() == "Quick meals" }
        // A second of frames, each window drawn as on a device, with the cards in sight: seeing a card opens nothing.
        var frames = 0
        app.await("a second of frames") { drawnNodes(); Unit.takeIf { ++frames == 60 } }
        assertEquals(HomeComposeFragment::class.java, main.screen()?.javaClass)
        main.touch(seen("the stand-in's recipe collection") { it.text() == "Quick meals" })
        app.await("the recipes screen") { main.screen() as? RecipesNavHostFragment }

        main.touch(seen("the collection's recipe") { it.text() == "Tomato pasta" })
        seen("its ingredients") { it.text() == "200 g penne pasta" }
        main.tap(seen("its save button") { it.config.getOrNull(SemanticsProperties.TestTag) == "save-recipe" })
        app.await("the recipe saved on the stand-in") { app.server.state.savedRecipeIds.takeIf { "r-1" in it } }
        assertEquals(listOf("v1/recipes/r-1/save"), app.server.received.filter { it.method == "PUT" }.map { it.path })

        // Shop for ingredients: the first ingredient's catalogue product shows as a card, whose add puts it in the basket.
        main.tap(seen("its shop-for-ingredients button") { it.tag() == "recipe-details-shop-for-ingredients" })
        // The page counts its view (the id a basket change carries) once its slide-in ends and the details have left.
        app.await("the details to leave") { Unit.takeIf { drawnNode { it.tag() == "save-recipe" } == null } }
        val add = main.getString(ResourceIds.addProductAction)
        seen("the pasta's card") { it.text() == "Penne pasta, 500 g" }
        seen("a card's add") { it.config.getOrNull(SemanticsActions.CustomActions)?.any { a -> a.label == add } == true }
            .config[SemanticsActions.CustomActions].first { it.label == add }.action()
        app.await("the pasta in the stand-in's basket") { app.server.state.basket["p-1010"] }
    }

    @Test
    fun theSavedRecipesLinkListsTheSavedRecipeWhichOpensItsDetails() {
        app.server.state.savedRecipeIds += "r-2"
        val main = openLink(R.string.recipes_deeplink_saved_recipes_path)
        main.touch(seen("the saved recipe") { it.text() == "Cheese on toast" })
        seen("its ingredients") { it.text() == "60 g mature cheddar" }
    }

    @Test
    fun theAllCollectionsLinkListsTheCollectionsWhichOpenTheirRecipes() {
        val main = openLink(R.string.recipes_deeplink_all_collections_path)
        main.tap(seen("the second collection") { it.tag() == "recipes-collections-collection-item-1" })
        seen("its recipe") { it.text() == "Apple and banana smoothie" }
    }

    /** Starts the app and opens the recipes link of [path] as a link handed to the app from outside (its link activity). */
    private fun openLink(path: Int): MainActivity {
        app.server.state.features += "recipes"
        val main = app.start()
        val link = Uri.Builder().scheme(main.getString(ResourceIds.primaryScheme)).authority(main.getString(ResourceIds.primaryHost))
            .path(main.getString(path)).build()
        app.open(Intent(Intent.ACTION_VIEW, link).setClassName(main, UriInterceptorActivity::class.java.name))
        val shown = app.follow() as MainActivity
        app.await("the recipes screen") { shown.screen() as? RecipesNavHostFragment }
        return shown
    }

    @Test
    fun aTermSearchedFromTheRecipesTabShowsTheRecipesThatMatchIt() {
        app.server.state.features += "recipes"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        main.tap(seen("the recipes tab") { it.text() == main.getString(R.string.browse_tab_recipes) })
        main.tap(seen("the recipe search") { it.text() == main.getString(R.string.searchHint) })
        // The search entry sheet's field, in the last window drawn.
        val field = { drawnNodes().lastOrNull { SemanticsActions.SetText in it.config } }
        app.await("the search entry", field).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("cheddar"))
        app.await("the typed term") { field()?.takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "cheddar" } }
            .config[SemanticsActions.OnImeAction].action!!.invoke()
        app.await("the search results") { main.screen() as? RecipesNavHostFragment }
        seen("the matching recipe") { it.text() == "Cheese on toast" }
        assertNull(drawnNode { it.text() == "Tomato pasta" })
        assertEquals(listOf("cheddar"), app.server.received.filter { it.path == "v1/recipes/search" }.map { it.query["searchTerm"] })
    }

    /** Touches [node]'s middle as a finger would (the recipe cards take touches, not a click action). */
    private fun Activity.touch(node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0).also { window.decorView.dispatchTouchEvent(it) }.recycle()
            app.await("the touch") { Unit }
        }
    }

    /** The first element of the app's drawn windows that [which] picks. */
    private fun seen(what: String, which: (SemanticsNode) -> Boolean) = app.await(what) { drawnNode(which) }
}
