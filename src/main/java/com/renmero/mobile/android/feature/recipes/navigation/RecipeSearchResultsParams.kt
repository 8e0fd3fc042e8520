/*
 * A navigation route carrying the fragment, search query and search-source string. Its destination
 * getter always returns RecipeSearchDestination.INSTANCE.
 */
package com.renmero.mobile.android.feature.recipes.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

data class RecipeSearchResultsParams(
    val fragment: Fragment,
    val searchQuery: String,
    val recipeSearchSource: String,
) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = RecipeSearchDestination.INSTANCE
}
