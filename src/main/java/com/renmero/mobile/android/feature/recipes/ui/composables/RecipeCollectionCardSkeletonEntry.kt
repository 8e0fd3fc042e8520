package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of RecipeCollectionCardSkeletonKt.gridSkeleton (compiled form): the collections loading grid. */
@Composable
internal fun gridSkeleton(maxColumnsCount: Int, modifier: Modifier = Modifier) {
    RecipeCollectionCardSkeletonKt.gridSkeleton(
        maxColumnsCount, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
