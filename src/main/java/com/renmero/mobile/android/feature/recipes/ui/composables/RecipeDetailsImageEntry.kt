package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails

/**
 * The Kotlin entry of RecipeDetailsImageKt.detailsImage (compiled form): the recipe's hero image,
 * at the compiled form's default size (mask bit 4).
 */
@Composable
internal fun RecipeDetailsImage(modifier: Modifier = Modifier, image: RecipeDetails.RecipeImage) {
    RecipeDetailsImageKt.detailsImage(
        androidx.compose.ui.r.of(modifier), image, null, r.of(currentComposer), 0, 4,
    )
}
