package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeInfoCardModel

/** The Kotlin entry of RecipeDetailsInfoCardKt.RecipeDetailsInfoCardsCompact (compiled form): cards two a row. */
@Composable
internal fun CompactRecipeInfoCards(modifier: Modifier = Modifier, infoCards: List<RecipeInfoCardModel>) {
    RecipeDetailsInfoCardKt.RecipeDetailsInfoCardsCompact(
        androidx.compose.ui.r.of(modifier), infoCards, r.of(currentComposer), 0, 0,
    )
}

/** The Kotlin entry of RecipeDetailsInfoCardKt.RecipeDetailsInfoCardsMedium (compiled form): cards in one row. */
@Composable
internal fun MediumRecipeInfoCards(modifier: Modifier = Modifier, infoCards: List<RecipeInfoCardModel>) {
    RecipeDetailsInfoCardKt.RecipeDetailsInfoCardsMedium(
        androidx.compose.ui.r.of(modifier), infoCards, r.of(currentComposer), 0, 0,
    )
}
