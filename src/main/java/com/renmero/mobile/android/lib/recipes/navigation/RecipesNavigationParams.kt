/*
 * Activity-hosted route that always resolves to the recipe home destination; target defaults to
 * HOME and source event id to null.
 */
package com.renmero.mobile.android.lib.recipes.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

class RecipesNavigationParams(
    val activity: Activity,
    val target: RecipesNavigationTarget = RecipesNavigationTarget.HOME,
    val sourceEventId: UUID? = null,
) : Navigator.Route {
  override val destination: Navigator.Destination
    get() = RecipeHomeDestination.INSTANCE
}
