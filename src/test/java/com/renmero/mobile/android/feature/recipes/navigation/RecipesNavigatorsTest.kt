/*
 * The opened function builds a NavHostController on the main navigation graph, attaches it to a
 * host fragment's view and lets a navigator act on the route built from that fragment. It then
 * reads the recipes host's start destination back from the current back stack entry's arguments.
 * The test compares each navigator's result with the RecipesDestinations value it should produce,
 * including ids, search values and event ids, which are carried as strings.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.common.navigation.Navigator.Route
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.RecipesNavHostFragmentArgs
import com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.ShopForIngredientsParams
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.hostFragment
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The recipes navigators open the recipes host in the main graph on the screen their route names, its ids carried over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipesNavigatorsTest {

    /** The recipes screen that [navigator] opens for the route built on a main-graph screen. */
    private fun opened(navigator: com.renmero.mobile.android.core.common.navigation.Navigator, route: (HostFragment) -> Route): RecipesDestinations {
        // A new host fragment and controller are made on every call, so no route inherits the back
        // stack of an earlier one.
        val from = hostFragment()
        val nav = NavHostController(from.requireContext()).apply {
            // Navigators for screens and dialogs are added before setGraph, since the Navigation
            // library needs a navigator for every destination type in the graph when the graph is
            // set.
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            // Attaching the controller to the fragment's view lets code that looks up a
            // NavController from that view find this one.
            Navigation.setViewNavController(from.requireView(), this)
        }
        navigator.navigate(route(from))
        // Every route must land on the recipes layout; the !! fails the test if nothing was
        // opened.
        assertEquals(R.id.recipeLayoutId, nav.currentDestination!!.id)
        // Missing arguments fail here with a null pointer error rather than a mismatched
        // destination.
        return RecipesNavHostFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).startDestination
    }

    @Test
    fun eachRouteOpensItsRecipesScreen() {
        // The helper's MainNavigator comes from fake(); each result is read only from the nav
        // controller.
        val helper = RecipesNavigationHelper(fake())
        val event = UUID.randomUUID()

        assertEquals(RecipesDestinations.AllCollections, opened(AllRecipeCollectionsNavigator(helper)) { AllRecipeCollectionsParams(it) })
        assertEquals(RecipesDestinations.SavedRecipes, opened(SavedRecipesNavigator(helper)) { SavedRecipesParams(it) })
        // The event UUID reaches the destination as its string form.
        assertEquals(
            RecipesDestinations.RecipeDetails("r1", null, event.toString()),
            opened(RecipeToRecipeDetailsNavigator(helper)) { RecipeDetailsParams(it, "r1", null, event) },
        )
        // Without an event id, the destination's third value is null.
        assertEquals(RecipesDestinations.RecipeDetails("r2", null, null), opened(RecipeToRecipeDetailsNavigator(helper)) { RecipeDetailsParams(it, "r2") })
        assertEquals(
            RecipesDestinations.CollectionDetails("c1", event.toString()),
            opened(RecipesCollectionNavigator(helper)) { RecipeCollectionDetailsParams(it, "c1", event) },
        )
        // Both search values are carried through unchanged.
        assertEquals(
            RecipesDestinations.SearchResults("pasta", "typed"),
            opened(RecipeSearchResultsNavigator(helper)) { RecipeSearchResultsParams(it, "pasta", "typed") },
        )
        assertEquals(RecipesDestinations.ShopForIngredients("r3"), opened(ShopForIngredientsNavigator(helper)) { ShopForIngredientsParams(it, "r3") })
    }
}
