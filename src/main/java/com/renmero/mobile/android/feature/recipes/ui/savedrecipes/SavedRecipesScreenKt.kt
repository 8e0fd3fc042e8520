/*
 * Renders the saved-recipes screen in Compose. SavedRecipesScreen collects the view model's
 * one-shot events, its state and its page-view id, and refreshes the data on every resume.
 * handleEvent routes each event to the generic recipes navigator, to a typed destination, or to a
 * deeplink launched against the host activity. SavedRecipesContent then shows one of four things:
 * an error screen, a skeleton grid sized to the width, an empty-list column, or a paged grid that
 * asks for the next page as the user nears the end. The view model is the listener for retries,
 * clicks, impressions and paging.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.SizeDp
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.core.util.extensions.layoutWithMargin
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardGridSkeleton
import com.renmero.mobile.android.feature.recipes.ui.composables.recipeCardWidth
import com.renmero.mobile.android.feature.recipes.ui.composables.recipeCardRowSkeleton
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardView
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationTarget
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * Screen displaying the user's saved recipes list.
 *
 * @param viewModel View model
 * @param resolveFragment Provides the fragment hosting the screen
 * @param navigateTo Triggers navigation to a new screen
 */
@Composable
internal fun SavedRecipesScreen(
    viewModel: SavedRecipesViewModel = hiltViewModel(),
    resolveFragment: () -> Fragment,
    navigateTo: (RecipesDestinations) -> Unit,
) {
    OspTheme {
        val eventState by viewModel.events.collectAsStateWithLifecycle()
        // Keyed on the event wrapper, so the effect restarts only when a new wrapper arrives; the
        // safe call skips the event whenever getContentIfNotHandled yields null.
        LaunchedEffect(eventState) {
            eventState.getContentIfNotHandled()?.let { event ->
                handleEvent(resolveFragment, viewModel::navigate, viewModel::launchDeeplink, event, navigateTo)
            }
        }

        // Runs on every ON_RESUME, the first one included, so the list is reloaded each time the
        // user comes back to this screen.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.refreshRecipes()
        }

        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // Kept as a State object rather than unwrapped with by, because SavedRecipesContent takes
        // State<UUID?>; the value is not read in this scope.
        val impressionTrackingEnabled = viewModel.pageViewId.collectAsStateWithLifecycle()
        SavedRecipesContent(
            state = uiState.toUiState(),
            listener = viewModel,
            impressionTrackingEnabled = impressionTrackingEnabled,
        )
    }
}

private fun handleEvent(
    resolveFragment: () -> Fragment,
    navigateWithParams: (Navigator.Route) -> Unit,
    launchUri: (Activity, Uri, Map<String, Any>) -> Unit,
    event: SavedRecipesViewModel.SavedRecipesEvent,
    navigateTo: (RecipesDestinations) -> Unit,
) {
    // The when covers every event type shown here, and three of them share one branch.
    when (event) {
        SavedRecipesViewModel.SavedRecipesEvent.NavigateToRecipeHomePage,
        SavedRecipesViewModel.SavedRecipesEvent.BackToHomeEvent,
        SavedRecipesViewModel.SavedRecipesEvent.LoggedOut -> {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the activity is looked up only at the moment the event is handled.
            navigateWithParams(RecipesNavigationParams(resolveFragment().requireActivity()))
        }
        is SavedRecipesViewModel.SavedRecipesEvent.RecipeItemSelected -> {
            // A null sourceEventId stays null through the safe toString call, so the destination
            // gets either the id's text or nothing.
            navigateTo(
                RecipesDestinations.RecipeDetails(
                    recipeId = event.recipeId,
                    sourceEventId = event.sourceEventId?.toString(),
                ),
            )
        }
        is SavedRecipesViewModel.SavedRecipesEvent.LaunchDeeplink -> {
            // The activity is fetched fresh for each deeplink rather than captured when the screen
            // was composed.
            val activity = resolveFragment().requireActivity()
            launchUri(activity, event.uri, event.extraParameters)
        }
    }
}

