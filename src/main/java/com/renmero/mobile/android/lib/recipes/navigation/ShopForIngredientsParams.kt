/*
 * Route keyed by recipe id from a host fragment; its destination getter returns the recipe search
 * destination instance.
 */
package com.renmero.mobile.android.lib.recipes.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

data class ShopForIngredientsParams(
    val fragment: Fragment,
    val recipeId: String,
) : Navigator.Route {
  override val destination: Navigator.Destination
    get() = RecipeSearchDestination.INSTANCE
}
