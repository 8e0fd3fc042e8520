/*
 * Gives Kotlin callers the home page skeleton with a default Modifier, passing the modifier and
 * the current composer on to RecipesHomePageLoadingScreenKt's implementation.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of RecipesHomePageLoadingScreenKt.RecipesHomePageLoadingScreen (compiled form): the home skeleton. */
@Composable
internal fun RecipesHomePageLoadingScreen(modifier: Modifier = Modifier) {
    RecipesHomePageLoadingScreenKt.RecipesHomePageLoadingScreen(
        androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
