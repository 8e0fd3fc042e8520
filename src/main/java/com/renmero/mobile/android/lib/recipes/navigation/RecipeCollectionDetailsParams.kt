/*
 * Route whose destination is always the recipe collection destination, carrying the host fragment,
 * collection id and optional source event id.
 */
package com.renmero.mobile.android.lib.recipes.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import java.util.UUID

data class RecipeCollectionDetailsParams(
    val fragment: Fragment,
    val recipesCollectionId: String,
    val sourceEventId: UUID?,
) : Navigator.Route {
  override val destination: Navigator.Destination
    get() = RecipeCollectionDestination.INSTANCE
}
