/*
 * Backs the favorites screen by loading pages of favorite products together with advert banners
 * and publishing the merged result as UI state. Long-lived screen data lives in `uiStateFlow`,
 * while one-shot navigation requests go through `pageStateFlow` wrapped in `EventState`. Sort and
 * filter changes pass through `updateSortAndFilter`, which writes the new options into state first
 * and then calls `loadPage` from the first page, so the advert fetch reads the same options. All
 * loads share `loadJob`: a new page load cancels the running one, while the lighter quick-add
 * refresh is skipped if any load is still active. Analytics calls use the page view id collected
 * from `PageViewTracker`, which stays null until a favorites event arrives.
 */
package com.renmero.mobile.android.feature.favorites.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.core.common.domain.usecase.ExpiryChecker
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.getOrNull
import com.renmero.mobile.android.feature.favorites.domain.usecase.FavoritesUpdater
import com.renmero.mobile.android.feature.favorites.navigation.FavoritesArguments
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule.InGridModuleAnalyticsData
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementListFilters
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementProductUpdater
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependencies
import com.renmero.mobile.android.lib.favorites.di.FavoritesDependenciesFactory
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.feature.favorites.ui.FavoritesAction
import com.renmero.mobile.android.feature.favorites.ui.FavoritesErrorClassifier
import com.renmero.mobile.android.feature.favorites.ui.FavoritesGridParams
import com.renmero.mobile.android.feature.favorites.ui.FavoritesPerformanceTracker
import com.renmero.mobile.android.feature.favorites.ui.FavoritesProductsState
import com.renmero.mobile.android.feature.favorites.ui.FavoritesScreenCallbacks

import java.lang.ref.WeakReference
import java.util.UUID

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Implements the sort/filter, screen and selection callbacks itself and forwards
 * `NotificationHandler` calls to `notificationController`; `init` registers this instance with
 * `observeProductUpdates`, so product changes come back through `observeChanges`.
 */
