package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of RecipeSaveAndShareCard.recipeSaveAndShareCard (compiled form): save and share side by side. */
@Composable
internal fun RecipeSaveAndShareCard(
    modifier: Modifier = Modifier,
    isSaved: Boolean,
    onSaveClick: () -> Unit,
    onShareClick: () -> Unit,
) {
    RecipeSaveAndShareCard.recipeSaveAndShareCard(
        androidx.compose.ui.r.of(modifier), isSaved, onSaveClick, onShareClick, r.of(currentComposer), 0, 0,
    )
}
