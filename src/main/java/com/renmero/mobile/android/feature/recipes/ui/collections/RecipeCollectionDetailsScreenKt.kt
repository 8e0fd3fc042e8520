/*
 * Renders the details screen for one recipe collection from the view model's UI state, and turns
 * the view model's navigation events into screen changes. The entry composable collects the UI
 * state and page-view id with lifecycle awareness, reports a screen view on each resume, and
 * installs the navigator before drawing content. The content composable picks one of five views: a
 * loading skeleton, a success screen with or without recipes, a generic error, or a not-found
 * error. User actions go back to the view model through CollectionsCallbacks, and recipe
 * impressions are reported per grid index under the page-view id.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import androidx.compose.ui.unit.times
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.core.ui.utils.SizeDp
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.extensions.layoutWithMargin
import com.renmero.mobile.android.feature.recipes.domain.model.CollectionDetailsUiModel
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardGridSkeleton
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardView
import com.renmero.mobile.android.feature.recipes.ui.composables.recipeCardWidth
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationTarget
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Entry point. The view model is passed both as the source of state and flows and as the
 * CollectionsCallbacks receiver for the content, so every click and impression goes back to the
 * same instance.
 */
@Suppress("OPT_IN_USAGE")
@Composable
internal fun RecipeCollectionDetailsScreen(
    viewModel: RecipesCollectionDetailsViewModel = hiltViewModel(),
    navigateTo: (RecipesDestinations) -> Unit,
    resolveFragment: () -> Fragment,
) {
    // Everything below is drawn inside OspTheme, so the SaltTheme values read further down come
    // from this scope.
    OspTheme {
        val uiState: RecipeCollectionDetailsState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Kept as a State object rather than unwrapped with by, so it can be handed to
        // ProvideImpressionFastState unchanged.
        val pageViewIdFlow = viewModel.pageViewIdFlow.collectAsStateWithLifecycle()

        // Runs on every ON_RESUME, not only the first one, so coming back to this screen from
        // another screen or from the background reports a new screen view.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.trackScreenView()
        }

        // Composed before and regardless of the content state, so navigation events are handled
        // while loading or showing an error too.
        RecipeCollectionDetailsNavigator(
            resolveFragment = resolveFragment,
            navigate = viewModel::navigateTo,
            navigateDeeplink = viewModel::openDeeplink,
            eventFlow = viewModel.navigationStateFlow,
            navigateTo = navigateTo,
        )

        // When toViewState yields null, nothing is drawn inside the theme, but the navigator above
        // stays active.
        uiState.toViewState?.let { viewState ->
            RecipeCollectionDetailsContent(
                state = viewState,
                contentBlockUiModel = uiState.contentBlockUiModel,
                callbacks = viewModel,
                pageViewIdFlow = pageViewIdFlow,
            )
        }
    }
}

/**
 * Collects navigation events for as long as it is in composition. Activity-level routes go through
 * navigate, deeplinks go through navigateDeeplink, and in-feature destinations go through
 * navigateTo.
 */
@Composable
fun RecipeCollectionDetailsNavigator(
    resolveFragment: () -> Fragment,
    navigate: (Navigator.Route) -> Unit,
    navigateDeeplink: (FragmentActivity, Uri, Map<String, Any>) -> Unit,
    eventFlow: StateFlow<EventState<RecipeCollectionsEvent>>,
    navigateTo: (RecipesDestinations) -> Unit,
) {
    // Keyed on the flow instance, so the collector restarts only when a different flow is passed.
    // mapNotNull drops values for which getContentIfNotHandled returns null. A StateFlow gives its
    // current value to every new collector, so that call decides whether a past event is acted on
    // again.
    LaunchedEffect(eventFlow) {
        eventFlow
            .mapNotNull { it.getContentIfNotHandled() }
            .collect { navigationEvent ->
                when (navigationEvent) {
                    // The activity is looked up when the event arrives rather than captured
                    // earlier. requireActivity throws if the fragment is not attached at that
                    // moment.
                    RecipeCollectionsEvent.BackToHomeEvent -> {
                        val activity = resolveFragment().requireActivity()

                        // Built with only the activity, unlike the browse branch below, which also
                        // passes a target.
                        navigate(RecipesNavigationParams(activity))
                    }

                    RecipeCollectionsEvent.NavigateToRecipeHomePage -> {
                        val activity = resolveFragment().requireActivity()

                        navigate(
                            RecipesNavigationParams(
                                activity,
                                RecipesNavigationTarget.BROWSE_RECIPES,
                            ),
                        )
                    }

                    is RecipeCollectionsEvent.RecipeItemSelected -> {
                        // Stays inside this feature's navigation, so no activity is needed. It
                        // carries both the recipe id and the collection from the event.
                        navigateTo(RecipesDestinations.RecipeDetails(navigationEvent.recipeId, navigationEvent.recipeCollection))
                    }

                    is RecipeCollectionsEvent.LaunchDeeplink -> {
                        // The deeplink handler needs the hosting activity, so it is resolved here
                        // in the same way as in the other activity-level branches.
                        val activity = resolveFragment().requireActivity()

                        navigateDeeplink(activity, navigationEvent.uri, navigationEvent.extraParams as Map<String, Any>)
                    }
                }
            }
    }
}

