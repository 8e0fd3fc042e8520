/*
 * Drives the search results screen. It loads results for the search term from the navigation
 * arguments and folds them into one SearchState, which is held in a state flow: advertising
 * banners, refined suggestions, quick-add eligibility and a built grid all go into that state.
 * One-shot navigation requests go out through a second state flow for the screen to act on. A load
 * starts in loadSearch, which marks the state as loading and launches callFetchSearchResult for
 * products and loadAdvertisingBanners for ads side by side. The product result lands in
 * applySearchResult, which then rebuilds the grid. Analytics are keyed on a page view id that
 * startPageView creates and stores, so tracking done before the first page view carries a null id
 * or is skipped.
 */
package com.renmero.mobile.android.feature.search.results.ui

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.AnalyticsSection
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.analytics.events.SearchRedirectEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionClickedEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionImpressionEvent
import com.renmero.mobile.android.feature.search.analytics.events.SearchSuggestionLocation
import com.renmero.mobile.android.feature.search.entry.model.SearchEntryResult
import com.renmero.mobile.android.feature.search.grid.SearchGridAssemblyDeps
import com.renmero.mobile.android.feature.search.results.domain.model.FilterResult
import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult
import com.renmero.mobile.android.feature.search.results.domain.usecase.FetchSearchResultsUseCase
import com.renmero.mobile.android.feature.search.results.domain.usecase.SaveSearchTermUseCase
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsUseCase
import com.renmero.mobile.android.feature.search.SearchDeepLinks
import com.renmero.mobile.android.feature.search.suggestions.data.SearchSuggestionsRepository
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule.InGridModuleAnalyticsData
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.InGridModule
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementListFilters
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementProductUpdater
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardVisibility
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsHost
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsViewModel
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.TokenExpiredException
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.common.domain.usecase.ExpiryChecker
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import timber.log.Timber

import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The view model serves as the screen's callback target for the grid and product cards. It
 * implements SearchResultsView and ProductCardVisibility, and also the selection callback that
 * observeProductUpdates receives in init. Calls from the recommend-products host and the
 * notification handler interfaces are forwarded straight to the injected delegates. The only
 * persisted input is the fragment arguments read from the SavedStateHandle; everything else lives
 * in memory for the life of the view model.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
