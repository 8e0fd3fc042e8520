package com.renmero.mobile.android.feature.recipes.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of RecipeCardGridSkeletonKt.recipeCardGridSkeleton (compiled form): the loading grid. */
@Composable
internal fun RecipeCardGridSkeleton(columnCount: Int, modifier: Modifier = Modifier) {
    RecipeCardGridSkeletonKt.recipeCardGridSkeleton(
        columnCount, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}

/** The Kotlin entry of RecipeCardGridSkeletonKt.recipeCardRowSkeleton (compiled form): one loading row. */
@Composable
internal fun recipeCardRowSkeleton(numColumns: Int, modifier: Modifier = Modifier) {
    RecipeCardGridSkeletonKt.recipeCardRowSkeleton(
        numColumns, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