@HiltViewModel
internal class FavoritesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val assignBasketInfoForItems: FilterItemsUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getFavoriteProducts: FavoritesUpdater,
    private val getNewAdvertsBanners: LoadBannersUseCase,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    private val analyticsManager: EventIdProvider,
    private val bannerAnalyticsReporter: AdvertisementAnalytics,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val horizontalBannerStateMapper: HorizontalBannerMapper,
    private val favoritesContainerResolver: FavoritesDependenciesFactory,
    private val checkTokenExpired: ExpiryChecker,
    private val performanceTracker: FavoritesPerformanceTracker,
    val backToTopButtonState: ContentVisibilityController,
    val pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    val gridBuilders: FavoritesGridParams,
    val navigator: FavoritesFragmentRouter,
    private val notificationController: NotificationHandler,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    observeProductUpdates: LaunchUseCase,
) : ViewModel(),
    SortAndFilterCallbacks,
    NotificationHandler by notificationController,
    FavoritesScreenCallbacks,
    SelectionCallback<List<ProductItem>> {
    /**
     * Product card behaviour for this page; `refreshWithFilters` calls its `onRefresh` before
     * reloading.
     */
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.FAVORITES, false, null, null, null, null, null, true, notificationController)
    /**
     * Read from saved state under "favorites_args"; when absent, the first load uses no initial
     * sort or filters and the advert request gets a null category id.
     */
    private val favoritesArguments: FavoritesArguments? = savedStateHandle["favorites_args"]

    /**
     * Starts in first-loading mode with an opaque loader; the sort/filter buttons are made smaller
     * only when the SMP_REDUCE_SORT_FILTER flag is on.
     */
    private val uiStateMutable =
        MutableStateFlow(
            FavoritesProductsState(
                sortAndFilterState =
                    SortAndFilterState(
                        smallerButtons = isFeatureEnabled.isEnabled(FeatureFlag.SMP_REDUCE_SORT_FILTER),
                    ),
                firstLoading = true,
                isLoaderOpaque = true,
            ),
        )
    val uiStateFlow = uiStateMutable.asStateFlow()

    /**
     * Holds a single pending action; each new event replaces the previous one, so an event not yet
     * consumed by the screen is overwritten.
     */
    private val pageStateMutable = MutableStateFlow(EventState<FavoritesAction>(null))
    val pageStateFlow = pageStateMutable.asStateFlow()
    /**
     * Empty until `bindFragment`, so page view events sent earlier carry a null source and session
     * id.
     */
    private var fragmentRef = WeakReference<FavoritesDependencies>(null)

    /**
     * Shared by `loadPage` and `reloadProductsIfNeeded`; it lets a new load cancel the old one and
     * lets the quick-add refresh detect a running load.
     */
    private var loadJob: Job? = null

    /**
     * Collected eagerly from construction, so the id is mirrored into UI state as soon as the
     * tracker emits a favorites event; events for other pages are dropped and the value is null
     * before the first match.
     */
    val pageViewId = pageViewEventReporterHelper.getEventFlow()
        .filter { it.pageId == PageId.FAVORITES }
        .map { it.id }
        .onEach { onPageViewIdChanged(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Order matters: the tracker is cancelled before the first load starts, the load uses the
     * saved arguments with an opaque loader, and only then is the product update observer
     * attached; `addCloseable` closes the tracker when the ViewModel is cleared.
     */
    init {
        performanceTracker.cancel()
        updateSortAndFilter(
            sortOptionId = favoritesArguments?.sortAndFilterArguments?.sortOptionId,
            filters = favoritesArguments?.sortAndFilterArguments?.filters,
            isLoaderOpaque = true,
        )
        observeProductUpdates.launch(viewModelScope, this)

        addCloseable(performanceTracker)
    }

    override fun onFilterClick() {
        // Nothing is emitted until a page has loaded, because the filter options come from the
        // loaded category data.
        val filters = uiStateMutable.value.categoryData?.filters ?: return
        pageStateMutable.update {
            EventState(FavoritesAction.Action.ShowFilterOptions(filters, pageViewId.value))
        }
    }

    override fun bindHorizontalBanner(horizontalBannerState: HorizontalBannerState) {
        // Stored so that `mapHorizontalBanner` can pass the current banner state back to the
        // mapper on the next load.
        uiStateMutable.update { it.copy(horizontalBannerState = horizontalBannerState) }
    }

    fun loadPage(
        nextPageToken: String?,
        sortOptionId: String?,
        filters: List<FilterGroup>?,
    ) {
        // Cancelling first ensures only the latest request can write state; the cancelled
        // coroutine rethrows `CancellationException` and never reaches `handleFailure`.
        loadJob?.cancel()

        loadJob =
            viewModelScope.launch {
                // Cancellation is rethrown so that a cancelled load is not reported as a failure
                val result =
                    try {
                        // Favorites and adverts are fetched in parallel; the favorites error is
                        // caught inside `async` and kept as a value, so it does not fail the
                        // parent job or cancel the advert fetch.
                        val favoritesDeferred =
                            async {
                                try {
                                    kotlin.Result.success(getFavoriteProducts.updateFavorites(nextPageToken, sortOptionId, filters.orEmpty()) as CategoryData)
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Throwable) {
                                    kotlin.Result.failure(e)
                                }
                            }
                        val advertsDeferred = async { fetchAdvertsSuspend() }
                        // A favorites failure is rethrown here and lands in the outer catch, which
                        // turns the whole load into a failure.
                        val favorites = favoritesDeferred.await().getOrThrow()
                        // An advert failure only yields null adverts, so the page still shows
                        // products without banners.
                        val adverts = advertsDeferred.await().getOrNull()
                        val eligibleForQuickAdd = isEligibleForQuickAdd()
                        // Quick-add eligibility and basket info are resolved only after both
                        // fetches finish; basket info is applied to the fetched products before
                        // they reach state.
                        val populatedFavorites = favorites.copy(products = assignBasketInfoForItems(favorites.products))
                        kotlin.Result.success(Triple(populatedFavorites, eligibleForQuickAdd, adverts))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        kotlin.Result.failure(e)
                    }
                // On success the banner state and the advert products, also given basket info, are
                // merged with the page in one state update; the performance span is stopped here
                // without a message, while failures stop it in `handleFailure`.
                result.onSuccess { (favorites, isEligibleForQuickAdd, adverts) ->
                    uiStateMutable.update {
                        val horizontalBannerState = mapHorizontalBanner(adverts)
                        it.withCategoryData(
                            favorites,
                            AdvertisementProductUpdater.instance.updateAdvertisement(adverts, { products: List<ProductItem> -> assignBasketInfoForItems(products) }),
                            horizontalBannerState,
                            isEligibleForQuickAdd,
                        )
                    }
                    performanceTracker.stopSpan()
                }.onFailure {
                    handleFailure(it)
                }
            }
    }

    /**
     * Returns null when no adverts were loaded; otherwise keeps only the above-grid horizontal
     * banners and builds their state from the current one, honouring the banner set's randomize
     * flag for the FAVOURITE placement.
     */
    private fun mapHorizontalBanner(advertisingBanners: AdvertisingBanners?): HorizontalBannerState? =
        advertisingBanners?.let {
            val horizontalBanners = AdvertisementListFilters.filterAboveGridHorizontal(it.banners) as List<ProductsAdBanner>

            horizontalBannerStateMapper.buildHorizontalBanner(
                uiStateMutable.value.horizontalBannerState,
                horizontalBanners,
                advertisingBanners.randomizeInitialHorizontalAdvert,
                AdPlacement.FAVOURITE,
            )
        }

    /**
     * Only re-evaluates quick-add eligibility and does not refetch products. It is skipped while
     * any load runs, before the first page loads, or when the page has no products; it is stored
     * in `loadJob`, so a later `loadPage` cancels it.
     */
    private fun reloadProductsIfNeeded() {
        if (loadJob?.isActive == true) {
            return
        }
        val currentPage = uiStateMutable.value.categoryData ?: return
        if (currentPage.products.isNullOrEmpty()) {
            return
        }
        loadJob =
            viewModelScope.launch {
                uiStateMutable.update { it.copy(isEligibleForQuickAdd = isEligibleForQuickAdd()) }
            }
    }

    /**
     * False when nothing is loaded; otherwise the result of passing the loaded category data to
     * the expiry checker.
     */
    private fun isResultEmpty() = uiStateMutable.value.categoryData?.let(checkTokenExpired::isExpired) == true

    /**
     * Logs the error and stops the span with "Request failed". Classifier result 0 pops the back
     * stack, 1 restarts the load from the first page, and any other value shows the error in UI
     * state.
     */
    private fun handleFailure(error: Throwable) {
        Timber.e(error)
        performanceTracker.stopSpan("Request failed")

        when (FavoritesErrorClassifier.classify(error, 0)) {
            0 -> pageStateMutable.update { EventState(FavoritesAction.Action.PopBackStack) }
            1 -> reloadFavorites()
            else -> uiStateMutable.update { it.withError(error) }
        }
    }

    private fun reloadFavorites() {
        // Null arguments keep the current sort and filters, so this repeats the current query from
        // the first page behind an opaque loader.
        updateSortAndFilter(isLoaderOpaque = true)
    }

    override fun onSortClick() {
        // Does nothing until sort options are available from a loaded page.
        val sortOptions = uiStateMutable.value.categoryData?.sortOptions ?: return
        pageStateMutable.update { EventState(FavoritesAction.Action.ShowSortOptions(sortOptions)) }
    }

    override fun onClearFiltersClick() {
        // The analytics event is sent only once a page view id exists; clearing filters happens
        // either way.
        pageViewId.value?.let { pageId ->
            analyticsManager.createEventId(
                PageEvent(
                    pageViewId = pageId,
                    type =
                        PageEvent.Type(
                            "CLEAR_FILTERS_BUTTON_CLICKED",
                            "User clicked on Clear filters button on Favorites page",
                        ),
                ),
            )
        }

        // Passing an empty list, not null, replaces the filters; the null sort option keeps the
        // current sort. For example, sort "price" with two filter groups becomes sort "price" with
        // no filters.
        refreshWithFilters(filters = emptyList())
    }

    /**
     * Replaces the state with `reset()` and starts no request; fetching the next page is done by
     * `onListEndReached`.
     */
    fun loadNextPage() {
        uiStateMutable.update {
            it.reset()
        }
    }

    fun onListEndReached() {
        // Expired data is reloaded from the first page instead of being extended.
        if (isResultEmpty()) {
            reloadFavorites()
            return
        }
        val state = uiStateMutable.value
        // A null token means there is no further page, so nothing is loaded.
        val nextPageToken = state.categoryData?.nextPageToken ?: return
        loadPage(nextPageToken, state.sortOptionId, state.filters)
    }

    fun onEmptyStateButtonClick() {
        // Asks the screen to navigate to category browsing.
        pageStateMutable.update { EventState(FavoritesAction.Action.BrowseCategories) }
    }

    /**
     * Called through the registered product update observer; the transform is applied to the
     * products held in state.
     */
    override fun observeChanges(onChange: (List<ProductItem>) -> List<ProductItem>) {
        uiStateMutable.update { it.mapProducts(onChange) }
    }

    fun sendPageViewEvent() {
        // Source and session id come from the bound dependencies and are null if the fragment was
        // never bound or the weak reference was cleared.
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(
                PageId.FAVORITES,
                source = fragmentRef.get()?.pageSource,
                sourceEventId = fragmentRef.get()?.sessionId,
            ),
        )
    }

    fun bindFragment(fragment: Fragment) {
        // Held weakly so the ViewModel does not keep the fragment-created dependencies reachable.
        fragmentRef = WeakReference(favoritesContainerResolver.create(fragment))
    }

    fun onPageViewIdChanged(pageViewId: UUID) {
        uiStateMutable.update { it.withPageViewId(pageViewId) }
    }

    /**
     * A page view event is always sent first. After a full-screen error the query is retried with
     * a non-opaque loader, expired data gets a full opaque reload, and otherwise only quick-add
     * eligibility is refreshed.
     */
    fun refresh() {
        sendPageViewEvent()

        if (uiStateMutable.value.toScreenState() is FavoritesProductsState.ScreenState.FullScreenError) {
            updateSortAndFilter()
        } else if (isResultEmpty()) {
            reloadFavorites()
        } else {
            reloadProductsIfNeeded()
        }
    }

    /**
     * Null arguments keep the current values, so calling this with no arguments reloads the
     * current query.
     */
    fun refreshWithFilters(
        sortOptionId: String? = null,
        filters: List<FilterGroup>? = null,
    ) {
        productCardDelegate.onRefresh()
        updateSortAndFilter(sortOptionId, filters)
        sendPageViewEvent()
    }

    /**
     * Null arguments fall back to the values already in state; for example, passing only
     * sortOptionId "x" keeps the existing filters. The load then starts from the first page with
     * the values just written, so state and request stay in step.
     */
    fun updateSortAndFilter(
        sortOptionId: String? = null,
        filters: List<FilterGroup>? = null,
        isLoaderOpaque: Boolean = false,
    ) {
        uiStateMutable.update {
            it.withSortOption(
                sortOptionId = sortOptionId ?: uiStateMutable.value.sortOptionId,
                filters = filters ?: uiStateMutable.value.filters,
                isLoaderOpaque = isLoaderOpaque,
            )
        }
        loadPage(
            nextPageToken = null,
            sortOptionId = uiStateMutable.value.sortOptionId,
            filters = uiStateMutable.value.filters,
        )
    }

    fun onGridItemShown(
        position: Int,
        analyticsData: GridModelMarker,
    ) {
        // Only in-grid module impressions are reported; other grid markers are ignored.
        if (analyticsData is InGridModuleAnalyticsData) {
            bannerAnalyticsReporter.reportIngridEvent(pageViewId.value, position, analyticsData)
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
        // Impressions are attributed to the FAVOURITE placement with the current page view id,
        // which may be null before the first page view event.
        bannerAnalyticsReporter.reportBannerImpression(
            pageViewId.value, banner, bannerImageUrl, trackId, placementTrackId, AdPlacement.FAVOURITE, "", bannerIndex, true, gridId, gridCampaignId,
        )
    }

    override fun onBannerClick(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        bannerIndex: Int?,
        gridCampaignId: String?,
    ) {
        // Banners without an action are neither reported nor navigated to; for the others, the id
        // returned by the click report becomes the source event id of the emitted banner action.
        if (banner.action != null) {
            val bannerPageActionUid =
                bannerAnalyticsReporter.reportBannerClick(
                    pageViewId.value, banner, bannerImageUrl, trackId, AdPlacement.FAVOURITE, "", bannerIndex, gridCampaignId,
                )
            pageStateMutable.update {
                EventState(
                    FavoritesAction.Action.BannerClicked(
                        bannerAction =
                            BannerAction(
                                sourceEventId = bannerPageActionUid,
                                adTarget = banner.action,
                                altText = banner.analyticsName,
                            ),
                    ),
                )
            }
        }
    }

    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus?) {
        // Only the Default status triggers the quick-add refresh; null and all other statuses are
        // ignored.
        when (quickAddResult) {
            BulkQuickAddStatus.Default -> reloadProductsIfNeeded()
            else -> {}
        }
    }

    fun dismissAdvertBanner() {
        // Only flushes the advert analytics reporter; UI state is not changed.
        bannerAnalyticsReporter.flush()
    }

    fun showLoadingState() {
        // Emits a PharmacyBadgeClicked action carrying the current page view id; UI state is not
        // changed.
        pageStateMutable.update {
            EventState(
                FavoritesAction.Action.PharmacyBadgeClicked(
                    pageViewId = pageViewId.value,
                ),
            )
        }
    }

    private suspend fun fetchAdvertsSuspend(): Result<AdvertisingBanners, Throwable> {
        // Sort option and filters are read from state, which `updateSortAndFilter` has already
        // updated, so adverts match the product request; the category id comes only from the saved
        // arguments.
        val advertPage = AdvertPage.Favorites
        val sortOptionId = uiStateFlow.value.sortOptionId
        val filters = uiStateFlow.value.filters

        val catalogueId = favoritesArguments?.sortAndFilterArguments?.filterCategory?.categoryId
        // The IN_GRID_MODULE_FAVORITES flag selects the `useNewApi` path of the banner request.
        val isAdGridEnabled = isFeatureEnabled.isEnabled(FeatureFlag.IN_GRID_MODULE_FAVORITES)

        val result =
            getNewAdvertsBanners(
                advertPage = advertPage,
                categoryFrontendIds = sortOptionId,
                displayPreferences = filters,
                categoryId = catalogueId,
                useNewApi = isAdGridEnabled,
            )
        // The failure is logged and still returned; `loadPage` turns it into null adverts.
        if (result is Result.Failure) {
            Timber.e(result.error)
        }
        return result
    }
}
