/*
 * Renders the search results screen: it ties two view models to the screen's lifecycle, turns
 * their flows into Compose state, and picks a layout from the current view state.
 * SearchResultsScreen starts the results and search-term handling on start and flushes or clears
 * them on stop. It then consumes one-shot navigation events and installs the fragment-result,
 * product-card, back-to-top and recommendation effects. Finally it passes state and callbacks into
 * SearchResultsContent, which resets the list scroll when products are not shown and switches
 * among error, loading, filtered-empty, empty and product layouts.
 */
package com.renmero.mobile.android.feature.search.results.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.list.BackToTopEffects
import com.renmero.mobile.android.feature.search.suggestions.ui.SuggestionCallbacks
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsEffectKt
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus

import java.util.UUID

/**
 * Shows nothing while the UI state has no view state, though the lifecycle and event effects above
 * the content still run. The search term view model is resolved against the activity, so any other
 * code that resolves it from the same activity gets the same instance.
 */
@Composable
internal fun SearchResultsScreen(
    searchResultsViewModel: SearchResultsViewModel = hiltViewModel(),
    fragmentProvider: () -> Fragment,
    searchTermViewModel: SearchTermViewModel = hiltViewModel(
        viewModelStoreOwner = fragmentProvider().requireActivity(),
    ),
) {
    AppTheme {
        // Runs on every ON_START, so returning to the screen reloads via onResume and sets the
        // initial term again. The cleanup runs on stop or when the effect leaves composition,
        // flushing pending suggestion and banner analytics before the term is cleared.
        LifecycleStartEffect("SearchResultsScreen") {
            searchResultsViewModel.onResume()
            searchTermViewModel.setSearchTerm(searchResultsViewModel.initialSearchTerm)
            onStopOrDispose {
                searchResultsViewModel.flushTrackedSuggestions()
                searchResultsViewModel.flushBannerAnalytics()
                searchTermViewModel.clearSearchTerm()
            }
        }

        val uiState by searchResultsViewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Kept as a State rather than delegated, so the lambda passed to ProductCardEventEffect
        // reads the current page view id when it is called, not the id captured at composition.
        val pageViewId = searchResultsViewModel.pageViewIdFlow.collectAsStateWithLifecycle()
        val events by searchResultsViewModel.eventsFlow.collectAsStateWithLifecycle()
        val lazyListState = rememberLazyListState()
        // Remembered here rather than in the product layout, so the list position, heading height
        // and scroll offset survive switches between view states.
        val headingHeight = remember { mutableStateOf(0.dp) }
        val scrollOffsetState = remember { mutableIntStateOf(1) }

        // Each event is consumed once; navigation is handed to the navigation handler.
        when (val event = events.getContentIfNotHandled()) {
            null -> Unit
            is SearchResultsViewModel.SearchResultsEvent.Navigation ->
                searchResultsViewModel.navigation.handleNavigationEvent(event, fragmentProvider())
        }

        // Registers listeners for results from other fragments, routing quick-add, category,
        // filter and sort results back into the view model.
        FragmentResultListenersEffect(
            navigation = searchResultsViewModel.navigation,
            fragmentProvider = fragmentProvider,
            searchResultsViewModel = searchResultsViewModel,
        )

        ProductCardEventEffect(
            fragmentProvider,
            searchResultsViewModel.productCardDelegate,
            { pageViewId.value },
        )

        BackToTopEffects(searchResultsViewModel.backToTopButtonState, lazyListState)

        RecommendProductsEffectKt.RecommendProductsEffect(
            searchResultsViewModel,
            searchResultsViewModel::showRecommendedProducts,
            r.of(currentComposer),
            0,
        )

        SearchResultsContent(
            searchResultsState = uiState.toState() ?: return@AppTheme,
            currentuuid = pageViewId,
            lazyListState = lazyListState,
            scrollOffsetState = scrollOffsetState,
            headingHeight = headingHeight,
            searchResultsGridBuilders = searchResultsViewModel.searchResultsGridBuilders,
            errorMapper = searchResultsViewModel.errorStatePresentationMapper,
            pharmacyBadgeMapper = searchResultsViewModel.pharmacyBadgeResourceMapper,
            navigation = searchResultsViewModel,
            productCardContract = searchResultsViewModel.productCardDelegate,
            actionsListener = searchResultsViewModel,
            onTryAgainClicked = searchResultsViewModel::firstLoad,
            onSectionImpression = searchResultsViewModel::reportGridAnalytics,
        )
    }
}

