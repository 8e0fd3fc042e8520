package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails

/** The Kotlin entry of MethodCardKt.MethodCard (compiled form): the recipe's method steps. */
@Composable
internal fun MethodCard(modifier: Modifier = Modifier, method: List<RecipeDetails.Method>) {
    MethodCardKt.MethodCard(androidx.compose.ui.r.of(modifier), method, r.of(currentComposer), 0, 0)
}
