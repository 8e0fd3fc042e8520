/*
 * Loads the products of one category page, or of the promotions page, into a single state flow.
 * The first page comes again on each sort, filter or retry, and later pages come as the list nears
 * its end. Every load goes through getProducts, which keeps only one job running. The job's
 * result, or its error, is merged into productsState. User actions become one-off navigation
 * actions on browseEvents. The page view id flow drives the category analytics, and each reported
 * reload replaces the id. The init order matters: the id is set first, the analytics collector
 * starts second, then the first load, then the product update observer.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.products.CatalogueAttributesEvent
import com.renmero.mobile.android.core.common.domain.model.browse.Breadcrumb
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.feature.browse.analytics.event.ShowCategoryEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.ShopInShopPageViewEvent
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryDataV4
import com.renmero.mobile.android.core.common.domain.model.browse.EventCategory
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.grid.model.GridModelMarker
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.browse.domain.usecase.FetchBrowseItemsUseCase
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItem.BrowseItemAction
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragmentArgs
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsImageMapper
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.browse.domain.usecase.FetchCategoriesUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardVisibility
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsHost
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddResult
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Besides its own state, the class serves as the product card's visibility target, the product
 * update callback and the grid listener. It also passes the recommendation calls on to the
 * injected host.
 */