@Composable
private fun SavedRecipesContent(
    state: SavedRecipesState.RecipesUiState,
    listener: SavedRecipesViewModel,
    impressionTrackingEnabled: State<UUID?>,
) {
    // Wraps every state branch so that the impressionFast modifiers on the recipe cards further
    // down can read the page-view id.
    ProvideImpressionFastState(impressionTrackingEnabled) {
        when (state) {
            SavedRecipesState.RecipesUiState.Error -> {
                GenericErrorScreen(
                    modifier = Modifier.testTag("saved-recipes-error-screen"),
                    onRetry = listener::onRefresh,
                )
            }
            SavedRecipesState.RecipesUiState.Loading -> {
                val loadingDescription = stringResource(ResourceIds.loading_content_description)
                // The available width subtracts the horizontal padding twice, once for each side.
                // Example: with maxWidth 392dp and padding 16dp, the available width is 360dp.
                RootContentScreen { modifier, maxWidth, _ ->
                    val availableWidth = maxWidth - SaltTheme.spacing.horizontalPadding * 2
                    val cardWidth = recipeCardWidth(availableWidth)
                    // n cards need n-1 gaps, so n*card + (n-1)*gap <= width rearranges to n <=
                    // (width + gap) / (card + gap). Example: width 360, card 160, gap 8 gives
                    // 368/168 = 2.19, which becomes 2.
                    val gap = SaltTheme.spacing.itemGap
                    // Number of cards that fit in one row, at least one
                    val columns = ((availableWidth + gap) / (cardWidth + gap)).toInt().coerceAtLeast(1)
                    RecipeCardGridSkeleton(
                        columns,
                        modifier
                            .testTag("saved-recipes-loading-screen")
                            .semantics {
                                // A polite live region lets screen readers announce the loading
                                // description without interrupting speech already in progress.
                                liveRegion = LiveRegionMode.Polite
                                contentDescription = loadingDescription
                            },
                    )
                }
            }
            is SavedRecipesState.RecipesUiState.Success -> {
                // A successful load with no items shows the empty column. Otherwise the list's
                // isLoading flag drives the loading footer and isError drives the paging error
                // footer.
                if (state.recipeItems.isEmpty()) {
                    SavedRecipesScreenWithEmptyRecipeList(state.contentBlockUiModel, listener)
                } else {
                    SavedRecipesSuccessScreenWithRecipeList(
                        recipes = state.recipeItems,
                        listener = listener,
                        hasMore = state.isLoading,
                        hasPaginationError = state.isError,
                        contentBlock = state.contentBlockUiModel,
                    )
                }
            }
        }
    }
}

@Composable
private fun SavedRecipesScreenWithEmptyRecipeList(
    contentBlock: ContentBlockUiModel?,
    listener: SavedRecipesViewModel,
) {
    val verticalPadding = SaltTheme.spacing.verticalPadding
    val horizontalPadding = SaltTheme.spacing.horizontalPadding
    // The top padding shrinks to the small spacing when a content block heads the list, and falls
    // back to the full vertical padding when there is none.
    val topPadding = if (contentBlock == null) verticalPadding else SaltTheme.spacing.small
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("saved-recipes-success-screen-empty-recipe-list"),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemGap),
        contentPadding = PaddingValues(horizontalPadding, topPadding, horizontalPadding, verticalPadding),
    ) {
        // ContentBlockItem emits nothing for a null block, so this item then takes no space.
        item {
            ContentBlockItem(contentBlock, horizontalPadding, listener::onContentBlockClick)
        }
        item {
            SavedRecipesTitle()
        }
        item {
            SavedRecipesEmptyScreen(
                modifier = Modifier,
                onButtonClick = { listener.onNavigateToRecipeHome() },
            )
        }
    }
}

