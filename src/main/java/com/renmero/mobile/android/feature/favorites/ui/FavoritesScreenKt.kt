/*
 * Renders the favorites screen. FavoritesScreen collects the view model's UI state, page state and
 * page-view id with lifecycle awareness, wires the navigation, product-card and back-to-top
 * effects, and hands everything to FavoritesContent. FavoritesContent measures its box, derives a
 * grid column count and writes it and the box height into state holders owned by the caller. It
 * then shows one sub-screen per screen-state variant and nothing for null. Helper effects reset
 * the scroll position when leaving the product list, rebind navigator callbacks after each
 * composition, and bind the fragment and refresh on each lifecycle start.
 */
package com.renmero.mobile.android.feature.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.u5
import androidx.compose.foundation.lazy.y0
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.grid.model.SectionAnalyticsData
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.list.BackToTopEffects
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreen
import com.renmero.mobile.android.core.ui.utils.calculateColumnCount
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

/**
 * Everything runs inside AppTheme, so all sub-screens read that theme. columnsCount starts at 1
 * and screenHeight at 0 dp until FavoritesContent measures its box and overwrites them.
 */
@Composable
internal fun FavoritesScreen(
    viewModel: FavoritesViewModel = hiltViewModel(),
    onSearchClicked: () -> Fragment,
) {
    AppTheme {
        FavoritesAnalyticsEffect(viewModel, onSearchClicked)
        val listState = rememberLazyListState()
        val stateFlow by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val quickAddResult by viewModel.pageStateFlow.collectAsStateWithLifecycle()
        val screenInstanceId = viewModel.pageViewId.collectAsStateWithLifecycle()
        val columnsCount = remember { mutableIntStateOf(1) }
        val screenHeight = remember { mutableStateOf(0.dp) }

        // A null result means there is nothing to act on. An Action is passed to the navigator
        // together with a no-op two-argument callback and the fragment provider.
        when (val result = quickAddResult.getContentIfNotHandled()) {
            null -> Unit
            is FavoritesAction.Action ->
                viewModel.navigator.showContent(result, { _, _ -> }, onSearchClicked)
        }

        FragmentResultListenerEffect(
            onSearchClicked = onSearchClicked,
            viewModel = viewModel,
        )

        // The page-view id is read through a lambda, so the effect gets the value current when it
        // calls the lambda, not the value captured at this composition.
        ProductCardEventEffect(onSearchClicked, viewModel.productCardDelegate, { screenInstanceId.value })

        BackToTopEffects(viewModel.backToTopButtonState, listState)

        // Arguments are positional, so their order must match FavoritesContent's parameter list.
        // The view model fills both sortAndFilterCallbacks and callbacks, and
        // pharmacyBadgeResourceMapper.isEligible() supplies the refresherState flag.
        FavoritesContent(
            stateFlow.toScreenState(),
            screenInstanceId,
            viewModel::refresh,
            viewModel::loadNextPage,
            viewModel::onEmptyStateButtonClick,
            listState,
            columnsCount,
            screenHeight,
            { screenHeight.value = it },
            viewModel.pharmacyBadgeResourceMapper.isEligible(),
            viewModel,
            viewModel::onListEndReached,
            viewModel::showLoadingState,
            viewModel.gridBuilders,
            viewModel,
            viewModel.productCardDelegate,
            viewModel::onGridItemShown,
        )
    }
}

/**
 * Picks the sub-screen for screenState and passes it the layout dimensions and column count
 * measured from the constraints of a full-size box. A null state draws nothing inside the box.
 */
