package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.core.ui.utils.SizeDp
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem

/** The Kotlin entry of RecipeCardViewKt.recipeCardView (compiled form): a clickable recipe card. */
@Composable
internal fun RecipeCardView(
    modifier: Modifier = Modifier,
    recipe: RecipeItem,
    size: SizeDp,
    onClick: () -> Unit,
) {
    RecipeCardViewKt.recipeCardView(androidx.compose.ui.r.of(modifier), recipe, size, onClick, r.of(currentComposer), 0, 0)
}

/** The card width for the available [width] (RecipeCardViewKt.cardWidthFor). */
internal fun recipeCardWidth(width: Dp): Dp = Dp(RecipeCardViewKt.cardWidthFor(width.value))
