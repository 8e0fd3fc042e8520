/*
 * Renders the saved-recipes feature in Compose. SavedRecipesScreen reads the view model's
 * viewState and shows one of four things: a loading screen, an error screen with retry, an
 * empty-list screen, or a paginated recipe grid. The grid derives a column count from the
 * available width and asks the callbacks for the next page once the last visible item nears the
 * end. It also reports each card's impressions and clicks through RecipeCardViewCallbacks. The
 * view model serves as the callbacks object in both success branches. Its pageViewIdStateFlow is
 * folded into each impression key, so keys differ between page views.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.R as CoreUiR
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.ErrorScreen
import com.renmero.mobile.android.core.ui.utils.SizeDp
import com.renmero.mobile.android.feature.recipes.R
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.model.SavedRecipes
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardView
import com.renmero.mobile.android.feature.recipes.ui.composables.getMinimumRecipeCardWidth
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeIdReference

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import tv.abema.compose.impression.impression
import tv.abema.compose.impression.rememberImpressionState

@Composable
fun SavedRecipesScreen(viewModel: SavedRecipesViewModel) {
    // Loading and Error are matched by equality as singletons, and Success by type, so these three
    // cases cover every state this screen renders.
    when (val state = viewModel.viewState) {
        SavedRecipesLoading -> {
            LoadingScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("saved-recipes-loading-screen"),
            )
        }
        // Retry goes straight to the view model's reloadOrRetryOnError.
        SavedRecipesError -> {
            ErrorScreen(
                modifier = Modifier
                    .testTag("saved-recipes-error-screen"),
                onClick = viewModel::reloadOrRetryOnError,
            )
        }
        is SavedRecipesSuccess -> {
            val recipes = state.recipes

            // An empty success list gets its own screen with a button to the recipe home page
            // instead of an empty grid.
            if (recipes.isEmpty()) {
                SavedRecipesScreenWithEmptyRecipeList(callbacks = viewModel)
            } else {
                // canLoadMore and hasPaginationError together decide whether scrolling triggers
                // paging and which footer the grid shows.
                SavedRecipesSuccessScreenWithRecipeList(recipes = recipes, callbacks = viewModel, pageViewIdStateFlow = viewModel.pageViewIdStateFlow, canLoadMore = state.canLoadMore, hasPaginationError = state.hasPaginationError)
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
fun SavedRecipesSuccessScreenWithRecipeList(
    recipes: List<RecipeItem>,
    callbacks: RecipeCardViewCallbacks,
    pageViewIdStateFlow: StateFlow<UUID?>,
    canLoadMore: Boolean,
    hasPaginationError: Boolean,
) {
    // RootContentScreen supplies the modifier and the maxWidth that the column math below depends
    // on.
    RootContentScreen { modifier, maxWidth, _ ->
        val pageViewId = pageViewIdStateFlow
            .collectAsState()
            .value
        val visibilityState = rememberImpressionState()
        val minWidth = getMinimumRecipeCardWidth(maxWidth)
        val lazyGridState = rememberLazyGridState()
        // Truncating division, for example 360dp / 160dp = 2.25 gives 2 columns. This only
        // approximates the adaptive grid, which also accounts for item spacing.
        val columnsCount = (maxWidth / minWidth).toInt()

        // Request the next page once the last visible item is within two rows of the end
        val paginationOffsetBeforeLoadNew = remember(recipes, columnsCount) {
            // With 10 recipes and 2 columns the threshold is 6. Because the title occupies grid
            // index 0, the check below passes once grid index 7 (the recipe at index 6) becomes
            // visible. With fewer recipes than two rows the threshold goes negative, so even the
            // visible title alone passes.
            recipes.size.minus(2.times(columnsCount))
        }

        // Automatic paging runs only while more pages exist and the last page request did not
        // fail. After a failure, the footer's retry button is the only path to onLoadMore.
        if (canLoadMore && !hasPaginationError) {
            // derivedStateOf makes this composable recompose only when the last visible index
            // changes, not on every scroll frame.
            val lastIndex by remember {
                derivedStateOf {
                    lazyGridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                }
            }

            // The call happens during composition and repeats on each recomposition while the
            // condition holds. The receiver must therefore tolerate repeated onLoadMore calls.
            if (lastIndex > paginationOffsetBeforeLoadNew) {
                callbacks.onLoadMore()
            }
        }

        val recipesContent: LazyGridScope.() -> Unit = {
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                // The title spans the whole first row and takes grid index 0, which offsets every
                // recipe's grid index by one relative to its list index.
                SavedRecipesTitle()
            }
            val keyByIndex = { index: Int -> "saved-recipes-recipe-item-key-$index" }
            items(
                count = recipes.size,
                key = keyByIndex,
            ) { index ->
                val itemKey = remember {
                    // Keys come from the position, not the recipe id. A recipe that moves to
                    // another index therefore takes on that slot's key.
                    keyByIndex(index)
                }
                val recipe = recipes[index]
                RecipeCardView(
                    modifier = Modifier
                        .testTag("saved-recipes-recipe-item-$index")
                        // Impression key is unique per item and page view
                        .impression(itemKey + pageViewId, visibilityState.value) {
                            // The callback receives the list index, not the grid index.
                            callbacks.onRecipeItemImpression(recipe = recipe, index = index)
                        },
                    recipe = recipe,
                    size = SizeDp(minWidth),
                    onClick = {
                        callbacks.onRecipeItemClicked(recipe = recipe, index = index)
                    },
                )
            }
            if (hasPaginationError) {
                // The error footer takes priority over the loading footer and spans a full row.
                // Its retry calls onLoadMore directly.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    val errorMessage = stringResource(R.string.saved_recipes_pagination_error)
                    ErrorScreen(
                        message = errorMessage,
                        modifier = Modifier
                            .testTag("saved-recipes-with-pagination-and-error"),
                        onClick = callbacks::onLoadMore,
                    )
                }
            } else if (canLoadMore) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // The spinner footer shows only while more pages exist and no pagination error
                    // is set.
                    LoadingScreen()
                }
            }
        }

        // Adaptive columns fit as many cells of at least minWidth as the width allows, and each
        // card is sized to minWidth.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = minWidth),
            state = lazyGridState,
            contentPadding = PaddingValues(vertical = SaltTheme.spacing.verticalPadding),
            modifier = modifier
                .testTag("saved-recipes-success-screen"),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            content = recipesContent,
        )
    }
}

@Composable
fun SavedRecipesScreenWithEmptyRecipeList(callbacks: RecipeCardViewCallbacks) {
    // The width arguments are not needed here, since the empty layout is a single column.
    RootContentScreen { modifier, _, _ ->
        LazyColumn(
            modifier = modifier
                .padding(
                    vertical = SaltTheme.spacing.verticalPadding,
                )
                .testTag("saved-recipes-success-screen-empty-recipe-list"),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            content = {
                item {
                    SavedRecipesTitle()
                }
                item {
                    SavedRecipesEmptyScreen(
                        modifier = Modifier,
                        onClick = { callbacks.onOpenRecipeHomePage() },
                    )
                }
            },
        )
    }
}

@Composable
fun SavedRecipesEmptyScreen(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    // The message and the button texts are resolved from feature resources; the icon and its tint
    // come from core UI resources.
    val message = stringResource(R.string.saved_recipes_empty_message)
    val buttonTitle = stringResource(R.string.saved_recipes_empty_button_title)
    val buttonSubtitle = stringResource(R.string.saved_recipes_empty_button_subtitle)
    EmptyOrErrorScreen(
        message = message,
        modifier = modifier
            .testTag("saved-recipes-empty-recipe-list"),
        imageRes = CoreUiR.drawable.ic_empty_state,
        imageColor = colorResource(CoreUiR.color.empty_state_icon_tint),
        buttonTitle = buttonTitle,
        buttonSubtitle = buttonSubtitle,
        onClick = onClick,
    )
}

@Preview(showBackground = true)
@Composable
fun SavedRecipesScreenPreview() {
    SaltTheme {
        // The preview uses 10 fake recipes, no page view id and canLoadMore = true, so the loading
        // footer appears. All callbacks are no-ops.
        SavedRecipesSuccessScreenWithRecipeList(
            recipes = fakeSavedRecipes().recipes,
            callbacks = object : RecipeCardViewCallbacks {
                override fun onLoadMore() {}
                override fun onOpenRecipeHomePage() {}
                override fun onRecipeItemImpression(recipe: RecipeItem, index: Int) {}
                override fun onRecipeItemClicked(recipe: RecipeItem, index: Int) {}
            },
            pageViewIdStateFlow = MutableStateFlow(null),
            canLoadMore = true,
            hasPaginationError = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SavedRecipesEmptyRecipeListScreenPreview() {
    SaltTheme {
        SavedRecipesEmptyScreen()
    }
}

@VisibleForTesting
internal fun fakeSavedRecipes(numberOfRecipes: Int = 10): SavedRecipes {
    // Indexes divisible by three (0, 3, 6, 9 for the default of 10) get the long name, 45 minutes
    // and 8 servings. All others get 60 minutes and 4 servings. Ids run from id-1 to id-N.
    val recipes = List(numberOfRecipes) { index ->
        val recipeId = "id-${index + 1}"
        // Every fake recipe shares this one image URL, whose width and height query values are
        // left as placeholders.
        val logoUrl = "https://images.ctfassets.net/SPACE_ID/placeholder-1280x1280/d6c8cfd2c3c6d7baef676fd7ff59ed55/1280x1280.png?w={width}&h={height}&fm=jpg&fit=fill&q=75"

        RecipeItem(
            id = RecipeIdReference(recipeId),
            name = if (index % 3 == 0) {
                "Easy Blueberry Muffins with extra sugar and chocolate ${index + 1}"
            } else {
                "Easy Blueberry Muffins ${index + 1}"
            },
            timeInMinutes = if (index % 3 == 0) {
                45
            } else {
                60
            },
            servings = RecipeItem.Servings(
                if (index % 3 == 0) {
                    8
                } else {
                    4
                },
            ),
            imageUrl = logoUrl,
        )
    }

    // totalElements equals the generated count, so the fake data describes a single complete page.
    return SavedRecipes(recipes = recipes, totalElements = numberOfRecipes)
}
