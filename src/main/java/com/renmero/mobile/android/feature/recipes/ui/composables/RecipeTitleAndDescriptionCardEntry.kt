package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/**
 * The Kotlin entry of RecipeTitleAndDescriptionCard.recipeTitleAndDescriptionCard (compiled form):
 * the title and description box, with metadata and subtitle as its two detail lines.
 */
@Composable
internal fun RecipeTitleAndDescriptionCard(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    metadata: String,
    subtitle: String,
    maxLines: Int,
) {
    RecipeTitleAndDescriptionCard.recipeTitleAndDescriptionCard(
        androidx.compose.ui.r.of(modifier), title, metadata, subtitle, description, maxLines, r.of(currentComposer), 0, 0,
    )
}