/**
 * Maps each ViewState variant to one screen. contentBlockUiModel is used only by the two success
 * screens.
 */
@Composable
private fun RecipeCollectionDetailsContent(
    state: RecipeCollectionDetailsState.ViewState,
    contentBlockUiModel: ContentBlockUiModel?,
    callbacks: CollectionsCallbacks,
    pageViewIdFlow: State<UUID?>,
) {
    // Wraps every state, so the impressionFast modifiers on recipe cards further down can read the
    // page-view id provided here.
    ProvideImpressionFastState(pageViewIdFlow) {
        when (state) {
            is RecipeCollectionDetailsState.ViewState.Loading -> {
                // Resolved here because stringResource is composable and cannot be called inside
                // the non-composable semantics block below.
                val loadingText = stringResource(R.string.recipes_collection_loading_content_description)
                RootContentScreen() { modifier, maxWidth, _ ->
                    val gridCellSize = recipeCardWidth(maxWidth)
                    // Example for the column count: maxWidth 360dp, margins 16dp, gap 8dp, card
                    // 160dp gives (360 − 32 + 8) / (160 + 8) = 336 / 168 = 2. One gap is added to
                    // the numerator because n cards need only n − 1 gaps between them. toInt
                    // truncates.
                    val horizontalMargin = SaltTheme.spacing.spacingHalf
                    // Number of skeleton cards that fit into the width left after the screen margins
                    val columnCount = ((maxWidth - 2f * SaltTheme.spacing.contentMargins + horizontalMargin) /
                        (gridCellSize + horizontalMargin)).toInt()

                    // When the screen is narrower than one card plus margins, the division gives
                    // 0, and this raises it to a single column.
                    RecipeCardGridSkeleton(
                        columnCount = columnCount.coerceAtLeast(MIN_SKELETON_COLUMN_COUNT),
                        modifier = modifier
                            .testTag(TEST_TAG_LOADING_SCREEN)
                            .semantics {
                                // A polite live region lets accessibility services announce the
                                // loading description without interrupting current speech.
                                liveRegion = LiveRegionMode.Polite
                                contentDescription = loadingText
                            },
                    )
                }
            }
            is RecipeCollectionDetailsState.ViewState.Success -> {
                // An empty recipe list gets a single-column list with an empty-state message
                // instead of the grid.
                if (state.collectionDetails.recipes.isEmpty()) {
                    RecipesCollectionDetailsSuccessScreenWithEmptyRecipeList(
                        collectionDetails = state.collectionDetails,
                        contentBlockUiModel = contentBlockUiModel,
                        callbacks = callbacks,
                    )
                } else {
                    RecipesCollectionDetailsSuccessScreenWithRecipeList(
                        collectionDetails = state.collectionDetails,
                        contentBlockUiModel = contentBlockUiModel,
                        callbacks = callbacks,
                    )
                }
            }
            is RecipeCollectionDetailsState.ViewState.Error -> {
                // The retry button calls onRetry on the callbacks.
                GenericErrorScreen(
                    Modifier
                        .testTag(TEST_TAG_RECIPES_COLLECTION_DETAILS_ERROR),
                    onRetry = callbacks::onRetry,
                )
            }
            is RecipeCollectionDetailsState.ViewState.CollectionNotFoundExceptionError -> {
                // The button on this screen is wired to onNavigateBack, even though the parameter
                // is named onRetry.
                RecipesCollectionNotFoundErrorScreen(
                    modifier = Modifier.testTag(TEST_TAG_RECIPES_COLLECTION_NOT_FOUND_ERROR),
                    onRetry = callbacks::onNavigateBack,
                )
            }
        }
    }
}

