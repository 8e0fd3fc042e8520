/*
 * Gives Kotlin callers an IngredientsCard with a default Modifier, passing the modifier, the
 * ingredient list and the current composer on to IngredientsCardKt's implementation.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails

/** The Kotlin entry of IngredientsCardKt.IngredientsCard (compiled form): the recipe's ingredients. */
@Composable
internal fun IngredientsCard(modifier: Modifier = Modifier, ingredients: List<RecipeDetails.Ingredient>) {
    IngredientsCardKt.IngredientsCard(androidx.compose.ui.r.of(modifier), ingredients, r.of(currentComposer), 0, 0)
}
