package com.renmero.mobile.android.feature.recipes.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of RecipeDetailsLoadingScreenKt.RecipeDetailsLoadingScreen (compiled form): the details skeleton. */
@Composable
internal fun RecipeDetailsLoadingScreen(modifier: Modifier = Modifier) {
    RecipeDetailsLoadingScreenKt.RecipeDetailsLoadingScreen(modifier, r.of(currentComposer), 0, 0)
}
