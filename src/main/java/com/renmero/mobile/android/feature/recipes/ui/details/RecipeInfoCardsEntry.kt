package com.renmero.mobile.android.feature.recipes.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails

/** The Kotlin entry of RecipeInfoCardsKt.toRecipeInfoCards (compiled form): the recipe's info cards. */
@Composable
internal fun recipeInfoCards(recipeDetails: RecipeDetails): List<RecipeInfoCardModel> =
    @Suppress("UNCHECKED_CAST")
    (RecipeInfoCardsKt.toRecipeInfoCards(recipeDetails, currentComposer, 0) as List<RecipeInfoCardModel>)
