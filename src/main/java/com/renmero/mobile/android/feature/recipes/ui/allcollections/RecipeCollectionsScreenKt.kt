/*
 * Renders the all-recipe-collections screen. The entry composable collects three view-model flows
 * and sends one-shot navigation events either to the navigation callback or to a URI launcher on
 * the host activity. It then maps the collection state to a skeleton, a full-screen error or a
 * paged grid. The grid shows an optional full-width content block first, then one tracked card per
 * collection, then a full-width pagination error or skeleton row. While a next page is loading,
 * scrolling near the end calls onRefresh. Impression tracking for every state is scoped by the
 * page-view id state.
 */
package com.renmero.mobile.android.feature.recipes.ui.allcollections

import android.app.Activity
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.core.util.extensions.layoutWithMargin
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.composables.CardWidth
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCollectionCardView
import com.renmero.mobile.android.feature.recipes.ui.composables.gridSkeleton
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

/**
 * Recipes Collections Screen
 *
 * @param viewModel View Model (dependency injected)
 * @param navigateTo callback with Destination signature used by the Navigation
 * @param resolveFragment used to resolve the fragment whose activity launches uris
 */
@Composable
@Suppress("LongParameterList")
internal fun RecipesCollectionsScreen(
    viewModel: AllCollectionsViewModel = hiltViewModel(),
    navigateTo: (RecipesDestinations) -> Unit = {},
    resolveFragment: () -> Fragment,
) {
    AppTheme {
        // The first two flows are read through delegates. The page-view id stays a State object
        // because ProvideImpressionFastState takes the State itself, not its current value.
        val uiState by viewModel.recipeCollectionsFlow.collectAsStateWithLifecycle()
        val eventState by viewModel.navigationFlow.collectAsStateWithLifecycle()
        val contentBlockState = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()

        // Runs on every ON_RESUME, including the first one after the screen is shown, not only on
        // returning to it.
        LifecycleEventEffect(
            Lifecycle.Event.ON_RESUME,
        ) {
            viewModel.onResumed()
        }

        // Keyed on the event object, so each new value emitted by the navigation flow restarts the
        // effect. Only a non-null result from getContentIfNotHandled leads to navigation; a null
        // result does nothing.
        LaunchedEffect(
            key1 = eventState,
        ) {
            eventState.getContentIfNotHandled()
                ?.let { navigationEvent ->
                    handleNavigationEvent(
                        resolveFragment,
                        viewModel::openUriWithParameters,
                        navigationEvent,
                        navigateTo,
                    )
                }
        }

        RecipesAllCollectionsContent(
            state = uiState.toViewState(),
            callbacks = viewModel,
            contentBlockState = contentBlockState,
        )
    }
}

/**
 * Maps a screen-level destination to an action. Collection details become a
 * RecipesDestinations.CollectionDetails carrying the collection id and source event id. Deeplinks
 * are handed to the view model's URI launcher along with their extra parameters.
 */
private fun handleNavigationEvent(
    resolveFragment: () -> Fragment,
    launchUri: (Activity, Uri, Map<String, Any?>) -> Unit,
    navigationEvent: AllCollectionsDestination,
    navigateTo: (RecipesDestinations) -> Unit,
) {
    when (navigationEvent) {
        is AllCollectionsDestination.NavigateToCollectionDetails ->
            navigateTo(
                RecipesDestinations.CollectionDetails(
                    navigationEvent.collectionId,
                    navigationEvent.sourceEventId,
                ),
            )

        is AllCollectionsDestination.LaunchDeeplink -> {
            // The fragment is resolved only when a deeplink event arrives. requireActivity throws
            // IllegalStateException if that fragment is not attached to an activity at that
            // moment.
            val activity = resolveFragment().requireActivity()
            launchUri(activity, navigationEvent.uri, navigationEvent.extraParameters)
        }
    }
}

/**
 * Recipes All Collections screen content
 *
 * @param state - view state
 * @param callbacks - set of actions handled in the view model
 * @param contentBlockState - state with nullable content block
 */
