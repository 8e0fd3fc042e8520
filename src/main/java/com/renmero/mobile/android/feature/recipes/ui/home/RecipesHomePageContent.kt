/*
 * Renders the home page as one vertical lazy list. Its first item is a tappable search hint, and
 * each later item is one group: a title over a horizontal lazy row of cards. The card width is
 * worked out once per composition from the screen width and shared by every recipe card. Each tap
 * hands the callbacks a per-group analytics record and the card's position in its row.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.utils.SizeDp
import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardView
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCollectionCardView
import com.renmero.mobile.android.feature.recipes.ui.composables.recipeCardWidth
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The loaded recipes home page: each group's title over a row of its recipes or its collections,
 * in server order. A tap on a recipe opens its details, a tap on a collection opens the collection; the search hint
 * above them opens the search entry (the callbacks' onSearchFocus).
 */
@Composable
internal fun RecipesHomePageContent(details: HomeGroupModel, callbacks: RecipesHomeCallbacks) {
    // Read from the current configuration, so a rotation or resize recomposes with the new screen
    // width.
    val cardWidth = recipeCardWidth(LocalConfiguration.current.screenWidthDp.dp)
    LazyColumn(verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large)) {
        item { Text(stringResource(ResourceIds.searchHint), Modifier.clickable(onClick = callbacks::onSearchFocus)) }
        // groupIndex counts groups only. The search hint is not counted, so the first group gets 0
        // even though it is the column's second item.
        itemsIndexed(details.groups) { groupIndex, group ->
            val analyticsData = RecipeGroupAnalyticsData(group.title, groupIndex, group.type)
            Text(group.title)
            LazyRow(
                contentPadding = PaddingValues(horizontal = SaltTheme.spacing.large),
                horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
            ) {
                // The type alone picks the list. A RECIPE group shows only its recipes and a
                // RECIPE_COLLECTION group only its collections, whatever the other list holds.
                when (group.type) {
                    HomeGroupModel.GroupType.RECIPE -> itemsIndexed(group.recipes) { index, recipe ->
                        RecipeCardView(recipe = recipe, size = SizeDp(cardWidth)) {
                            // index is the card's position within this row, for example 2 for the
                            // third recipe.
                            callbacks.onRecipeAddClick(recipe, analyticsData, null, index)
                        }
                    }
                    HomeGroupModel.GroupType.RECIPE_COLLECTION -> itemsIndexed(group.collections) { index, collection ->
                        RecipeCollectionCardView(collection = collection) {
                            callbacks.onCollectionItemClick(collection, analyticsData, index)
                        }
                    }
                }
            }
        }
    }
}