@Composable
internal fun FavoritesContent(
    screenState: FavoritesProductsState.ScreenState?,
    screenInstanceId: State<UUID?>,
    onRefresh: () -> Unit,
    onRetryLoadingMore: () -> Unit,
    goToBrowse: () -> Unit,
    listState: LazyListState,
    columnsCount: MutableState<Int>,
    screenHeight: MutableState<Dp>,
    onScreenHeightChanged: (Dp) -> Unit,
    refresherState: Boolean,
    sortAndFilterCallbacks: SortAndFilterCallbacks,
    onLoadMore: () -> Unit,
    onPharmacyBadgeClick: () -> Unit,
    favoritesGridParams: FavoritesGridParams,
    callbacks: FavoritesScreenCallbacks,
    productCardCallbacks: ProductCardContract,
    onSectionImpression: (Int, SectionAnalyticsData) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val topBarHeight = dimensionResource(R.dimen.composable_top_bar_height)
        val horizontalPadding = dimensionResource(R.dimen.ui_outer_padding)
        val bottomNavigationBarHeight = SaltTheme.dimensions.bottomNavigationBarHeight
        val baseVerticalPadding = dimensionResource(R.dimen.ui_base_vertical_padding)
        val density = LocalDensity.current
        // Number of grid columns that fit into the available width
        val contentHeight by remember(maxWidth, density) {
            // The remember keys are maxWidth and density, so the count is recomputed only when the
            // width or density changes. The padding and height dimensions read above are captured
            // then but are not keys.
            derivedStateOf {
                calculateColumnCount(
                    density,
                    topBarHeight,
                    maxWidth,
                    PaddingValues(horizontalPadding, bottomNavigationBarHeight),
                    Arrangement.spacedBy(baseVerticalPadding),
                )
            }
        }
        // These writes happen during composition, so the caller's columnsCount and screenHeight
        // always hold the latest measured column count and box height.
        columnsCount.value = contentHeight
        screenHeight.value = maxHeight

        // Restarts whenever the column count or the box height changes and reports the new height.
        // With FavoritesScreen's lambda, this writes the same value into screenHeight again.
        LaunchedEffect(contentHeight, maxHeight) {
            onScreenHeightChanged(maxHeight)
        }

        // Placed before the branch so that the reset applies whichever sub-screen is then shown.
        ResetScrollPositionIfStateChangesEffect(screenState, listState)

        // listState is passed only in the ProductsState branch, so it is the only sub-screen that
        // scrolls with the shared list state.
        when (screenState) {
            is FavoritesProductsState.ScreenState.FullScreenError -> {
                FavoritesErrorScreenKt.FavoritesErrorScreen(onRefresh, screenState.error, r.of(currentComposer), 0)
            }
            is FavoritesProductsState.ScreenState.FullScreenLoading -> {
                // The dimensions go in as raw dp floats through .value. The filtered-empty branch
                // below takes Dp values instead.
                FavoritesLoadingScreenKt.FavoritesLoadingScreen(
                    contentHeight,
                    baseVerticalPadding.value,
                    horizontalPadding.value,
                    bottomNavigationBarHeight.value,
                    maxHeight.value,
                    r.of(currentComposer),
                    0,
                )
            }
            is FavoritesProductsState.ScreenState.ContentState.BannersState -> {
                // BannersState shows the fixed empty-favorites layout, tagged "favorites_empty"
                // for tests, and its button calls goToBrowse.
                EmptyOrErrorScreen(
                    modifier = Modifier.testTag("favorites_empty"),
                    title = stringResource(R.string.favorites_empty_title),
                    image = R.drawable.ic_favorites_500dp,
                    description = stringResource(R.string.favorites_empty_body),
                    buttonText = stringResource(R.string.favorites_empty_button),
                    onButtonClick = goToBrowse,
                )
            }
            is FavoritesProductsState.ScreenState.ContentState.ContentBlockState -> {
                FavoritesEmptyFilteredResultScreen(
                    screenState.sortAndFilterState,
                    contentHeight,
                    baseVerticalPadding,
                    horizontalPadding,
                    bottomNavigationBarHeight,
                    sortAndFilterCallbacks,
                )
            }
            is FavoritesProductsState.ScreenState.ContentState.ProductsState -> {
                FavoritesSuccessScreenKt.favoritesSuccessScreen(
                    screenState,
                    u5.of(screenInstanceId),
                    y0.of(listState),
                    contentHeight,
                    baseVerticalPadding.value,
                    horizontalPadding.value,
                    bottomNavigationBarHeight.value,
                    refresherState,
                    favoritesGridParams,
                    callbacks,
                    productCardCallbacks,
                    onRetryLoadingMore,
                    onLoadMore,
                    onPharmacyBadgeClick,
                    onSectionImpression,
                    r.of(currentComposer),
                    0,
                    0,
                )
            }
            null -> Unit
        }
    }
}

/**
 * The effect is keyed on a boolean, so it restarts only when the screen moves into or out of
 * ProductsState. For example, going from loading to error does not restart it. On entering any
 * non-product state the list jumps to item 0, so a later return to the products starts at the top.
 * A null state also counts as non-product.
 */
@Composable
internal fun ResetScrollPositionIfStateChangesEffect(
    screenState: FavoritesProductsState.ScreenState?,
    listState: LazyListState,
) {
    val isSuccess = screenState is FavoritesProductsState.ScreenState.ContentState.ProductsState
    LaunchedEffect(isSuccess) {
        if (!isSuccess) {
            listState.scrollToItem(0)
        }
    }
}

@Composable
internal fun FragmentResultListenerEffect(
    onSearchClicked: () -> Fragment,
    viewModel: FavoritesViewModel,
) {
    // SideEffect runs after every successful composition, so the navigator is rebound each time
    // with callbacks that reach this viewModel. Both filter callbacks call refreshWithFilters; the
    // second passes the value by parameter name.
    SideEffect {
        viewModel.navigator.bindCallbacks(
            { viewModel.refreshWithFilters(it) },
            { viewModel.refreshWithFilters(filters = it) },
            { viewModel.onQuickAddResult(it) },
            onSearchClicked,
        )
    }
}

@Composable
internal fun FavoritesAnalyticsEffect(
    viewModel: FavoritesViewModel,
    onSearchClicked: () -> Fragment,
) {
    // The constant string key never changes, so the effect restarts only on lifecycle transitions.
    // Each start binds the fragment returned by onSearchClicked and refreshes, and each stop or
    // disposal dismisses the advert banner.
    LifecycleStartEffect("FavoritesAnalyticsEffect") {
        viewModel.bindFragment(onSearchClicked())
        viewModel.refresh()

        onStopOrDispose {
            viewModel.dismissAdvertBanner()
        }
    }
}