@HiltViewModel
class BrowseItemsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val basketManager: FilterItemsUseCase,
    private val getProductsForCategory: FetchCategoriesUseCase,
    private val getPromotionsProducts: FetchBrowseItemsUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    private val analyticsManager: EventIdProvider,
    private val pageViewTracker: PageViewTracker,
    val browseItemsGridBuilders: BrowseItemsLayout,
    val shopInShopPresentationMapper: ShopInShopUiMapper,
    val eventMediaPresentationMapper: BrowseItemsImageMapper,
    val errorStatePresentationMapper: ErrorMessageMapper,
    val pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    val backToTopButtonState: ContentVisibilityController,
    notificationObservable: NotificationHandler,
    recommendProductsDelegate: RecommendProductsHost,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    observeProductUpdates: LaunchUseCase,
) : ViewModel(),
    BrowseItemsListener,
    ProductCardVisibility,
    RecommendProductsHost by recommendProductsDelegate,
    SelectionCallback<List<ProductItem>> {

    /**
     * When the saved state gives no arguments, it falls back to the default argument object, so
     * every later read of args has a value.
     */
    private val args: BrowseItemsFragmentArgs = BrowseItemsFragmentArgs.fromSavedStateHandle(savedStateHandle) ?: BrowseItemsFragmentArgs()

    // The category's own id wins over the id passed alone. Every load uses it.
    private val catalogueTagReference = args.category?.categoryId ?: args.categoryId

    /**
     * This flag picks the use case that loads the products, the default page id, and the category
     * type sent with shop-in-shop page views.
     */
    private val isPromotions = args.isPromotions

    // Promotions pages report PROMOTIONS as the page id; every other page reports SHOP_PRODUCTS,
    // unless the route names its own.
    val pageId = args.pageId ?: if (isPromotions) PageId.PROMOTIONS else PageId.SHOP_PRODUCTS

    /**
     * Property initialisers run in order, so pageId must be declared above this line. Otherwise
     * the delegate would be built with no page id.
     */
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(pageId, false, this, null, null, null, null, true, notificationObservable)

    private val productsState = MutableStateFlow(
        BrowseItemsProductsState(
            sortOptionId = args.sortAndFilters?.sortOptionId,
            promotionsOnly = isPromotions,
            filters = args.sortAndFilters?.filters,
            firstLoading = true,
            isLoaderOpaque = true,
            showCategories = isFeatureEnabled(FeatureFlag.FILTER_BY_CATEGORY),
        ),
    )

    /**
     * Read-only view of the products state, so only this class can change it.
     */
    val state: StateFlow<BrowseItemsProductsState> = productsState.asStateFlow()

    /**
     * A StateFlow keeps the latest action, so a collector that subscribes late still gets the last
     * one set.
     */
    private val browseEvents = MutableStateFlow(EventState<BrowseItemAction>(null))

    val events: StateFlow<EventState<BrowseItemAction>> = browseEvents.asStateFlow()

    /**
     * Null until init gives it the first page view id. Each reported reload replaces it.
     */
    private val pageViewIdState = MutableStateFlow<UUID?>(null)

    val pageViewIdFlow: StateFlow<UUID?> = pageViewIdState.asStateFlow()

    /**
     * The only load in flight. getProducts replaces it, and onScrollToEnd and
     * getIsEligibleForQuickAdd check whether it is still active.
     */
    private var loadJob: Job? = null

    // The shop-in-shop page view is sent once per page id for the life of this view model.
    private val trackedIds = HashSet<String>()

    /**
     * The same flow as state, but typed as a plain Flow.
     */
    val uiStateFlow: Flow<BrowseItemsProductsState> get() = productsState

    init {
        // Set before the collector below starts, so the first id it sees is this page view's.
        pageViewIdState.value = pageViewTracker.createPageViewId(PageViewEvent(pageId = pageId, source = args.source, sourceEventId = args.sourceEventId))
        // Category analytics go out once a page view, for the first products state it shows.
        viewModelScope.launch {
            // collectLatest cancels the collection for the old id whenever a new page view id
            // arrives. Because of filterNotNull, the initial null never starts a collection.
            pageViewIdFlow.filterNotNull().collectLatest { uuid ->
                CollectItemsFlow(this@BrowseItemsViewModel)(FlowCollector { ItemPairHandler(this@BrowseItemsViewModel)(it) }, uuid)
            }
        }
        // The first load takes sort and filters from the navigation arguments.
        firstLoad(isLoaderOpaque = true, shouldReport = false)
        // Favourite, regular, list and basket updates arrive through this observer and are
        // applied in observeChanges.
        observeProductUpdates.launch(viewModelScope, this)
    }

    /**
     * Every fresh load of the first page runs through here. For example,
     * onSortOptionSelected("price") passes only a sort. The filters stay as they were, the loader
     * is not opaque, and because the load is reported, the cards are refreshed and a new page view
     * id is made.
     */
    private fun firstLoad(
        sortOptionId: String? = null,
        filters: List<FilterGroup>? = null,
        isLoaderOpaque: Boolean = false,
        shouldReport: Boolean = true,
    ) {
        // A reported reload counts as a new page view. The new id restarts the analytics
        // collection in init.
        if (shouldReport) {
            productCardDelegate.onRefresh()
            pageViewIdState.value = pageViewTracker.createPageViewId(PageViewEvent(pageId = pageId, source = args.source, sourceEventId = args.sourceEventId))
        }
        // A null sort option or null filter list keeps the previous value. An empty list, as
        // passed by onClearFiltersClick, is non-null and so clears the filters.
        productsState.update {
            // The promotions flag and the loader style are set again on every load. The sort and
            // filters follow the rule given above.
            it.withSortAndFilters(
                sortOptionId = sortOptionId ?: it.sortOptionId,
                filters = filters ?: it.filters,
                promotionsOnly = isPromotions,
                isLoaderOpaque = isLoaderOpaque,
            )
        }
        // A null token asks for the first page.
        getProducts(pageToken = null)
    }

    // Cancelling the previous load means only the newest request can write its result into the
    // state, so a slow response for an older page, sort or filter set can't overwrite a newer one.
    private fun getProducts(pageToken: String?) {
        // Cancels the earlier load before the new one starts.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Takes a snapshot of the sort and filters when the load starts. The request uses
            // these even if the state changes while it is running.
            val current = productsState.value
            val result = try {
                // Both use cases take the same four arguments. A result that is not CategoryDataV4
                // throws at the cast, and the catch below turns it into an error.
                val resultData = (
                    if (isPromotions) {
                        getPromotionsProducts.execute(catalogueTagReference, pageToken, current.sortOptionId, current.filters)
                    } else {
                        getProductsForCategory.execute(catalogueTagReference, pageToken, current.sortOptionId, current.filters)
                    }
                    ) as CategoryDataV4
                // Products are passed through the basket's filter before they reach the state.
                val filteredCategoryData = resultData.copy(
                    clusters = resultData.clusters.map { it.copy(products = basketManager.filterItems(it.products)) },
                )
                // Works out quick-add eligibility inside the same load, so products and
                // eligibility reach the state together.
                kotlin.Result.success(filteredCategoryData to isQuickAddEnabled())
            } catch (cancellationException: CancellationException) {
                // Cancellation is rethrown on purpose. Without this, a load cancelled by a newer
                // one would fall into the Throwable branch and write an error over the state.
                throw cancellationException
            } catch (throwable: Throwable) {
                kotlin.Result.failure(throwable)
            }
            // Only a load that finishes without being cancelled gets here, so its data is merged
            // into whatever state is current now.
            result.onSuccess { (categoryData, isQuickAddEnabled) -> productsState.update { it.withCategoryData(categoryData, isQuickAddEnabled) } }
            result.onFailure { onBrowseError(it) }
        }
    }

    /**
     * Logs the error and stores it in the state. A stored error blocks paging and makes retryLoad
     * load again.
     */
    private fun onBrowseError(throwable: Throwable) {
        Timber.e(throwable)
        productsState.update { it.withError(throwable) }
    }

    // When the flag is off, the use case is never called.
    private fun isQuickAddEnabled(): Boolean = isFeatureEnabled(FeatureFlag.QUICK_ADD) && isEligibleForQuickAdd.invoke()

    /**
     * Checks eligibility again only for the CheckEligibility result. Null or any other result is
     * ignored.
     */
    fun onQuickAddResult(quickAddResult: Parcelable?) {
        if (quickAddResult == QuickAddResult.CheckEligibility) {
            getIsEligibleForQuickAdd()
        }
    }

    /**
     * Updates only the eligibility flag and leaves the products as they are.
     */
    private fun getIsEligibleForQuickAdd() {
        // Skips while a product load is still running, because that load works out quick-add
        // eligibility itself.
        if (loadJob?.isActive == true) return
        // Runs the same flag and eligibility check that a load uses.
        productsState.update { it.withQuickAddEligibility(isQuickAddEnabled()) }
    }

    /**
     * Only the sort changes. The current filters are kept.
     */
    fun onSortOptionSelected(sortOptionId: String) {
        firstLoad(sortOptionId = sortOptionId)
    }

    /**
     * Only the filters change. The current sort is kept.
     */
    fun onFilterSelected(filters: List<FilterGroup>) {
        firstLoad(filters = filters)
    }

    // A category picked in the category sheet opens its own items page with the current sort and
    // filters.
    fun onFilterCategorySelected(category: Category) {
        // Nothing loads here. The new page receives the current sort, filters and promotions flag.
        val current = productsState.value
        browseEvents.value = EventState(BrowseItemAction.NavigateToFilteredByCategoryResults(current.sortOptionId, category, isPromotions, current.filters))
    }

    // Runs on every start: a failed load is loaded again.
    fun retryLoad() {
        // With no stored error, this does nothing, so a healthy page is not reloaded on every
        // start.
        if (productsState.value.error != null) retryDownload()
    }

    fun retryDownload() {
        // An opaque loader and a reported load, with the current sort and filters kept.
        firstLoad(isLoaderOpaque = true)
    }

    /**
     * Sends the catalogue attributes of the loaded data under the given page view. A missing tag
     * history becomes an empty breadcrumb list, and a missing category id becomes an empty string.
     */
    internal fun handleCategoryView(pageViewId: UUID, categoryData: CategoryDataV4) {
        analyticsManager.createEventId(
            CatalogueAttributesEvent(
                pageViewId = pageViewId,
                breadCrumbs = args.tagHistory?.toList().orEmpty(),
                categoryId = catalogueTagReference.orEmpty(),
                totalProducts = categoryData.totalProductCount,
                sortOptions = categoryData.sortOptions,
                filters = categoryData.filters,
                filterCategoryId = null,
            ),
        )
    }

    internal fun handleBreadcrumbs(breadcrumbs: List<Breadcrumb>?) {
        // Null breadcrumbs are sent as an empty list. The GA4 view-category flag is sent with the
        // event.
        analyticsManager.createEventId(ShowCategoryEvent(breadcrumbs.orEmpty(), isFeatureEnabled(FeatureFlag.GA4_VIEW_CATEGORY)))
    }

    internal fun handleShopInShop(categoryData: CategoryDataV4) {
        // Pages that are not shop-in-shop send nothing.
        val page = categoryData.categorySis ?: return
        // HashSet.add returns false for an id already sent, so the second load of the same page
        // does not send the event again.
        if (trackedIds.add(page.id)) {
            analyticsManager.createEventId(
                ShopInShopPageViewEvent(page.name, page.id, if (isPromotions) CategoryType.Promotion else CategoryType.DefaultCategory),
            )
        }
    }

    fun trackBannerDisplay() = Unit

    fun onPharmacyBadgeClick() {
        // Only sets the action. The screen that collects events opens the link.
        browseEvents.value = EventState(BrowseItemAction.OpenPharmacyLink)
    }

    fun onSectionImpression(position: Int, analyticsData: GridModelMarker) = Unit

    fun showRecommendedProducts(retailerProductId: String) {
        // The current page view id goes with the action, so the recommendations can be traced back
        // to this page view.
        browseEvents.value = EventState(
            BrowseItemAction.ShowRecommendedProducts(
                pageViewId = pageViewIdFlow.value,
                pageId = pageId,
                analyticsProductList = AnalyticsProductListBase.RecommendedProducts(
                    screenName = ScreenName.CATEGORY,
                    relatedProductId = retailerProductId,
                ),
            ),
        )
    }

    /**
     * Runs the observer's change over the products in the state. This is how updates from the
     * observer started in init reach the list.
     */
    override fun observeChanges(onChange: (List<ProductItem>) -> List<ProductItem>) {
        productsState.update { it.updateProducts(onChange) }
    }

    override fun onItemVisible(item: ProductItem, position: Int) {
        // The item at position 0 is not passed to addProduct.
        if (position > 0) addProduct(item, viewModelScope)
    }

    override fun onBrowseClick() {
        browseEvents.value = EventState(BrowseItemAction.GoToRootBrowseEvent)
    }

    override fun onCategoriesRefresh() = retryDownload()

    override fun onContentBlockClick() {
        // Without a content block URI, nothing happens.
        val uri = productsState.value.contentBlockUiModel?.contentBlock?.uri ?: return
        browseEvents.value = EventState(BrowseItemAction.LaunchContentBlockDeepLink(uri, pageViewIdFlow.value))
    }

    /**
     * The name becomes the position argument, and the index is always 0.
     */
    override fun onCategoryClick(name: String, category: EventCategory) = onCategoryClickAt(name, category, 0)

    override fun onCategoryClickAt(position: String, category: EventCategory, index: Int) {
        // Opens the category's link as a sub-category image click, tagged with the current page
        // view id.
        browseEvents.value = EventState(
            BrowseItemAction.LaunchEventSubCategoryDeeplink(Uri.parse(category.link), PageViewEvent.Source.SUB_CATEGORY_IMAGE_CLICKED, pageViewIdFlow.value),
        )
    }

    override fun onEmptyStateShown() = Unit

    override fun onErrorRetry() = retryDownload()

    override fun onProductClick(query: Cluster.Tag) {
        browseEvents.value = EventState(BrowseItemAction.NavigateToCluster(query))
    }

    override fun onRefreshRequested() = retryDownload()

    override fun onScrollToEnd() {
        // Paging is blocked while an error is shown and before any category data has loaded.
        val current = productsState.value
        // A running load also blocks paging. Without this check, the call below would cancel that
        // load.
        if (current.error != null || loadJob?.isActive == true) return
        // A null next page token means there is no more to load. For example, data whose token is
        // null stops here, even when the list is scrolled to the end again.
        val nextPageToken = current.categoryData?.nextPageToken ?: return
        getProducts(nextPageToken)
    }

    override fun onPromotionClick(topCategoryName: String, promotion: Promotion) = Unit

    override fun onShopSelected(shopId: String, component: Component) {
        // A component with a blank target URI does nothing.
        if (component.targetUri.isNotBlank()) {
            browseEvents.value = EventState(
                BrowseItemAction.LaunchEventSubCategoryDeeplink(Uri.parse(component.targetUri), PageViewEvent.Source.GRID_IMAGE, pageViewIdFlow.value),
            )
        }
    }

    override fun onShopUriOpened(uri: Uri, component: Component) {
        // Opens the given URI as it is, with no page view id.
        browseEvents.value = EventState(BrowseItemAction.LaunchDeeplink(uri))
    }

    override fun onShopChanged(navigationBar: NavigationBar) {
        // The navigation bar action carries the promotions flag, so the bar knows which kind of
        // page it is on.
        browseEvents.value = EventState(BrowseItemAction.ShowNavigationBar(navigationBar, isPromotions))
    }

    override fun onShopAction(action: String, component: Component) = Unit

    override fun bindHorizontalBanner(horizontalBannerState: HorizontalBannerState) {
        // Saves the banner state in the products state, so the screen draws it from there.
        productsState.update { it.copy(horizontalBannerState = horizontalBannerState) }
    }

    override fun onBannerImpression(advertisement: Advertisement, screenName: String?, sectionName: String?, source: String?, position: Int?, trackId: String?, name: String?) = Unit

    override fun onBannerClick(advertisement: Advertisement, screenName: String?, sectionName: String?, position: Int?, trackId: String?) = Unit

    override fun onSortClick() {
        // Before any data has loaded, the dialog gets an empty list of options.
        browseEvents.value = EventState(BrowseItemAction.ShowSortDialog(productsState.value.categoryData?.sortOptions.orEmpty()))
    }

    override fun onFilterClick() {
        // Filters come from the last data loaded, or an empty list if there is none yet.
        browseEvents.value = EventState(BrowseItemAction.ShowFilterDialog(productsState.value.categoryData?.filters.orEmpty()))
    }

    override fun onFilterCategoryClick() {
        // Categories come from the last data loaded, or an empty list if there is none yet.
        browseEvents.value = EventState(BrowseItemAction.ShowFilterCategory(productsState.value.categoryData?.categories.orEmpty()))
    }

    override fun onClearFiltersClick() {
        // The current sort stays. The reload is reported, with a new page view id and refreshed
        // cards.
        firstLoad(filters = emptyList())
    }
}
