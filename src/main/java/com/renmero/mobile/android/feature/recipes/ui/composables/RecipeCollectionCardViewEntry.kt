package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem

/**
 * The Kotlin entry of RecipeCollectionCardViewKt.cardView (compiled form): one collection card at
 * the compiled form's default image size (mask bit 4).
 */
@Composable
internal fun RecipeCollectionCardView(
    modifier: Modifier = Modifier,
    collection: RecipeCollectionItem,
    onClick: () -> Unit,
) {
    RecipeCollectionCardViewKt.cardView(
        androidx.compose.ui.r.of(modifier), collection, null, onClick, r.of(currentComposer), 0, 4,
    )
}

/** The collection card's width (RecipeCollectionCardViewKt.cardWidth). */
internal val CardWidth: Dp get() = Dp(RecipeCollectionCardViewKt.cardWidth)
