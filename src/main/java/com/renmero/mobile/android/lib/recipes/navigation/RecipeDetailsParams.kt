/*
 * Route to the recipe detail destination carrying the host fragment and recipe id; collection and
 * source event id default to null when omitted.
 */
package com.renmero.mobile.android.lib.recipes.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import java.util.UUID

data class RecipeDetailsParams(
    val fragment: Fragment,
    val recipeId: String,
    val collection: RecipeCollection? = null,
    val sourceEventId: UUID? = null,
) : Navigator.Route {
  override val destination: Navigator.Destination
    get() = RecipeDetailDestination.INSTANCE
}