internal class SearchResultsViewModel @javax.inject.Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val assignBasketInfoForItems: FilterItemsUseCase,
    private val search: FetchSearchResultsUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    private val getSearchAdvertisingBanners: LoadBannersUseCase,
    private val analyticsManager: EventIdProvider,
    private val smartSearchTracker: SearchSuggestionsViewModel,
    private val searchSuggestionsRepository: SearchSuggestionsRepository,
    private val bannerAnalyticsReporter: AdvertisementAnalytics,
    private val horizontalBannerStateMapper: HorizontalBannerMapper,
    private val config: ConfigModel,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val searchViewAnalytics: SearchResultsAnalyticsTracker,
    private val searchPerformanceTracker: SearchPerformanceTracker,
    private val checkTokenExpired: ExpiryChecker,
    private val prefetchSearch: SaveSearchTermUseCase,
    private val getSearchRedirect: SearchRedirectsUseCase,
    private val searchUriParser: SearchDeepLinks,
    val searchResultsGridBuilders: SearchResultsDependencies,
    val errorStatePresentationMapper: ErrorMessageMapper,
    val pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    val backToTopButtonState: ContentVisibilityController,
    val navigation: SearchResultsNavigationHandler,
    notificationObservable: NotificationHandler,
    recommendProductsDelegate: RecommendProductsHost,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    private val observeProductUpdates: LaunchUseCase,
    private val dispatchers: AppCoroutinesDispatchers,
) : ViewModel(),
    SearchResultsView,
    ProductCardVisibility,
    RecommendProductsHost by recommendProductsDelegate,
    NotificationHandler by notificationObservable,
    SelectionCallback<List<ProductItem>> {

    // This passes itself as the card visibility callback before init has run. The delegate can
    // hold the reference, but it must not call back before construction ends.
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(
            PageId.SEARCH,
            false, this, null, null, null, null, true,
            notificationObservable,
        )

    // requireNotNull throws IllegalArgumentException when the arguments are missing, so the view
    // model cannot be built without them.
    private val searchArgs = requireNotNull(SearchResultsFragmentArgs.fromSavedStateHandle(savedStateHandle))

    // Every product fetch and banner load sends this term, even after currentSearchTerm has been
    // replaced.
    val initialSearchTerm: String = searchArgs.searchTerm

    // On the first load, this is replaced with the display term the backend returns. It feeds
    // smart suggestions, suggestion click analytics and the natural-language search button, not
    // the product fetch.
    private var currentSearchTerm: String = initialSearchTerm

    // The first state shows an opaque loader and is flagged as the first load. The grid builder
    // flag is read once here, so toggling the feature flag later does not affect this instance.
    private val uiState = MutableStateFlow(
        SearchState(
            isLoaderOpaque = true,
            firstLoading = true,
            migratedGridBuilder = isFeatureEnabled(FeatureFlag.OPTIMIZED_GRID_SEARCH_RESULTS),
        ),
    )

    // Holds only the most recent navigation request: each new EventState replaces the previous
    // one, whether or not the screen consumed it.
    private val events = MutableStateFlow(EventState<SearchResultsEvent>(null))

    // Only showResults writes this flag, setting it to true. While it is true,
    // observeLoadingAndSuggestions passes suggestion types through.
    private val isLoading = MutableStateFlow(false)

    // Makes sure smartSearchTracker.onQueryChanged runs at most once per view model, even if
    // firstLoading is true for more than one result.
    private var isFirstResult = true

    // Null until startPageView runs for the first time. The initial load in init therefore starts
    // before any page view id exists.
    private val pageViewIdState = MutableStateFlow<UUID?>(null)

    val pageViewIdFlow: StateFlow<UUID?> = pageViewIdState.asStateFlow()

    // Suggestion impressions are collected here and only sent when flushTrackedSuggestions is
    // called, which then empties the set.
    private val pendingSuggestionEvents = HashSet<SearchSuggestionImpressionEvent>()

    // The current product fetch, or the quick-add refresh launched by refreshQuickAddEligibility.
    // A new fetch cancels it, and loadAdvertisingBanners joins it before reporting banner
    // analytics.
    private var searchJob: Job? = null

    // While this job is active, further suggestion clicks are ignored, so one redirect lookup and
    // one navigation happen per click burst.
    private var suggestionJob: Job? = null

    // Each grid rebuild cancels the previous one, so a slow build cannot overwrite a newer grid.
    private var gridJob: Job? = null

    // The last suggestion type that loadSuggestions began fetching. Both suggestion collectors
    // compare against it to skip reloading the same type.
    private var currentSuggestionType: Suggestions? = null

    // Read-only view of the navigation events for the screen to collect.
    val eventsFlow: StateFlow<EventState<SearchResultsEvent>>
        get() = events.asStateFlow()

    // Read-only view of the screen state. Internal writes go through uiState.update so concurrent
    // updates are not lost.
    val uiStateFlow: StateFlow<SearchState>
        get() = uiState.asStateFlow()

    init {
        // The analytics tracker gets the navigation arguments before anything is tracked, since
        // later page views and search events are built from them.
        searchViewAnalytics.applyArguments(searchArgs)

        val sortAndFiltersArg = searchArgs.sortAndFilters
        // The first load uses the sort, filters and category carried in the arguments when
        // present. Otherwise it passes nulls and keeps the opaque loader set in the initial state.
        loadSearch(
            sortOptionId = sortAndFiltersArg?.sortOptionId,
            filters = sortAndFiltersArg?.filters,
            filterCategory = sortAndFiltersArg?.filterCategory,
            isLoaderOpaque = true,
        )

        observeContentBlock()
        // Subscribes to product changes on viewModelScope. Updates then come back through
        // observeChanges and are applied to the content in uiState.
        observeProductUpdates.launch(viewModelScope, this)
        searchPerformanceTracker.stopNavigationSpan()
        // Ties the performance tracker's lifetime to this view model, so it is closed when the
        // view model is cleared.
        addCloseable(searchPerformanceTracker)
    }

    override fun bindHorizontalBanner(horizontalBannerState: HorizontalBannerState) {
        // The horizontal banner state reported by the UI overwrites the one built in
        // loadAdvertisingBanners. That stored state is then passed as previousState the next time
        // banners are mapped.
        uiState.update { it.copy(horizontalBannerState = horizontalBannerState) }
    }

    fun buildGridModules() {
        // Cancels any build still running before starting a new one, so results from an outdated
        // state are discarded.
        gridJob?.cancel()
        // Grid assembly runs on the default dispatcher, away from the main thread, and reads a
        // snapshot of the state taken when the job starts.
        gridJob = viewModelScope.launch(dispatchers.default) {
            val value = uiState.value

            val grid =
                if (value.migratedGridBuilder) {
                    // Banners, clusters, filters and in-grid modules fall back to empty lists when
                    // no result or banners are loaded yet. The final argument is true when there
                    // is no next page token. For example, a result whose nextPageToken is null is
                    // built as the last page; no result at all also passes true.
                    searchResultsGridBuilders.gridDataSource
                        .buildGrid(
                            value.advertisingBanners?.banners ?: emptyList<Advertisement>(),
                            value.searchResult?.clusters ?: emptyList<Cluster>(),
                            value.searchResult?.filters ?: emptyList<FilterGroup>(),
                            uiState.value.advertisingBanners?.inGridModules ?: emptyList<InGridModule>(),
                            SearchGridAssemblyDeps(
                                screenName = ScreenName.SEARCH_RESULTS,
                                searchTerm = value.searchResult?.query?.searchTerm ?: "",
                                pageViewId = pageViewIdFlow.value,
                                searchCallbacks = this@SearchResultsViewModel,
                                productCallbacks = productCardDelegate,
                                onSectionImpression = { position, analyticsData -> reportGridAnalytics(position as Int, analyticsData as GridModelMarker) },
                                bannerLocation = AdPlacement.SEARCH,
                                isEligibleForQuickAdd = value.isQuickAddEnabled,
                            ),
                            value.searchResult?.nextPageToken == null,
                        ) as List<GridItem>
                } else {
                    // With the migrated builder off, the stored grid is empty.
                    emptyList()
                }
            // A job cancelled after buildGrid returned still reaches this point, so the isActive
            // check keeps it from writing a stale grid over a newer one.
            if (isActive) {
                uiState.update {
                    it.copy(grid = grid)
                }
            }
        }
    }

    // Fetches one page for initialSearchTerm using the sort, filters, category and next page token
    // currently in uiState. After a result with a next page token, calling this again asks for the
    // following page. Errors are returned as a failed Result, not thrown, so an async caller is
    // not cancelled by them.
    suspend fun fetchSearchResult(): kotlin.Result<SearchResult> {
        return try {
            uiState.value.let { value ->
                val searchResult = search.searchResults(
                    initialSearchTerm,
                    value.sortOptionId,
                    value.filters,
                    value.searchResult?.nextPageToken,
                    value.filterCategory?.categoryId,
                ) as SearchResult
                // Each cluster's products are passed through the basket filter before the result
                // is returned, so cards show basket information from the first render.
                kotlin.Result.success(searchResult.copy(clusters = assignBasketInfoToClusters(searchResult.clusters)))
            }
        } catch (cause: CancellationException) {
            // Cancellation is rethrown so that cancelling searchJob stops the coroutine instead of
            // being reported as a search error.
            throw cause
        } catch (cause: Throwable) {
            kotlin.Result.failure(cause)
        }
    }

    // Product cards are refreshed and a new page view starts before the load, so the analytics for
    // the re-sorted list hang on the new page view id.
    fun onSortOptionSelected(sortOptionId: String) {
        // Refreshes product cards before a re-sort, whose results replace the current list.
        productCardDelegate.onRefresh()
        val pageViewId = restartPageView()

        searchViewAnalytics.trackDebugLog("$this onSortOptionSelected() $pageViewId")

        // Only the sort id is passed; filters and category go to startLoading as null.
        loadSearch(sortOptionId = sortOptionId)
    }

    fun onFilterSelected(filters: List<FilterGroup>) {
        // Filter tracking starts with the page view id that was current when the filters were
        // chosen, before restartPageView replaces it.
        searchViewAnalytics.startFilterTracking(pageViewIdFlow.value)

        productCardDelegate.onRefresh()
        val pageViewId = restartPageView()
        searchViewAnalytics.trackDebugLog("$this onFilterSelected() $pageViewId")

        loadSearch(filters = filters)
    }

    // Re-runs the search with the sort and filters already in state, under a fresh page view.
    fun firstLoad() {
        productCardDelegate.onRefresh()
        val pageViewId = restartPageView()
        searchViewAnalytics.trackDebugLog("$this view.firstLoad() $pageViewId")

        loadSearch(
            sortOptionId = uiStateFlow.value.sortOptionId,
            filters = uiStateFlow.value.filters,
        )
    }

    override fun onProductClick(tag: Cluster.Tag) {
        // Opens the cluster for the tapped tag.
        events.value = EventState(SearchResultsEvent.Navigation.NavigateToCluster(tag))
    }

    // Nothing happens unless delta is positive. When the smart-suggestions flag is on, each
    // positive delta also notifies the suggestions tracker with the current search term.
    override fun onItemVisible(product: ProductItem, delta: Int) {
        if (isFeatureEnabled(FeatureFlag.SMART_SEARCH_SUGGESTIONS) && delta > 0) {
            smartSearchTracker.onSuggestionSelected(currentSearchTerm)
        }
        if (delta > 0) {
            // Hands the product to addProduct together with viewModelScope.
            addProduct(product, viewModelScope)
        }
    }

    // Opens recommended products for the given retailer product id. The event carries the current
    // page view id and the search screen as the analytics source.
    fun showRecommendedProducts(retailerProductId: String) {
        events.value = EventState(
            SearchResultsEvent.Navigation.ShowRecommendedProducts(
                pageViewId = pageViewIdFlow.value,
                pageId = PageId.SEARCH,
                analyticsProductList = AnalyticsProductListBase.RecommendedProducts(
                    screenName = ScreenName.SEARCH_RESULTS,
                    relatedProductId = retailerProductId,
                ),
            ),
        )
    }

    // Emits a deep link event for the content block. It returns without an event when there is no
    // content block, no page view id or no uri. The tracker's replaceId is called before the uri
    // check, so it still runs when the uri is missing.
    override fun showLoading() {
        val contentBlock = uiState.value.contentBlock?.contentBlock ?: return
        val pageViewId = pageViewIdFlow.value ?: return
        val sourceEventId = contentBlockViewModelDelegate.replaceId(pageViewId)
        val uri = contentBlock.uri ?: return
        events.value = EventState(SearchResultsEvent.Navigation.LaunchContentBlockDeepLink(uri, sourceEventId))
    }

    override fun observeChanges(update: (List<ProductItem>) -> List<ProductItem>) {
        // Applies the product update to the content held in the state; mapContent decides which
        // lists it touches.
        uiState.update { it.mapContent(update) }
    }

    override fun showResults() {
        // Opens the gate in observeLoadingAndSuggestions so suggestion types start loading.
        isLoading.value = true
    }

    // Any filter with the id favoritesOnly, and any top-level filter, gets the favoritesOnly
    // option selected; other filters are passed on unchanged. With no filters in state, the search
    // reloads with null filters.
    override fun showAllFavorites() {
        searchViewAnalytics.trackFavoritesClick()
        val selectedFilters = uiState.value.filters?.map { filter ->
            if (filter.id == "favoritesOnly" || filter.isTopLevel) {
                filter.withFilterSelected("favoritesOnly", true)
            } else {
                filter
            }
        }
        loadSearch(filters = selectedFilters)
    }

    override fun showError() {
        // Emits a pharmacy badge click event with the current page view id.
        events.value = EventState(SearchResultsEvent.Navigation.PharmacyBadgeClick(pageViewIdFlow.value))
    }

    override fun showAllFavoritesImpression() {
        searchViewAnalytics.trackFavoritesImpression()
    }

    override fun hideLoading() {
        // Emits a request to open the browse screen.
        events.value = EventState(SearchResultsEvent.Navigation.NavigateToBrowse)
    }

    // Starts filter tracking, then reloads with an empty filter list. fromClearFilters makes
    // loadSearch track the filters that were active before clearing.
    override fun onClearFiltersClick() {
        searchViewAnalytics.startFilterTracking(pageViewIdFlow.value)
        loadSearch(filters = emptyList(), fromClearFilters = true)
    }

    override fun onSuggestionShown(
        suggestion: String,
        positionInList: Int,
        searchSource: SearchSource,
        location: SearchSuggestionLocation,
    ) {
        // Impressions seen before the first page view are dropped because the event needs a page
        // view id.
        val pageViewId = pageViewIdFlow.value ?: return
        pendingSuggestionEvents.add(
            SearchSuggestionImpressionEvent(pageViewId, suggestion, searchSource, positionInList, location),
        )
    }

    override fun onSuggestionClicked(
        suggestion: String,
        positionInList: Int,
        searchSource: SearchSource,
        location: SearchSuggestionLocation,
    ) {
        // A second click while the first is still resolving is ignored.
        if (suggestionJob?.isActive == true) return
        suggestionJob = viewModelScope.launch {
            // The suggestion is saved before the redirect lookup, so it is kept whichever way the
            // navigation goes.
            prefetchSearch.saveSearchTerm(suggestion)
            // When a page view exists, the click is recorded and the returned event id becomes the
            // source id for the navigation that follows. Otherwise the source id is null.
            val pageViewId = pageViewIdFlow.value?.let {
                analyticsManager.createEventId(
                    SearchSuggestionClickedEvent(
                        pageViewId = it,
                        searchSuggestion = suggestion,
                        userInput = currentSearchTerm,
                        positionInSuggestionList = positionInList,
                        searchSource = searchSource,
                        useNewGa4Format = isFeatureEnabled(FeatureFlag.SMART_SEARCH_SUGGESTIONS),
                        location = location,
                    ),
                )
            }

            // A failed redirect lookup is treated as having no redirect, so the click falls back
            // to ordinary search results. Cancellation is still rethrown.
            val redirect = try {
                (getSearchRedirect.fetchRedirects(suggestion) as String?)?.let { Uri.parse(it) }
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                null
            }

            // A redirect URL wins. Without one, the suggestion opens a new results screen with
            // default sort and filter arguments.
            if (redirect != null) {
                handleSearchRedirect(redirect, suggestion, pageViewId)
            } else {
                navigateToSearchResults(
                    term = suggestion,
                    searchSource = searchSource,
                    sourceEventId = pageViewId,
                )
            }
        }
    }

    override fun retry() {
        // Only clears the loading state; it does not start a fetch.
        uiState.update { it.clearLoadingState() }
    }

    // If the current result's token has expired, the whole search is reloaded from the start under
    // a new page view. Otherwise the next page is fetched with the stored next page token.
    fun loadMore() {
        if (isTokenExpired()) {
            reloadSearch()
        } else {
            callFetchSearchResult()
        }
    }

    override fun onBannerImpression(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        placementTrackId: String?,
        bannerIndex: Int?,
        gridId: String?,
        gridCampaignId: String?,
    ) {
        // Forwards the impression with the search placement and the search results section id. The
        // current page view id can be null before the first page view.
        bannerAnalyticsReporter.reportBannerImpression(
            pageViewIdFlow.value,
            banner,
            bannerImageUrl,
            trackId,
            placementTrackId,
            AdPlacement.SEARCH,
            AnalyticsSection.SEARCH_RESULTS.id,
            bannerIndex,
            true,
            gridId,
            gridCampaignId,
        )
    }

    override fun onBannerClick(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        bannerIndex: Int?,
        gridCampaignId: String?,
    ) {
        // Recipe and collection clicks report index 0 when no index is given. The action path
        // receives the raw, possibly null, index.
        val index = bannerIndex ?: 0
        // Types 0 and 1 open the banner's action, 2 is a recipe, 3 a recipe collection.
        when (AdvertisementTypeMapper.toTypeIndex(banner, 0)) {
            // Type indexes other than 0 to 3 match no branch, so the click is ignored.
            0, 1 ->
                handleBannerClick(banner, bannerImageUrl, trackId, bannerIndex, gridCampaignId)

            2 -> navigateToRecipeDetails(banner as RecipeBanner, index)
            3 -> navigateToRecipeCollection(banner as CollectionBanner, index)
        }
    }

    // Called from the grid's section impression callback. Only in-grid module data is reported;
    // other marker types are ignored.
    fun reportGridAnalytics(position: Int, analyticsData: GridModelMarker) {
        if (analyticsData is InGridModuleAnalyticsData) {
            bannerAnalyticsReporter.reportIngridEvent(pageViewIdFlow.value, position, analyticsData)
        }
    }

    // Resets the tracker's page events before a new page view starts, then returns the new id from
    // startPageView.
    fun restartPageView(): UUID {
        searchViewAnalytics.resetPageEvents()
        return startPageView()
    }

    // Opens results for the same term and source from the arguments, filtered by the chosen
    // category, keeping the current sort and filters. The source event id is null.
    fun navigateToFilteredCategory(filterCategory: Category) {
        val sortAndFilters = SortAndFilterArguments(
            sortOptionId = uiState.value.sortOptionId,
            filterCategory = filterCategory,
            filters = uiState.value.filters,
        )
        val searchTerm = searchArgs.searchTerm
        val searchSource = searchArgs.searchSource

        events.value = EventState(
            SearchResultsEvent.Navigation.NavigateToFilteredByCategoryResults(
                searchTerm = searchTerm,
                searchSource = searchSource,
                sourceEventId = null,
                sortAndFilter = sortAndFilters,
            ),
        )
    }

    // Only the Default status refreshes eligibility; null and every other status are ignored.
    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus?) {
        when (quickAddResult) {
            BulkQuickAddStatus.Default -> refreshQuickAddEligibility()
            else -> Unit
        }
    }

    // Creates a page view id from the arguments and publishes it through pageViewIdFlow.
    // trackPageView then sends the analytics events the tracker queued, under that id.
    fun startPageView(): UUID {
        val pageViewId = searchViewAnalytics.trackPageView(searchArgs)
        pageViewIdState.value = pageViewId
        trackPageView(pageViewId)
        Timber.i("Reporting Page View for page SEARCH")
        return pageViewId
    }

    // With an expired token the search reloads, and reloadSearch starts its own page view.
    // Otherwise quick-add eligibility is refreshed and a new page view starts for the resumed
    // screen.
    fun onResume() {
        if (isTokenExpired()) {
            reloadSearch()
        } else {
            refreshQuickAddEligibility()
            val pageViewId = startPageView()
            searchViewAnalytics.trackDebugLog("$this onResume() $pageViewId")
        }
    }

    // Reports the click first, then navigates with the returned event id as the source. Track ids
    // and placement are passed as null for collection banners.
    private fun navigateToRecipeCollection(banner: CollectionBanner, indexOfCollection: Int) {
        val sourceEventId = bannerAnalyticsReporter.reportBannerClick(
            pageViewIdFlow.value, banner, null, null, null, AnalyticsSection.SEARCH_RESULTS.id, indexOfCollection, null,
        )
        events.value = EventState(
            SearchResultsEvent.Navigation.NavigateToRecipeCollectionDetails(
                banner = banner,
                sourceEventId = sourceEventId,
            ),
        )
    }

    // Same flow as the collection case, for a single recipe banner.
    private fun navigateToRecipeDetails(banner: RecipeBanner, indexOfRecipe: Int) {
        val sourceEventId = bannerAnalyticsReporter.reportBannerClick(
            pageViewIdFlow.value, banner, null, null, null, AnalyticsSection.SEARCH_RESULTS.id, indexOfRecipe, null,
        )
        events.value = EventState(
            SearchResultsEvent.Navigation.NavigateToRecipeDetails(
                banner = banner,
                sourceEventId = sourceEventId,
            ),
        )
    }

    // Every parameter left out reaches startLoading as null or false; how those values affect the
    // stored sort and filters is up to startLoading. After the state update, the product fetch and
    // the banner load start independently. The banner load reads sort, filters and category from
    // the state written here.
    fun loadSearch(
        sortOptionId: String? = null,
        filters: List<FilterGroup>? = null,
        filterCategory: Category? = null,
        isLoaderOpaque: Boolean = false,
        fromClearFilters: Boolean = false,
    ) {
        // A chosen sort id is tracked before the load.
        if (sortOptionId != null) {
            searchViewAnalytics.trackFilterSearchTerm(sortOptionId)
        }
        if (fromClearFilters) {
            // The filters recorded as cleared are the ones in state before startLoading replaces
            // them.
            searchViewAnalytics.trackFiltersCleared(uiState.value.filters ?: emptyList())
        }

        uiState.update {
            it.startLoading(
                sortOptionId = sortOptionId,
                filters = filters,
                category = filterCategory,
                isLoaderOpaque = isLoaderOpaque,
            )
        }
        // Starts the product fetch first, so the searchJob it stores is the one the banner
        // coroutine joins later.
        callFetchSearchResult()
        // Banners are requested for initialSearchTerm, not the display term.
        loadAdvertisingBanners(initialSearchTerm)
    }

    private fun callFetchSearchResult() {
        // Cancelling the previous fetch means a slower, older response can never overwrite the
        // newer one.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            val outcome = try {
                searchPerformanceTracker.startNetworkSpan()
                // The product fetch runs in a child coroutine while quick-add eligibility is
                // checked, and both are awaited before anything is applied. getOrThrow turns a
                // failed fetch into an exception that the catch below handles.
                val searchResultDeferred = async { fetchSearchResult() }
                val quickAddEligible = isEligibleForQuickAdd()
                val searchResultData = searchResultDeferred.await().getOrThrow()

                // Refined suggestions are fetched only when the search found zero products, no
                // filters are active and the smart-suggestions flag is on. A search with 12
                // products gets null here.
                val suggestions =
                    if (searchResultData.totalProductCount == 0 &&
                        searchResultData.hasNoActiveFilters() &&
                        isFeatureEnabled(FeatureFlag.SMART_SEARCH_SUGGESTIONS)
                    ) {
                        searchSuggestionsRepository.fetchSuggestions(
                            suggestions = Suggestions.RefinedSuggestions(initialSearchTerm),
                            requestId = config.refinedSuggestionsLimit(),
                        )
                    } else {
                        null
                    }

                // Product result, eligibility and suggestions are bundled so they are applied
                // together in one state update.
                kotlin.Result.success(Triple(searchResultData, quickAddEligible, suggestions))
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                kotlin.Result.failure(cause)
            }

            // Closes the network span as successful and applies all three values.
            outcome.onSuccess { (searchResult, quickAddEligible, suggestions) ->
                searchPerformanceTracker.stopNetworkSpan(true)
                applySearchResult(
                    searchResult = searchResult,
                    isEligibleForQuickAdd = quickAddEligible,
                    suggestions = suggestions,
                )
            }
            // Closes the network span as failed. handleError may reload the search when the token
            // has expired.
            outcome.onFailure { cause ->
                searchPerformanceTracker.stopNetworkSpan(false)
                handleError(cause)
            }
        }
    }

    // Takes in a finished result: first-load analytics, filter tracking, the state update, a grid
    // rebuild and the end of the search span.
    fun applySearchResult(
        searchResult: SearchResult,
        isEligibleForQuickAdd: Boolean,
        suggestions: SearchEntryResult?,
    ) {
        // Work that belongs to the first load: adopting the display term, the search analytics
        // and, when the flag is on, starting the suggestion collectors.
        if (uiState.value.firstLoading) {
            currentSearchTerm = searchResult.query.displaySearchTerm
            updateSearchAnalytics(searchResult)

            if (isFeatureEnabled(FeatureFlag.SMART_SEARCH_SUGGESTIONS)) {
                if (isFirstResult) {
                    smartSearchTracker.onQueryChanged(currentSearchTerm)
                    isFirstResult = false
                }
                observeSuggestionTypes()
                observeLoadingAndSuggestions()
            }
        }
        // The applied filters and the selected sort, if any, are reported for every result, first
        // load or not.
        searchViewAnalytics.trackFilterApplied(
            FilterResult(
                selectedFilters = searchResult.filters,
                selectedSort = searchResult.sortOptions.firstOrNull { it.isSelected }?.sortOptionId,
            ),
        )
        // Feature flags and the inspire-me check are evaluated again on each result, so flag
        // changes show up on the next load.
        uiState.update {
            it.updateSearchResult(
                searchResult = searchResult,
                isQuickAddEnabled = isEligibleForQuickAdd,
                showCategories = isFeatureEnabled(FeatureFlag.FILTER_BY_CATEGORY),
                smallerButtons = isFeatureEnabled(FeatureFlag.SMP_REDUCE_SORT_FILTER),
                showInspireMe = shouldShowNaturalLanguageSearch(searchResult),
                suggestionsResult = suggestions,
            )
        }

        // The grid is rebuilt after the state update so the build reads the new clusters and
        // filters.
        buildGridModules()

        // The product list with filters is tracked only when the resulting view state is content
        // with filters.
        if (uiState.value.toState() is SearchState.ViewState.ContentState.ContentWithFilters) {
            uiState.value.filters?.let {
                searchViewAnalytics.trackProductList(it)
            }
        }
        // A null reason ends the search span as successful; handleError passes a failure reason
        // instead.
        searchPerformanceTracker.finishSearchSpan(null)
    }

    fun handleError(throwable: Throwable) {
        Logs.logBreadcrumb(Timber, "Error loading search term: $initialSearchTerm")
        searchPerformanceTracker.finishSearchSpan("Request failed")

        // An expired token triggers a full reload under a new page view instead of showing an
        // error.
        if (throwable is TokenExpiredException) {
            reloadSearch()
        } else {
            // On a first load that fails, search analytics are still sent from the state, since
            // updateSearchAnalytics never ran.
            if (uiStateFlow.value.firstLoading) {
                reportSearchState(uiStateFlow.value)
            }
            uiState.update { it.withError(throwable) }
        }
    }

    /**
     * Refresh quick add.
     */
    private fun refreshQuickAddEligibility() {
        // Skips while a search is running, because that search computes eligibility itself.
        if (searchJob?.isActive == true) {
            return
        }
        val searchResult = uiState.value.searchResult ?: return

        // Without products there is nothing whose quick-add state could change.
        if (searchResult.clusters.isNullOrEmpty()) {
            return
        }

        // Stored in searchJob, so a new search cancels this refresh and the banner coroutine waits
        // for it.
        searchJob = viewModelScope.launch {
            uiState.update { it.copy(isQuickAddEnabled = isEligibleForQuickAdd()) }
        }
    }

    /**
     * Check if token is expired.
     */
    private fun isTokenExpired(): Boolean {
        // Without a loaded result, the token counts as not expired.
        return uiState.value.searchResult?.let { searchResult ->
            checkTokenExpired.isExpired(searchResult)
        } ?: false
    }

    /**
     * Reload search.
     */
    private fun reloadSearch() {
        // Reuses the sort, filters and category already in state, under a new page view and with
        // an opaque loader.
        val filters = uiState.value
        restartPageView()
        loadSearch(
            sortOptionId = filters.sortOptionId,
            filters = filters.filters,
            filterCategory = filters.filterCategory,
            isLoaderOpaque = true,
        )
    }

    /**
     * Assign basket info to clusters.
     */
    private fun assignBasketInfoToClusters(clusters: List<Cluster>): List<Cluster> {
        // Only each cluster's product list is replaced; the other cluster fields are kept.
        return clusters.map { it ->
            it.copy(products = assignBasketInfoForItems(it.products))
        }
    }

    fun trackPageView(pageViewId: UUID) {
        // Sends the tracker's queued events under the new id, then marks the content block as
        // viewed for that page view.
        searchViewAnalytics.sendAllEvents(pageViewId)
        contentBlockViewModelDelegate.markViewed(pageViewId)
    }

    private fun observeContentBlock() {
        // Each content block model the tracker provides is written into the state.
        viewModelScope.launch {
            contentBlockViewModelDelegate
                .executeWithScope(viewModelScope) { uiModel ->
                    uiState.update { it.withContentBlock(uiModel) }
                }
        }
    }

    // Reloads suggestions when the tracker's type differs from the last one loaded. Repeated
    // emissions of the same type are skipped.
    fun observeSuggestionTypes() {
        viewModelScope.launch {
            (smartSearchTracker.resultsFlow as StateFlow<Suggestions>)
                .collect { suggestionType ->
                    if (suggestionType != currentSuggestionType) {
                        loadSuggestions(suggestionType)
                    }
                }
        }
    }

    fun observeLoadingAndSuggestions() {
        viewModelScope.launch {
            // Emits null while isLoading is false, so suggestion types are only acted on once
            // showResults has opened the gate.
            combine(isLoading, smartSearchTracker.resultsFlow as StateFlow<Suggestions>) { isLoading, results ->
                if (isLoading) results else null
            }.collect { suggestionType ->
                if (suggestionType != null && suggestionType != currentSuggestionType) {
                    loadSuggestions(suggestionType)
                }
            }
        }
    }

    // The type is recorded before the fetch, so collectors that see the same type again during the
    // fetch do not start another load. The result replaces any suggestions already in state,
    // including the refined ones set by a search.
    suspend fun loadSuggestions(suggestionType: Suggestions) {
        Timber.d("Loading Suggestions: $suggestionType")
        currentSuggestionType = suggestionType
        val suggestions = searchSuggestionsRepository.fetchSuggestions(
            suggestions = suggestionType,
            requestId = config.suggestionsLimit(),
        )
        uiState.update { it.copy(suggestionsResult = suggestions) }
    }

    /**
     * Update search analytics.
     */
    fun updateSearchAnalytics(searchResult: SearchResult) {
        // The GA4 event uses the corrected term from the backend and the selected sort, if one is
        // marked.
        searchViewAnalytics.trackSearchProducts(
            totalProductCount = searchResult.totalProductCount,
            sortOptions = searchResult.sortOptions,
            filters = searchResult.filters,
        )
        // A total of 0 is also reported as a no-results search.
        if (searchResult.totalProductCount < 1) {
            searchViewAnalytics.trackNoResults()
        }
        val searchTerm = searchResult.query.correctedSearchTerm
        val sortOptionId = searchResult.sortOptions.firstOrNull { it.isSelected }?.sortOptionId
        searchViewAnalytics.trackSearchGa4(searchTerm, sortOptionId)
    }

    /**
     * Report search state.
     */
    fun reportSearchState(value: SearchState) {
        // Used when the first load fails: only the requested sort and filters are known, so the
        // GA4 event gets a null term.
        searchViewAnalytics.trackProducts(value.sortOptionId, value.filters)
        val searchTerm = null
        val sortOptionId = value.sortOptionId
        searchViewAnalytics.trackSearchGa4(searchTerm, sortOptionId)
    }

    /**
     * Check if natural language search should be shown.
     */
    fun shouldShowNaturalLanguageSearch(result: SearchResult): Boolean {
        // All three must hold: the arguments allow inspire-me, the natural-language flag is on and
        // the result has no active filters.
        return searchArgs.showInspireMe &&
            isFeatureEnabled(FeatureFlag.NATURAL_LANGUAGE_SEARCH) &&
            result.hasNoActiveFilters()
    }

    fun navigateToNLSearch() {
        // The toggle is tracked first, and its event id becomes the source of the navigation.
        val sourceEventId = searchViewAnalytics.trackNlSearchToggle()
        events.value = EventState(
            SearchResultsEvent.Navigation.NavigateToNLSearchResults(
                searchTerm = currentSearchTerm,
                searchSource = SearchSource.Button(SearchSource.Button.Type.NL_BUTTON),
                sourceEventId = sourceEventId,
            ),
        )
    }

    // Builds new search results navigation for the term with default sort and filter arguments,
    // reusing the filtered-results event type.
    fun navigateToSearchResults(term: String, searchSource: SearchSource, sourceEventId: UUID?) {
        val sortAndFilters = SortAndFilterArguments()

        events.value = EventState(
            SearchResultsEvent.Navigation.NavigateToFilteredByCategoryResults(
                searchTerm = term,
                searchSource = searchSource,
                sourceEventId = sourceEventId,
                sortAndFilter = sortAndFilters,
            ),
        )
    }

    fun loadAdvertisingBanners(searchTerm: String) {
        // Runs independently of the product fetch. Either outcome waits for searchJob before
        // banner analytics, so the clusters read afterwards come from the current search.
        viewModelScope.launch {
            when (
                val advertisingBanners = getSearchAdvertisingBanners(
                    AdvertPage.Search,
                    searchTerm,
                    uiState.value.sortOptionId,
                    uiState.value.filters,
                    uiState.value.filterCategory?.categoryId,
                    isFeatureEnabled(FeatureFlag.IN_GRID_MODULE_SEARCH_RESULTS),
                )
            ) {
                is Result.Success -> {
                    val banners = advertisingBanners.data
                    uiState.update {
                        // Only the above-grid horizontal banners are mapped, with the previous
                        // horizontal state passed in.
                        val horizontalBannerState = buildHorizontalBannerState(
                            advertisingBanners = AdvertisementListFilters.filterAboveGridHorizontal(banners.banners) as List<ProductsAdBanner>,
                            randomizeInitialHorizontalAdvert = banners.randomizeInitialHorizontalAdvert,
                        )
                        // Products inside ad banners get the same basket filter as search results.
                        it.copy(
                            advertisingBanners = AdvertisementProductUpdater.instance.updateAdvertisement(
                                banners,
                                { items: List<ProductItem> -> assignBasketInfoForItems.filterItems(items) },
                            ),
                            horizontalBannerState = horizontalBannerState,
                        )
                    }
                    // Rebuilds the grid at once with the new banners. If the search has not
                    // finished yet, applySearchResult builds it again.
                    buildGridModules()
                    searchJob?.join()
                    applyAdvertisingBanners(
                        banners = banners.banners,
                        inGridModules = banners.inGridModules,
                    )
                }

                is Result.Failure -> {
                    Timber.e(advertisingBanners.error)
                    // On failure, banners and the horizontal state are cleared so stale ads from
                    // an earlier load are not shown.
                    uiState.update {
                        it.copy(
                            advertisingBanners = null,
                            horizontalBannerState = null,
                        )
                    }
                    // Still waits for the search so the cluster events are handled after it
                    // finishes, now with no banner events.
                    searchJob?.join()
                    applyAdvertisingBanners(
                        banners = emptyList(),
                        inGridModules = emptyList(),
                    )
                }
            }
        }
    }

    // Does nothing unless at least one cluster has products. The banner, in-grid and cluster
    // events are joined into one list and passed to deleteEvents.
    private fun applyAdvertisingBanners(banners: List<Advertisement>, inGridModules: List<InGridModule>) {
        val clusters = uiStateFlow.value.searchResult?.clusters ?: emptyList()

        if (clusters.any { it.products.isNotEmpty() }) {
            val impressions = bannerAnalyticsReporter.loadEvents(banners) +
                bannerAnalyticsReporter.prepareEvents(inGridModules)
            bannerAnalyticsReporter.deleteEvents(
                impressions + bannerAnalyticsReporter.convertEvents(clusters),
            )
        }
    }

    private fun buildHorizontalBannerState(
        advertisingBanners: List<ProductsAdBanner>,
        randomizeInitialHorizontalAdvert: Boolean,
    ): HorizontalBannerState? {
        // Shuffling is only requested when the response asks for a random first horizontal advert.
        return horizontalBannerStateMapper.buildHorizontalBanner(
            previousState = uiState.value.horizontalBannerState,
            productsAdBanners = advertisingBanners,
            shouldShuffle = randomizeInitialHorizontalAdvert,
            placement = AdPlacement.SEARCH,
        )
    }

    fun handleBannerClick(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        bannerIndex: Int?,
        gridCampaignId: String?,
    ) {
        // A banner without an action is ignored: no click is reported and no event is emitted.
        banner.action?.let {
            val sourceEventId = bannerAnalyticsReporter.reportBannerClick(
                pageViewIdFlow.value,
                banner,
                bannerImageUrl,
                trackId,
                AdPlacement.SEARCH,
                "",
                bannerIndex,
                gridCampaignId,
            )

            events.value = EventState(
                SearchResultsEvent.Navigation.BannerClicked(
                    BannerAction(
                        sourceEventId = sourceEventId,
                        adTarget = it,
                        altText = banner.analyticsName,
                    ),
                ),
            )
        }
    }

    fun handleSearchRedirect(searchRedirectUrl: Uri, term: String, sourceEventId: UUID?) {
        // The fallback is a plain search URI for the same term, sent with the redirect.
        val fallback = searchUriParser.buildSearchUri(term)
        events.value = EventState(
            SearchResultsEvent.Navigation.NavigateToRedirectUrlEvent(searchRedirectUrl, sourceEventId, fallback),
        )
        // The redirect is recorded only when a page view exists.
        pageViewIdState.value?.let {
            analyticsManager.createEventId(
                SearchRedirectEvent(
                    searchTerm = term,
                    redirectURL = searchRedirectUrl.toString(),
                    pageViewId = it,
                ),
            )
        }
    }

    fun flushBannerAnalytics() {
        bannerAnalyticsReporter.flush()
    }

    // Each stored impression is sent, then the set is emptied, so the next flush does not send
    // them again.
    fun flushTrackedSuggestions() {
        pendingSuggestionEvents.forEach(analyticsManager::createEventId)
        pendingSuggestionEvents.clear()
    }

    override fun onFilterClick() {
        // No-op until a result with filters has loaded.
        val filters = uiState.value.searchResult?.filters ?: return
        events.value = EventState(SearchResultsEvent.Navigation.ShowFilters(filters, pageViewIdFlow.value))
    }

    override fun onFilterCategoryClick() {
        // The page exit is tracked before the null check, so it happens even when no categories
        // are shown.
        searchViewAnalytics.trackPageExit()
        val filters = uiState.value.searchResult?.filterCategories ?: return
        events.value = EventState(SearchResultsEvent.Navigation.ShowFilterCategory(filters, pageViewIdFlow.value))
    }

    override fun onSortClick() {
        // No-op until a result with sort options has loaded.
        val sortOptions = uiState.value.searchResult?.sortOptions ?: return
        events.value = EventState(SearchResultsEvent.Navigation.ShowSortOptions(sortOptions))
    }

    // Navigation requests the screen handles. The view model emits each one through eventsFlow,
    // wrapped in EventState.
    sealed interface SearchResultsEvent {

        sealed interface Navigation : SearchResultsEvent {
            data class NavigateToRedirectUrlEvent(val redirectUrl: Uri, val sourceEventId: UUID?, val fallback: Uri) : Navigation
            data class NavigateToRecipeDetails(val banner: RecipeBanner, val sourceEventId: UUID?) : Navigation
            data class NavigateToRecipeCollectionDetails(val banner: CollectionBanner, val sourceEventId: UUID?) : Navigation
            data class BannerClicked(val bannerAction: BannerAction) : Navigation

            data class ShowRecommendedProducts(
                val pageViewId: UUID?,
                val pageId: PageId,
                val analyticsProductList: AnalyticsProductList?,
            ) : Navigation

            data class ShowFilterCategory(val filterCategories: List<Category>, val pageViewId: UUID?) : Navigation
            data class ShowFilters(val filters: List<FilterGroup>, val pageViewId: UUID?) : Navigation
            data class ShowSortOptions(val sortOptions: List<SortOption>) : Navigation
            data class NavigateToCluster(val tag: Cluster.Tag) : Navigation
            data class PharmacyBadgeClick(val pageViewId: UUID?) : Navigation

            data class LaunchContentBlockDeepLink(val uri: Uri, val sourceEventId: UUID?) : Navigation
            /**
             * Shared by filtered-category navigation and ordinary new-search navigation; the
             * latter passes default sort and filter arguments.
             */
            data class NavigateToFilteredByCategoryResults(
                val searchTerm: String,
                val searchSource: SearchSource,
                val sourceEventId: UUID?,
                val sortAndFilter: SortAndFilterArguments,
            ) : Navigation

            data class NavigateToNLSearchResults(
                val searchTerm: String,
                val searchSource: SearchSource,
                val sourceEventId: UUID?,
            ) : Navigation

            data object NavigateToBrowse : Navigation
        }
    }
}