/**
 * Shows the optional content block, the title, the collapsible header and an empty-state message
 * in a LazyColumn with screen margins.
 */
@Composable
private fun RecipesCollectionDetailsSuccessScreenWithEmptyRecipeList(
    collectionDetails: CollectionDetailsUiModel,
    contentBlockUiModel: ContentBlockUiModel?,
    callbacks: CollectionsCallbacks,
) {
    RootContentScreen() { modifier, _, _ ->
        val bottomPadding = SaltTheme.spacing.spacingDouble
        val horizontalPadding = SaltTheme.spacing.contentMargins
        // With a content block at the top, the list starts closer to the top edge. Without one,
        // the top padding matches the bottom padding.
        val topPadding = if (contentBlockUiModel != null) {
            SaltTheme.spacing.spacingSingle
        } else {
            bottomPadding
        }
        LazyColumn(
            modifier = modifier
                .testTag(TEST_TAG_SUCCESS_SCREEN_EMPTY),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingHalf),
            contentPadding = PaddingValues(
                start = horizontalPadding,
                top = topPadding,
                end = horizontalPadding,
                bottom = bottomPadding,
            ),
        ) {
            if (contentBlockUiModel != null) {
                item {
                    // Converts the dp content margin to whole pixels for layoutWithMargin, using
                    // the current density.
                    val horizontalPaddingPx = with(LocalDensity.current) { horizontalPadding.roundToPx() }
                    ContentBlockComposable(
                        model = contentBlockUiModel,
                        onClick = callbacks::onContentBlockClick,
                        modifier = Modifier
                            .padding(bottom = SaltTheme.spacing.spacingHalf)
                            .layoutWithMargin(horizontalPaddingPx),
                    )
                }
            }
            item {
                RecipeListTitleItem(collectionDetails.header.title)
            }
            item {
                RecipesCollectionDetailsHeaderCollapsible(collectionDetails.header, 2)
            }
            item {
                // The empty-state button calls onNavigationConsumed.
                CollectionRecipesListEmptyScreen(
                    modifier = Modifier,
                    onButtonClick = { callbacks.onNavigationConsumed() },
                )
            }
        }
    }
}

/**
 * Shows the optional content block, the title and the header as full-width rows, followed by one
 * card per recipe in an adaptive grid.
 */
@Composable
private fun RecipesCollectionDetailsSuccessScreenWithRecipeList(
    collectionDetails: CollectionDetailsUiModel,
    contentBlockUiModel: ContentBlockUiModel?,
    callbacks: CollectionsCallbacks,
) {
    RootContentScreen() { modifier, maxWidth, _ ->
        val cardWidth = recipeCardWidth(maxWidth)
        // Created inside the RootContentScreen lambda, so the scroll position is remembered at
        // that point in composition.
        val gridState = rememberLazyGridState()
        val bottomPadding = SaltTheme.spacing.spacingDouble
        val screenPadding = SaltTheme.spacing.contentMargins
        // Same rule as in the empty-list screen: the top padding is smaller when a content block
        // is shown.
        val topPadding = if (contentBlockUiModel != null) {
            SaltTheme.spacing.spacingSingle
        } else {
            bottomPadding
        }
        LazyVerticalGrid(
            modifier = modifier
                .semantics {
                    // Exposes test tags as resource ids for UI Automator. The traversal group and
                    // index set where this grid falls in accessibility traversal order relative to
                    // its siblings.
                    testTagsAsResourceId = true
                    isTraversalGroup = true
                    traversalIndex = 0.2f
                }
                .testTag(TEST_TAG_SUCCESS_SCREEN),
            columns = GridCells.Adaptive(cardWidth),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingHalf),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacingHalf),
            contentPadding = PaddingValues(
                start = screenPadding,
                top = topPadding,
                end = screenPadding,
                bottom = bottomPadding,
            ),
            state = gridState,
        ) {
            if (contentBlockUiModel != null) {
                // maxLineSpan makes this item fill a whole row, whatever the current column count;
                // the title and header rows below do the same.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    val screenPaddingPx = with(LocalDensity.current) { screenPadding.roundToPx() }
                    ContentBlockComposable(
                        model = contentBlockUiModel,
                        onClick = callbacks::onContentBlockClick,
                        modifier = Modifier
                            .padding(bottom = SaltTheme.spacing.spacingHalf)
                            .layoutWithMargin(screenPaddingPx),
                    )
                }
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                RecipeListTitleItem(collectionDetails.header.title)
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                RecipesCollectionDetailsHeaderCollapsible(collectionDetails.header, 2)
            }
            // Keys depend only on the position, so each index gets a unique key. The same string
            // also serves as the impression key for that card.
            val recipeItemKey: (Int) -> String = { index -> "recipe-collection-recipe-item-key-$index" }
            items(
                count = collectionDetails.recipes.size,
                key = recipeItemKey,
            ) { index ->
                val impressionKey = remember { recipeItemKey(index) }
                // Read once and captured by both the impression and click lambdas, which also pass
                // the collection title and the index.
                val recipeItem = collectionDetails.recipes[index]
                RecipeCardView(
                    modifier = Modifier
                        .testTag("${TEST_TAG_RECIPE_ITEM}$index")
                        .impressionFast(impressionKey) {
                            // Called by impressionFast for this card's key, under the page-view id
                            // provided higher up.
                            callbacks.onRecipeImpression(recipeItem, collectionDetails.header.title, index)
                        },
                    recipe = collectionDetails.recipes[index],
                    size = SizeDp(cardWidth),
                ) {
                    callbacks.onRecipeClicked(recipeItem, collectionDetails.header.title, index)
                }
            }
        }
    }
}