/**
 * Must be called while the fragment has a view, since reading viewLifecycleOwner without one
 * throws.
 */
@Composable
internal fun FragmentResultListenersEffect(
    navigation: SearchResultsNavigationHandler,
    fragmentProvider: () -> Fragment,
    searchResultsViewModel: SearchResultsViewModel,
) {
    val selectedFragment = fragmentProvider()
    val viewLifecycleOwner = selectedFragment.viewLifecycleOwner

    // Keyed on the view lifecycle owner, so the listeners are registered again when the fragment's
    // view is recreated.
    LaunchedEffect(viewLifecycleOwner) {
        navigation.observeFragmentResults(
            { searchResultsViewModel.onQuickAddResult(it as? BulkQuickAddStatus) },
            searchResultsViewModel::navigateToFilteredCategory,
            searchResultsViewModel::onFilterSelected,
            searchResultsViewModel::onSortOptionSelected,
            selectedFragment,
        )
    }
}

@Composable
internal fun SearchResultsContent(
    searchResultsState: SearchState.ViewState,
    currentuuid: State<UUID?>,
    lazyListState: LazyListState,
    scrollOffsetState: MutableIntState,
    headingHeight: MutableState<Dp>,
    searchResultsGridBuilders: SearchResultsDependencies,
    errorMapper: ErrorMessageMapper,
    pharmacyBadgeMapper: PharmacyBadgeChecker,
    navigation: SearchResultsViewModel,
    productCardContract: ProductCardContract,
    actionsListener: SuggestionCallbacks,
    onTryAgainClicked: () -> Unit,
    onSectionImpression: (Int, GridModelMarker) -> Unit,
) {
    // Called before the branch so the scroll reset applies to every state, not just the product
    // layout.
    ResetScrollPositionIfStateChangesEffect(searchResultsState = searchResultsState, listState = lazyListState)
    when (searchResultsState) {
        is SearchState.ViewState.ErrorState -> {
            SearchResultsError(searchResultsState.error, onTryAgainClicked)
        }
        is SearchState.ViewState.FullScreenLoading -> {
            SearchResultsLoadingKt.searchResultsLoading(r.of(currentComposer), 0)
        }
        is SearchState.ViewState.ContentState.ContentWithFilters -> {
            SearchResultsFilteredEmpty(searchResultsState, navigation)
        }
        is SearchState.ViewState.ContentState.EmptyContent -> {
            SearchResultsEmpty(searchResultsState, navigation)
        }
        is SearchState.ViewState.ContentState.ContentWithProducts -> {
            SearchResultsSuccess(
                searchResultsState,
                currentuuid,
                lazyListState,
                scrollOffsetState,
                headingHeight,
                searchResultsGridBuilders,
                errorMapper,
                pharmacyBadgeMapper,
                navigation,
                productCardContract,
                actionsListener,
                onSectionImpression,
            )
        }
    }
}

// Scrolls back to the top whenever the results are not showing products.
@Composable
internal fun ResetScrollPositionIfStateChangesEffect(
    searchResultsState: SearchState.ViewState,
    listState: LazyListState,
) {
    // The key is only this boolean, so moving between two non-product states, such as ErrorState
    // to FullScreenLoading, does not relaunch the effect or scroll again. Entering composition in
    // a non-product state scrolls to the top once. Entering ContentWithProducts leaves the
    // position alone.
    val isSuccess = searchResultsState is SearchState.ViewState.ContentState.ContentWithProducts
    LaunchedEffect(isSuccess) {
        if (!isSuccess) {
            listState.scrollToItem(0)
        }
    }
}