@Composable
internal fun RecipesAllCollectionsContent(
    state: RecipeCollectionsState.ViewState,
    callbacks: AllCollectionsCallbacks,
    contentBlockState: androidx.compose.runtime.State<UUID?>,
) {
    // Wraps every branch so that impressions reported anywhere inside are tied to the current
    // page-view id.
    ProvideImpressionFastState(
        pageViewIdState = contentBlockState,
    ) {
        when (state) {
            RecipeCollectionsState.ViewState.Loading -> {
                val screenDescription = stringResource(R.string.content_description_screen_loading)

                RootContentScreen(
                ) { rootModifier, maxWidth, _ ->
                    val spacingDouble = SaltTheme.spacing.spacingDouble

                    // number of cards that fit the content width, at least one
                    val resultGroupsCount =
                        (
                            (maxWidth - SaltTheme.spacing.contentMargins * 2 + spacingDouble) /
                                (CardWidth + spacingDouble)
                        ).toInt()
                            .coerceAtLeast(1)

                    // Column count comes from fitting n cards and n-1 gaps into the width, so n ≤
                    // (W + s) / (C + s). For example, maxWidth 400, margins 16, spacing 16 and
                    // card width 160 give (400 - 32 + 16) / 176 ≈ 2.18, so 2 skeleton columns.
                    gridSkeleton(
                        maxColumnsCount = resultGroupsCount,
                        modifier =
                        rootModifier
                            .testTag("recipes-collections-loading-screen")
                            .semantics {
                                // A polite live region lets screen readers announce the loading
                                // description without interrupting current speech.
                                liveRegion = LiveRegionMode.Polite
                                contentDescription = screenDescription
                            },
                    )
                }
            }

            // The full-screen error is used when there is no content to show. Retry goes through
            // the same onRefresh callback as pagination.
            RecipeCollectionsState.ViewState.Error -> {
                GenericErrorScreen(
                    modifier =
                    Modifier.testTag(
                        tag = "recipes-collections-error-screen",
                    ),
                    onRetry = {
                        callbacks.onRefresh()
                    },
                )
            }

            is RecipeCollectionsState.ViewState.Success -> {
                // Success also carries the pagination flags, so a page load or page error is shown
                // inside the grid rather than replacing it.
                RecipeCollectionsSuccessScreen(
                    recipeCollections = state.recipeCollections,
                    isLoading = state.isLoading,
                    isError = state.isError,
                    contentBlockUiModel = state.contentBlockUiModel,
                    callbacks = callbacks,
                )
            }
        }
    }
} // RecipesAllCollectionsContent end

/**
 * Recipes All Collections screen Success content
 *
 * @param recipeCollections - recipe collections content
 * @param isLoading - loading the next page
 * @param isError - error during the next page loading
 * @param contentBlockUiModel - content block content (can be null)
 * @param callbacks - set of actions handled in the view model
 */