@Composable
private fun SavedRecipesSuccessScreenWithRecipeList(
    recipes: List<RecipeItem>,
    listener: SavedRecipesViewModel,
    hasMore: Boolean,
    hasPaginationError: Boolean,
    contentBlock: ContentBlockUiModel?,
) {
    RootContentScreen { _, maxWidth, _ ->
        val availableWidth = maxWidth - SaltTheme.spacing.horizontalPadding * 2
        val cardWidth = recipeCardWidth(availableWidth)
        val gridState = rememberLazyGridState()
        // Here the count divides by the card width alone, with no gap term. Example: 360/160 =
        // 2.25 truncates to 2.
        val columns = (availableWidth / cardWidth).toInt()
        // This is recomputed only when the list or the column count changes. Example: 20 recipes
        // in 2 columns gives 20 - 4 = 16. Any visible grid index above 16 then triggers a page
        // request, and grid indices also count the two header items.
        val loadMoreThreshold = remember(recipes, columns) { recipes.size - columns * 2 }
        // Requests the next page once an item of the last two rows becomes visible
        if (hasMore && !hasPaginationError) {
            // derivedStateOf makes this read change only when the last visible index changes, not
            // on every scroll frame; the value is -1 while nothing is laid out.
            val lastVisibleIndex by remember {
                derivedStateOf { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            }
            // The call is made directly during composition, so it repeats on each recomposition
            // for as long as the condition holds.
            if (lastVisibleIndex > loadMoreThreshold) {
                listener.onLoadNextPage()
            }
        }

        val verticalPadding = SaltTheme.spacing.verticalPadding
        val horizontalPadding = SaltTheme.spacing.horizontalPadding
        val topPadding = if (contentBlock == null) verticalPadding else SaltTheme.spacing.small
        // GridCells.Adaptive fits as many columns of at least cardWidth as the width allows,
        // taking the horizontal spacing into account, and stretches them to fill the row.
        LazyVerticalGrid(
            modifier = Modifier
                .semantics {
                    isTraversalGroup = true
                    // Groups the grid for accessibility traversal; among sibling traversal groups,
                    // lower indices are visited first.
                    traversalIndex = 0.2f
                }
                .testTag("saved-recipes-success-screen"),
            columns = GridCells.Adaptive(cardWidth),
            state = gridState,
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemGap),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemGap),
            contentPadding = PaddingValues(horizontalPadding, topPadding, horizontalPadding, verticalPadding),
        ) {
            // The first item on a line spans the whole line, so the content block and the title
            // each take a full row above the cards.
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                ContentBlockItem(contentBlock, horizontalPadding, listener::onContentBlockClick)
            }
            item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                SavedRecipesTitle()
            }

            // The impression key is built from the position in the list, while the lazy item key
            // is recipeId. Lazy grids reject duplicate keys, so every recipeId in the list must be
            // unique.
            val itemKey = { index: Int -> "saved-recipes-recipe-item-key-$index" }
            items(recipes.size, key = { recipes[it].recipeId }) { index ->
                val key = remember(index) { itemKey(index) }
                // The recipe and its index are captured for both the impression lambda and the
                // click lambda, so each callback reports the card's position.
                val recipe = recipes[index]
                RecipeCardView(
                    Modifier
                        .testTag("saved-recipes-recipe-item-$index")
                        .impressionFast(key) { listener.onRecipeViewed(recipe, index) },
                    recipes[index],
                    SizeDp(cardWidth),
                    { listener.onRecipeClicked(recipe, index) },
                )
            }

            // The paging error footer takes precedence over the loading footer, and its retry asks
            // for the same next page again.
            if (hasPaginationError) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    val errorMessage = stringResource(ResourceIds.load_more_error_message)
                    GenericErrorScreen(
                        Modifier.testTag("saved-recipes-with-pagination-and-error"),
                        errorMessage,
                        listener::onLoadNextPage,
                    )
                }
            } else if (hasMore) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    val loadingDescription = stringResource(ResourceIds.loading_content_description)
                    // This uses the same gap-aware formula as the loading screen, so the footer
                    // skeleton row has as many cards as fit beside each other.
                    val gap = SaltTheme.spacing.itemGap
                    // Number of cards that fit in one row, at least one
                    val skeletonColumns = ((availableWidth + gap) / (cardWidth + gap)).toInt().coerceAtLeast(1)
                    recipeCardRowSkeleton(
                        skeletonColumns,
                        Modifier
                            .testTag("saved-recipes-with-pagination-and-loading")
                            .semantics {
                                liveRegion = LiveRegionMode.Polite
                                contentDescription = loadingDescription
                            },
                    )
                }
            }
        }
    }
}

@Composable
private fun SavedRecipesEmptyScreen(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
) {
    // Shows the empty-state illustration with the subdued icon tint, a title, a description and
    // one button wired to onButtonClick.
    EmptyOrErrorScreen(
        modifier = modifier.testTag("saved-recipes-empty-recipe-list"),
        title = stringResource(ResourceIds.saved_recipes_empty_title),
        image = DrawableIds.bag_for_recipes,
        iconTint = SaltTheme.colors.iconSubdued,
        description = stringResource(ResourceIds.saved_recipes_empty_description),
        buttonText = stringResource(ResourceIds.saved_recipes_empty_button),
        onButtonClick = onButtonClick,
    )
}

@Composable
private fun ContentBlockItem(
    contentBlock: ContentBlockUiModel?,
    horizontalPadding: Dp,
    onClick: () -> Unit,
) {
    // Returning early emits no layout at all, which is why the callers can always place this item
    // first without checking the block themselves.
    if (contentBlock == null) return
    // Converts the padding to whole pixels at the current density. Example: 16dp at density 2.0
    // becomes 32px for layoutWithMargin.
    val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.roundToPx() }
    ContentBlockComposable(contentBlock, onClick, Modifier.layoutWithMargin(horizontalPaddingPx))
}
