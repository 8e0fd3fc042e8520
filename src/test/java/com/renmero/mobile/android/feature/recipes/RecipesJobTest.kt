package com.renmero.mobile.android.feature.recipes

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.recipes.ui.RecipesNavHostFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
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
 * stand-in's collections; a collection opens the recipes screen on its recipes, a recipe there opens its details with
 * its ingredients, and saving it saves it on the stand-in. The browse screen's recipes tab opens the recipe search, whose
 * searched term shows the stand-in's recipes that match it.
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
        main.touch(seen("the stand-in's recipe collection") { it.text() == "Quick meals" })
        app.await("the recipes screen") { main.screen() as? RecipesNavHostFragment }

        main.touch(seen("the collection's recipe") { it.text() == "Tomato pasta" })
        seen("its ingredients") { it.text() == "200 g penne pasta" }
        main.tap(seen("its save button") { it.config.getOrNull(SemanticsProperties.TestTag) == "save-recipe" })
        app.await("the recipe saved on the stand-in") { app.server.state.savedRecipeIds.takeIf { "r-1" in it } }
        assertEquals(listOf("v1/recipes/r-1/save"), app.server.received.filter { it.method == "PUT" }.map { it.path })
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