@Composable
internal fun RecipeCollectionsSuccessScreen(
    recipeCollections: List<RecipeCollectionItem>,
    isLoading: Boolean,
    isError: Boolean,
    contentBlockUiModel: ContentBlockUiModel?,
    callbacks: AllCollectionsCallbacks,
) {
    // The root modifier is ignored here; only the maximum width is used, to size columns and the
    // pagination skeleton.
    RootContentScreen(
    ) { _, maxWidth, _ ->

        val usableWidth = maxWidth - SaltTheme.spacing.contentMargins * 2

        val gridState = rememberLazyGridState()

        // Plain truncated division that ignores inter-card spacing. It is 0 when the usable width
        // is narrower than one card, and then the threshold below equals the list size.
        val columnsCount = (usableWidth / CardWidth).toInt()

        // the next page is requested once scrolling passes this index (two rows before the end)
        val intApproxListSizeByColumns =
            remember(recipeCollections, columnsCount) {
                // Example: 20 collections in 2 columns give 20 - 4 = 16. For lists shorter than
                // two rows the value is negative, so any visible item passes the check.
                recipeCollections.size - columnsCount * 2
            }

        // This check runs during composition, and only while a next page is loading and no page
        // error is shown.
        if (isLoading && !isError) {
            // derivedStateOf makes this read change only when the first visible index changes, not
            // on every scroll offset. The value is -1 while the layout has no visible items.
            val firstVisibleItemIndex by remember {
                derivedStateOf {
                    gridState.layoutInfo.visibleItemsInfo
                        .firstOrNull()
                        ?.index
                        ?: -1
                }
            }

            // Grid indices include the content block when it is present, so they run one ahead of
            // recipeCollections positions. Example: with threshold 16, a first visible index of 17
            // calls onRefresh.
            if (firstVisibleItemIndex > intApproxListSizeByColumns) {
                callbacks.onRefresh()
            }
        }

        val defaultVerticalSpace = SaltTheme.spacing.spacingDouble

        val contentMargins = SaltTheme.spacing.contentMargins

        // With a content block at the top, the grid uses half spacing as top padding instead of
        // the double spacing.
        val verticalSpaceContentMargins =
            when (contentBlockUiModel) {
                null -> defaultVerticalSpace
                else -> SaltTheme.spacing.spacingHalf
            }

        // Adaptive columns fit as many cells of at least CardWidth as the width allows. Both
        // directions use double spacing, which matches the skeleton column formula.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = CardWidth),
            modifier =
            Modifier
                .semantics {
                    testTagsAsResourceId = true
                    isTraversalGroup = true
                    // Marks the grid as one traversal group and orders it among its siblings for
                    // accessibility focus.
                    traversalIndex = 0.2f
                }
                .fillMaxHeight()
                .testTag("recipes-collections-success-screen"),
            contentPadding =
            PaddingValues(
                start = contentMargins,
                top = verticalSpaceContentMargins,
                end = contentMargins,
                bottom = defaultVerticalSpace,
            ),
            state = gridState,
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingDouble),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingDouble),
        ) {
            // The content block spans the whole row, so cards always start on the next line.
            if (contentBlockUiModel != null) {
                item(
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    // Converts the dp margin to pixels with the current density, because
                    // layoutWithMargin takes a pixel value.
                    val contentBlockPositionMargin =
                        LocalDensity.current.run { contentMargins.roundToPx() }

                    ContentBlockComposable(
                        model = contentBlockUiModel,
                        onClick = callbacks::onContentBlockOpened,
                        modifier = Modifier.layoutWithMargin(marginPx = contentBlockPositionMargin),
                    )
                }
            }
            // Keys are built from the position, not from the collection, so a key follows an index
            // rather than an item when the list changes.
            val recipeCollectionItemKey: (Int) -> String = {
                "recipe-collections-collection-item-key-$it"
            }

            items(
                count = recipeCollections.size,
                key = recipeCollectionItemKey,
            ) { position ->

                val keyValue = remember { recipeCollectionItemKey(position) }

                // Indexing is in range because the item count is recipeCollections.size.
                val item = recipeCollections[position]

                // The impression key is the same position-based string as the grid key. Both the
                // impression and the click report the item together with its position.
                RecipeCollectionCardView(
                    modifier =
                    Modifier
                        .testTag("recipes-collections-collection-item-$position")
                        .impressionFast(
                            key = keyValue,
                            onVisibilityChanged = {
                                callbacks.onCollectionItemImpression(item, position)
                            },
                        ),
                    collection = item,
                ) {
                    callbacks.onCollectionItemClicked(item, position)
                }
            }
            // When both flags are set, the pagination error row is shown and the loading skeleton
            // is not.
            if (isError) {
                item(
                    span = {
                        GridItemSpan(maxLineSpan)
                    },
                ) {
                    val paginationErrorMessage =
                        stringResource(R.string.recipes_collections_pagination_error)

                    // Retrying a failed page uses onRefresh, the same callback as the full-screen
                    // error and the scroll trigger.
                    GenericErrorScreen(
                        modifier =
                        Modifier
                            .testTag("recipes-collections-should-show-pagination-error"),
                        message = paginationErrorMessage,
                        onRetry = {
                            callbacks.onRefresh()
                        },
                    )
                }
            } else if (isLoading) {
                item(
                    span = {
                        GridItemSpan(maxLineSpan)
                    },
                ) {
                    val collectionsPaginationLoaderDescription =
                        stringResource(R.string.content_description_screen_loading)
                    val spacingDouble = SaltTheme.spacing.spacingDouble
                    // Uses the same n-cards-plus-gaps formula as the loading screen, applied to
                    // the margin-free width. It always shows at least one column.
                    val sizeByColumns =
                        ((usableWidth + spacingDouble) / (CardWidth + spacingDouble))
                            .toInt()
                            .coerceAtLeast(1)

                    gridSkeleton(
                        maxColumnsCount = sizeByColumns,
                        modifier =
                        Modifier
                            .testTag(tag = "recipes-collections-should-show-load-more")
                            .semantics {
                                // The announcement is polite, as on the initial loading screen, so
                                // reaching the loader is spoken without cutting off other speech.
                                liveRegion = LiveRegionMode.Polite
                                contentDescription = collectionsPaginationLoaderDescription
                            },
                    )
                }
            }
        }
    }
}
