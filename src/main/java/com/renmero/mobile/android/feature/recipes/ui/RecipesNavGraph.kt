/*
 * Hosts the recipes feature's navigation, where one nav controller backed by a bottom-sheet
 * navigator drives both full-screen destinations and one sheet destination. The composable builds
 * the sheet navigator first, then wraps the NavHost in the sheet layout that draws sheet
 * destinations, and registers each screen against its typed route. Every screen receives the
 * controller's navigate function, and most also get a lambda that finds the Fragment hosting this
 * view when called. All full-screen changes share one slide animation whose length comes from an
 * integer resource.
 */
package com.renmero.mobile.android.feature.recipes.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.integerResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.core.IntegerIds
import com.renmero.mobile.android.feature.recipes.ui.allcollections.RecipesCollectionsScreen
import com.renmero.mobile.android.feature.recipes.ui.collections.RecipeCollectionDetailsScreen
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsScreen
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageScreen
import com.renmero.mobile.android.feature.recipes.ui.savedrecipes.SavedRecipesScreen
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsScreen
import com.renmero.mobile.android.feature.recipes.ui.searchentry.RecipeSearchSuggestionsScreen
import com.renmero.mobile.android.feature.recipes.ui.searchresults.RecipeSearchResultsScreen
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import com.stefanoq21.material3.navigation.bottomSheet
import com.stefanoq21.material3.navigation.rememberBottomSheetNavigator
import kotlin.reflect.typeOf

@Composable
fun RecipesNavGraph(
    startDestination: RecipesDestinations,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Sheets open fully expanded, and any requested move to Hidden that goes through
    // confirmValueChange is refused, so the sheet cannot be dismissed that way.
    val bottomSheetNavigator = rememberBottomSheetNavigator(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden },
    )
    // The controller must be created with the sheet navigator so that bottomSheet destinations
    // below are shown in ModalBottomSheetLayout rather than in the NavHost.
    val navController = rememberNavController(bottomSheetNavigator)
    val duration = integerResource(id = IntegerIds.ANIM_DURATION_MEDIUM)
    val view = LocalView.current
    // The lookup is deferred until a screen calls it, and findFragment throws
    // IllegalStateException if the view is not inside a Fragment.
    val resolveFragment = { FragmentManager.findFragment<Fragment>(view) }

    ModalBottomSheetLayout(
        bottomSheetNavigator,
        modifier = modifier,
        containerColor = SaltTheme.colors.globalWhite,
        dragHandle = null,
    ) {
        // Forward navigation slides toward the start edge and back navigation toward the end edge,
        // all over the same resource duration.
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
            enterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(duration))
            },
            exitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(duration))
            },
            popEnterTransition = {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(duration))
            },
            popExitTransition = {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(duration))
            },
        ) {
            composable<RecipesDestinations.Home> {
                RecipesHomePageScreen(navigateTo = navController::navigate, resolveFragment = resolveFragment)
            }
            composable<RecipesDestinations.AllCollections> {
                RecipesCollectionsScreen(navigateTo = navController::navigate, resolveFragment = resolveFragment)
            }
            composable<RecipesDestinations.CollectionDetails> {
                RecipeCollectionDetailsScreen(navigateTo = navController::navigate, resolveFragment = resolveFragment)
            }
            // Type-safe routes need a NavType for each custom argument type, so without this entry
            // the RecipeDetails route with its nullable RecipeCollection argument cannot be
            // serialized.
            composable<RecipesDestinations.RecipeDetails>(
                typeMap = mapOf(typeOf<RecipeCollection?>() to RecipeNavType),
            ) {
                RecipeDetailsScreen(resolveFragment = resolveFragment, navigateTo = navController::navigate)
            }
            composable<RecipesDestinations.ShopForIngredients> {
                ShopForIngredientsScreen(onNavigate = navController::navigate, resolveFragment = resolveFragment)
            }
            composable<RecipesDestinations.SavedRecipes> {
                SavedRecipesScreen(resolveFragment = resolveFragment, navigateTo = navController::navigate)
            }
            composable<RecipesDestinations.SearchResults> {
                // This is the only screen given no Fragment lookup.
                RecipeSearchResultsScreen(navigateTo = navController::navigate)
            }
            // Search suggestions are shown as a modal bottom sheet rather than a full screen.
            bottomSheet<RecipesDestinations.SearchSuggestions> {
                // Rendered inside ModalBottomSheetLayout with no drag handle and a white
                // container, as set on the layout above.
                RecipeSearchSuggestionsScreen(resolveFragment = resolveFragment)
            }
        }
    }
}