/**
 * Not-found state: a padded empty/error layout with the collection-not-found texts and icon. Its
 * button runs onRetry.
 */
@Composable
private fun RecipesCollectionNotFoundErrorScreen(modifier: Modifier = Modifier, onRetry: () -> Unit = {}) {
    EmptyOrErrorScreen(
        modifier = modifier.padding(SaltTheme.spacing.spacingDouble),
        title = stringResource(R.string.recipes_collection_not_found_title),
        image = R.drawable.ic_recipes_collection_not_found,
        iconTint = SaltTheme.colors.iconSubdued,
        description = stringResource(R.string.recipes_collection_not_found_message),
        buttonText = stringResource(R.string.recipes_collection_not_found_button),
        onButtonClick = onRetry,
    )
}

/**
 * Empty-list state: the same layout with the empty-list texts and icon, tagged for tests. Its
 * button runs onButtonClick.
 */
@Composable
private fun CollectionRecipesListEmptyScreen(modifier: Modifier = Modifier, onButtonClick: () -> Unit = {}) {
    EmptyOrErrorScreen(
        modifier = modifier.testTag(TEST_TAG_EMPTY_RECIPE_LIST),
        title = stringResource(R.string.recipes_collection_empty_list_title),
        image = R.drawable.ic_recipes_collection_empty_list,
        iconTint = SaltTheme.colors.iconSubdued,
        description = stringResource(R.string.recipes_collection_empty_list_message),
        buttonText = stringResource(R.string.recipes_collection_empty_list_button),
        onButtonClick = onButtonClick,
    )
}

/**
 * Test tags identifying each screen state. The recipe item tag is a prefix that the card index is
 * appended to.
 */
private const val TEST_TAG_RECIPES_COLLECTION_DETAILS_ERROR = "recipes-collection-error-screen"
private const val TEST_TAG_RECIPES_COLLECTION_NOT_FOUND_ERROR = "recipes-collection-not-found-error-screen"
private const val TEST_TAG_LOADING_SCREEN = "recipes-collection-loading-screen"
private const val TEST_TAG_EMPTY_RECIPE_LIST = "recipes-collection-empty-recipe-list"

private const val TEST_TAG_SUCCESS_SCREEN = "recipes-collection-success-screen"
private const val TEST_TAG_SUCCESS_SCREEN_EMPTY = "recipes-collection-success-screen-empty-recipe-list"
private const val TEST_TAG_RECIPE_ITEM = "recipe-collection-recipe-item-"
/**
 * Lower bound applied to the computed skeleton column count.
 */
private const val MIN_SKELETON_COLUMN_COUNT = 1
