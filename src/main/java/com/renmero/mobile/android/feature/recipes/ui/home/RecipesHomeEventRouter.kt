package com.renmero.mobile.android.feature.recipes.ui.home

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.recipes.navigation.AllRecipeCollectionsParams
import com.renmero.mobile.android.feature.recipes.navigation.SavedRecipesParams
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomeViewModel.NavigationEvent
import com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import java.util.UUID

fun routeEvent(event: NavigationEvent, resolveFragment: () -> Fragment, navigate: (Navigator.Route) -> Unit) {
    // Resolved before dispatch, so resolveFragment runs even for the search event, which then
    // throws.
    val fragment = resolveFragment()
    // Collection and recipe details get a fresh random UUID on every call, so routing the same
    // event twice never reuses a request id.
    when (event) {
        NavigationEvent.NavigateToAllCollectionsEvent -> navigate(AllRecipeCollectionsParams(fragment))
        is NavigationEvent.NavigateToCollectionDetails -> navigate(RecipeCollectionDetailsParams(fragment, event.collectionId, UUID.randomUUID()))
        is NavigationEvent.NavigateToRecipeDetails -> navigate(RecipeDetailsParams(fragment, event.recipeId, requestId = UUID.randomUUID()))
        NavigationEvent.NavigateToSavedRecipesEvent -> navigate(SavedRecipesParams(fragment))
        // The search event is expected to be routed by the caller before reaching here.
        NavigationEvent.NavigateToRecipeSearchEvent -> error("it's handled")
    }
}
