package com.renmero.mobile.android.feature.recipes.ui.collections

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel
import com.renmero.mobile.android.salt.theme.SaltTheme

/** The Kotlin entry of RecipesCollectionDetailsHeaderCollapsibleKt (compiled form): the expandable description. */
@Composable
internal fun RecipesCollectionDetailsHeaderCollapsible(header: CollectionDetailsUiModel.Header, maxLines: Int) {
    RecipesCollectionDetailsHeaderCollapsibleKt.RecipesCollectionDetailsHeaderCollapsible(header, maxLines, r.of(currentComposer), 0)
}

/** The collection's title over its recipes, in the title style. */
@Composable
internal fun RecipeListTitleItem(title: String) {
    Text(text = title, style = SaltTheme.typography.title)
}
