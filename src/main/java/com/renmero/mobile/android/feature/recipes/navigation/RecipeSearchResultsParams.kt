package com.renmero.mobile.android.feature.recipes.navigation

import androidx.fragment.app.w0
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Every instance routes to RecipeSearchDestination, whatever the field values.
 */
data class RecipeSearchResultsParams(
    val fragment: w0,
    val searchQuery: String,
    val recipeSearchSource: String,
) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = RecipeSearchDestination
}
