/*
 * Drives a product listing screen for either a catalogue category or a promotions list, chosen
 * once from the navigation arguments. The view model loads pages of products, advertising banners
 * and a communications block into one BrowseItemsProductsState LiveData, and sends navigation and
 * dialog requests as one-shot BrowseEvent values. Callbacks from the list UI do one of three
 * things: they rebuild the state through its copy and with-style helpers, pass the work to
 * injected delegates for impressions, notifications and alternatives, or send analytics tagged
 * with the current page view id. That id comes from the page view reporter helper or, failing
 * that, from the last onPageResumed call, and category analytics wait until both an id and loaded
 * category data exist. Product loads and quick-add eligibility checks share one job slot, so
 * starting a load cancels whatever ran there before.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.PaginationState
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerType
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.domain.model.browse.EventBanner
import com.renmero.mobile.android.core.common.domain.model.browse.EventCategory
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.toPromotionType
import com.renmero.mobile.android.core.common.reference.CatalogueTagReference
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.browse.domain.usecase.GetProductsForCategoryUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.GetPromotionsProductsUseCase
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.util.bannerKeys
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase
import com.renmero.mobile.android.lib.browse.analytics.CategoryEventAnalytics
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalytics
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.entity.ContentExperienceClickEvent
import com.renmero.mobile.android.lib.contentexperience.domain.entity.ContentExperienceImpressionEvent
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter
import com.renmero.mobile.android.lib.product.ui.ProductNotifications
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserver
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddResult
import com.renmero.mobile.android.lib.quickadd.ui.model.toQuickAddProductItem
import com.renmero.mobile.android.lib.shopinshop.analytics.ComponentClickEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.ComponentImpressionEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.GridComponentImpressionEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.HeroImageClickEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.NavigationBarMenuClickEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.ShopInShopPageViewEvent
import com.renmero.mobile.android.lib.staticcontent.analytics.RichTextLinkClickEvent
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.ApplySortEventGa4
import com.renmero.mobile.android.service.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.android.service.analytics.events.PageEventMapper
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.events.SelectItemPromotionClickEvent
import com.renmero.mobile.android.service.analytics.events.ShowCategoryEvent
import com.renmero.mobile.android.service.analytics.events.performance.PerformanceEvent
import com.renmero.mobile.android.service.analytics.events.products.CatalogueAttributesEvent
import com.renmero.mobile.android.service.analytics.events.products.FiltersAnalytics
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.random.Random
import timber.log.Timber

/**
 * ProductImpressionReporter and ProductNotifications are implemented by Kotlin delegation, yet
 * several of their members are also overridden below to forward explicitly to the same delegate
 * instances. The saved state handle, the argument resolver and the dynamic update observer are
 * only used during construction.
 */
@HiltViewModel
class BrowseItemsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    argsResolver: BrowseItemsArgumentsResolver,
    private val analyticsManager: AnalyticsManager,
    private val basketManager: BasketManager,
    private val schedulers: AppSchedulers,
    private val uriParser: UriParser,
    private val getProductsForCategory: GetProductsForCategoryUseCase,
    private val getPromotionsProducts: GetPromotionsProductsUseCase,
    private val getAdvertisingBanners: GetAdvertisingBannersUseCase,
    private val preferenceStore: PreferenceStore,
    private val observeCommunicationsBlock: ObserveCommunicationsBlockUseCase,
    private val communicationsBlockAnalytics: CommunicationsBlockAnalytics,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val isEligibleForQuickAdd: IsEligibleForQuickAddUseCase,
    private val alternativesViewModelDelegate: IAlternativesViewModelDelegate,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val filtersAnalytics: FiltersAnalytics,
    private val quickAddPageViewReporter: QuickAddPageViewReporter,
    private val observeBasketQuantity: ObserveBasketQuantityUseCase,
    private val timeProvider: TimeProvider,
    private val analyticsProductHighlightDataMapper: AnalyticsProductHighlightDataMapper,
    private val random: Random,
    private val bannerAnalyticsReporter: BannerAnalyticsReporter,
    private val productNotificationDelegate: ProductNotifications,
    private val productUIConfigObserverDelegate: ProductUIConfigsObserverDelegate,
    private val productImpressionReporterDelegate: ProductImpressionReporter,
    dynamicProductUpdateObserver: DynamicProductUpdateObserver,
) : AutoClearViewModel(),
    DynamicProductUpdateCallbacks,
    ProductUIConfigsObserver,
    ProductImpressionReporter by productImpressionReporterDelegate,
    ProductNotifications by productNotificationDelegate,
    BrowseItemsController.Callbacks {

    // Resolved once at construction, and the fields below read it right away. Nothing in this
    // class assigns it again, so they stay fixed for the life of the view model.
    private var args: BrowseItemsFragmentArgs = argsResolver.resolve(savedStateHandle)

    // The first non-null value wins: an explicit tag reference, then the category's own reference,
    // then EMPTY. For example, arguments with no tag reference and a category whose reference is R
    // give R. This value keys product loads, banner requests and the analytics strings.
    private val catalogueTagReference = args.tagReference
        ?: args.category?.reference
        ?: CatalogueTagReference.EMPTY

    // This flag selects the product use case, the page id, the banner location, the banner type
    // and the category type sent with shop-in-shop analytics.
    private val isPromotions = args.isPromotions

    private val pageId = if (isPromotions) PageId.PROMOTIONS else PageId.SHOP_PRODUCTS

    // Holds everything the screen renders. Every change replaces the value with a copied state
    // through `.value`, which LiveData only accepts on the main thread. For that reason the Rx
    // subscription observes on the main scheduler, and the coroutines run in viewModelScope.
    private val productsState = MutableLiveData<BrowseItemsProductsState>()
    // Each navigation request is wrapped in Event so it is consumed once. While no observer is
    // active, LiveData keeps only the latest value, so an earlier event set in that window is
    // replaced.
    private val browseEvents = MutableLiveData<Event<BrowseEvent>>()

    // One de-duplication set is shared by subcategory impressions, hero banner impressions,
    // shop-in-shop component impressions and shop-in-shop page views. It is keyed on raw ids, so
    // one id reported under one kind suppresses the same id under another. Nothing here clears it,
    // so each id is reported at most once while this view model lives.
    private var trackedIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())

    private val alternatives = alternativesViewModelDelegate.alternatives

    // Starts as null and is set only by onPageResumed. It is the fallback in getPageViewId and one
    // of the two inputs that release the category analytics.
    private val pageViewIdFlow = MutableStateFlow<UUID?>(null)

    // The product load or quick-add check currently in flight. getProducts and
    // getPromotionProducts cancel it before starting, and getIsEligibleForQuickAdd skips its work
    // while it is active.
    private var loadJob: Job? = null

    init {
        // Both flags are read once here. A change to either flag later is not reflected in this
        // state.
        val isCategoryEventsEnabled = isFeatureEnabled(FeatureFlag.CATEGORY_EVENTS_PAGE)
        val isShopInShopCategoriesPageEnabled = isFeatureEnabled(FeatureFlag.SHOP_IN_SHOP_CATEGORY_PAGE)
        // The state must be seeded before firstLoad. Every later update goes through
        // `productsState.value?.`, so a null value would silently drop the first load's
        // startLoading step.
        productsState.value = BrowseItemsProductsState(
            isLoading = true,
            isLoaderOpaque = true,
            isCategoryEventsEnabled = isCategoryEventsEnabled,
            isShopInShopCategoriesPageEnabled = isShopInShopCategoriesPageEnabled,
            productUIConfigs = productUIConfigs,
        )

        // The initial load passes shouldReport = false. This skips the impression reset, the
        // ReportPageViewEvent and sort tracking, which later reloads perform.
        firstLoad(isLoaderOpaque = true, shouldReport = false)
        subscribeToBasketChanges()

        // Category analytics are sent once a page view id and loaded category data are both available.
        viewModelScope.launch {
            // filterNotNull holds back emission until onPageResumed supplies an id. asFlow emits
            // the current state when collection starts, and filter drops states that have no
            // categoryData yet. distinctUntilChanged then stops a resend when a state change keeps
            // the same id and the same categoryData, judged by CategoryData equality. A favourite
            // toggle is one such change.
            pageViewIdFlow.filterNotNull()
                .combine(productsState.asFlow().filter { it.categoryData != null }) { pageViewId, productsState ->
                    pageViewId to productsState.categoryData
                }
                .distinctUntilChanged()
                .collectLatest { (pageViewId, categoryData) ->
                    if (categoryData != null) {
                        // The null check only narrows the type, because the filter above already
                        // drops null categoryData. Both events fire again whenever the id or the
                        // category data changes.
                        trackCategoryAttributes(pageViewId, categoryData)
                        trackShowCategory(categoryData)
                    }
                }
        }

        // The view model itself is passed as the update callbacks. Observation runs in
        // viewModelScope, so it stops when that scope is cancelled on clearing.
        dynamicProductUpdateObserver.observe(viewModelScope, this)

        // Config updates are merged into the current state. The same configs are read when
        // building the initial state and on every startLoading in firstLoad.
        observeProductUIConfigs(viewModelScope) { productUIConfigs ->
            productsState.value = productsState.value?.copy(productUIConfigs = productUIConfigs)
        }

        // This runs during construction, usually before onPageResumed, so the START event may
        // carry a null page view id.
        trackPageLoadPerformance(getPageViewId(), PerformanceEvent.Trigger.START)
    }

    fun getProductsState(): LiveData<BrowseItemsProductsState> = productsState

    fun getBrowseEvents(): LiveData<Event<BrowseEvent>> = browseEvents

    fun getAlternatives() = alternatives

    fun getPageId(): PageId = pageId

    // The helper's current id takes priority over the id from onPageResumed. If both are null,
    // every analytics call below that is guarded by `?.let` is skipped, while the navigation
    // events are still sent.
    fun getPageViewId(): UUID? = pageViewEventReporterHelper.currentPageViewId() ?: pageViewIdFlow.value

    override val productUIConfigs: ProductUIConfigs get() = productUIConfigObserverDelegate.configs

    // Passed with every banner impression and click so the reporter can tell promotions banners
    // from category banners.
    val bannerLocation: BannerLocation get() = if (isPromotions) BannerLocation.PROMOTIONS else BannerLocation.CATEGORY

    override fun observeProductUIConfigs(coroutineScope: CoroutineScope, onConfigUpdate: (ProductUIConfigs) -> Unit) {
        productUIConfigObserverDelegate.observe(coroutineScope, onConfigUpdate)
    }

    override fun onHideAlternativesClicked(
        product: ProductItem,
        sequence: Int,
        productId: ProductId,
    ) {
        // The toggle is reported before hiding. The delegate then calls back, and the callback
        // strips the alternatives from the state.
        reportAlternativesToggle(product, sequence, false)

        alternativesViewModelDelegate.hideAlternatives { productsState.value = productsState.value?.withoutAlternatives() }
    }

    override fun onCategoryEventSubcategoryImpression(eventId: String, category: EventCategory) {
        // A check followed by an add is enough here because the callbacks arrive on the main
        // thread. The first impression of a subcategory id sends two events, one through
        // reportWithPageViewId and one tracked directly, and later impressions of the same id send
        // nothing.
        if (!trackedIds.contains(category.id)) {
            trackedIds.add(category.id)
            pageViewEventReporterHelper.reportWithPageViewId {
                CategoryEventAnalytics.subcategoryImpressionEvent(
                    it,
                    catalogueTagReference.toString(),
                    category,
                )
            }
            analyticsManager.track(CategoryEventAnalytics.subcategoryImpressionAnalytics(category, eventId))
        }
    }

    override fun onBannerClicked(
        banner: Banner,
        bannerImageUrl: String?,
        bannerIndex: Int?,
    ) {
        // A banner without a link does nothing, not even analytics. The click is reported first so
        // the id it returns can travel with the deep link. Analytics receive the bannerImageUrl
        // argument, while the event carries banner.imageUrl.
        banner.link?.also {
            val targetUri = uriParser(it)
            val pageViewEventId = bannerAnalyticsReporter.reportBannerClick(getPageViewId(), banner, bannerImageUrl, bannerLocation, bannerIndex)

            browseEvents.value = Event(
                BrowseEvent.LaunchAdBannerDeepLink(
                    deeplink = targetUri,
                    pageViewEventId = pageViewEventId,
                    bannerImageUrl = banner.imageUrl,
                ),
            )
        }
    }

    override fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent) {
        productsState.value = productsState.value?.updateFavorite(favoriteUpdateEvent)
    }

    override fun reportCardImpression(cardImpressionInfo: CardImpressionInfo) = productImpressionReporterDelegate.reportCardImpression(cardImpressionInfo)

    override val notifications get() = productNotificationDelegate.notifications

    override fun onPromotionClicked(
        product: ProductItem,
        promotionId: PromotionReference,
        index: Int,
        productListName: String,
        retailerPromotionReference: RetailerPromotionReference,
    ) {
        // The content experience click is tracked whether or not a page view id exists.
        trackContentExperienceClick(product)
        // pageViewEventId is whatever track returns, and it is null when there is no page view id.
        // Navigation to the promotion happens either way. The position is sent as the index in
        // string form, so 3 becomes "3", and customerTxnId falls back to an empty string when the
        // product has no promotion description.
        val pageViewEventId = getPageViewId()?.let {
            analyticsManager.track(
                SelectItemPromotionClickEvent(
                    pageViewId = it,
                    productId = product.retailerProductReference,
                    productName = product.name,
                    productPrice = product.price,
                    productPosition = index.toString(),
                    campaignReference = promotionId.toString(),
                    option = retailerPromotionReference,
                    customerTxnId = product.promotion?.description.orEmpty(),
                    listName = productListName,
                ),
            )
        }
        browseEvents.value = Event(BrowseEvent.GoToPromotion(promotionId, product.toPromotionType(), pageViewEventId))
    }

    override fun onShowAlternativesClicked(
        product: ProductItem,
        sequence: Int,
        productId: ProductId,
    ) {
        // The toggle is reported before loading. The delegate then calls onFetch, onError or
        // onResult, and each one replaces the state with the loading, error or loaded variant for
        // this productId only.
        reportAlternativesToggle(product, sequence, true)

        alternativesViewModelDelegate.loadAlternatives(
            id = productId,
            category = null,
            scope = viewModelScope,
            onFetch = {
                productsState.value = productsState.value?.withAlternativesLoading(productId)
            },
            onError = {
                productsState.value = productsState.value?.withAlternativesError(productId)
            },
            onResult = { alternatives ->
                productsState.value = productsState.value?.withAlternatives(alternatives, productId)
            },
        )
    }

    override fun reportProductImpression(impression: ProductInfo, isAlternativeProduct: Boolean) = productImpressionReporterDelegate.reportProductImpression(impression, isAlternativeProduct)

    override fun onProductClicked(
        product: ProductItem,
        sequence: Int,
        analyticsData: AnalyticsProductListData,
    ) {
        // The order is click analytics, then the navigation event, then the content experience
        // click. The restriction group quantity is looked up with an id that may be null when the
        // product has no restriction group.
        reportProductClick(product, sequence, analyticsData.analyticsProductList)
        browseEvents.value = Event(
            BrowseEvent.ProductClicked(
                product.retailerProductReference,
                basketManager.getRestrictionGroupQuantity(product.quantityRestrictionGroup?.id),
                product.isSponsored,
                product.promotedCampaign,
                analyticsData,
                sequence,
            ),
        )
        trackContentExperienceClick(product)
    }

    override fun hideNotification() = productNotificationDelegate.hideNotification()

    override fun reportAlternativesToggle(product: ProductItem, sequence: Int, showAlternatives: Boolean) {
        productImpressionReporterDelegate.reportAlternativesToggle(product, sequence, showAlternatives)
    }

    override fun onQuantityEntered(
        delta: Int,
        product: ProductItem,
        addedFromSection: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        // The typed delta is passed through unchanged as the basket quantity, tagged
        // INPUT_QUANTITY and tied to the current page view id.
        addProductToBasket(
            pageViewId = getPageViewId(),
            product = product,
            delta = delta,
            addedByFunction = AddedByFunction.INPUT_QUANTITY,
            addedFromSection = addedFromSection,
            analyticsData = analyticsData,
        )
    }

    override fun reportCardClick(cardTypeValue: String, position: Int?) {
        productImpressionReporterDelegate.reportCardClick(cardTypeValue, position)
    }

    override fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent) {
        productsState.value = productsState.value?.updateRegular(regularUpdateEvent)
    }

    override fun resetReportedImpressions() {
        productImpressionReporterDelegate.resetReportedImpressions()
    }

    override fun onNavigationBarMenuClicked(navigationBar: NavigationBar) {
        // Reports only the number of menu items. Nothing is sent without a page view id.
        getPageViewId()?.let { pageViewId ->
            analyticsManager.track(NavigationBarMenuClickEvent(pageViewId, navigationBar.items.size))
        }
    }

    override fun onCategoryEventHeroBannerImpression(eventId: String, eventBanner: EventBanner) {
        // Follows the same once-per-id rule as subcategory impressions, but this event also
        // carries the event id.
        if (!trackedIds.contains(eventBanner.id)) {
            trackedIds.add(eventBanner.id)
            pageViewEventReporterHelper.reportWithPageViewId {
                CategoryEventAnalytics.heroBannerImpressionEvent(
                    it,
                    catalogueTagReference.toString(),
                    eventBanner,
                    eventId,
                )
            }
            analyticsManager.track(CategoryEventAnalytics.heroBannerImpressionAnalytics(eventBanner, eventId))
        }
    }

    override fun onCategoryEventSubcategoryClicked(eventId: String, eventCategory: EventCategory) {
        // The first event needs no page view id and always fires. The second is sent only when an
        // id exists.
        analyticsManager.track(CategoryEventAnalytics.subcategoryClickAnalytics(eventCategory, eventId))
        getPageViewId()?.let { uuid ->
            analyticsManager.track(
                CategoryEventAnalytics.subcategoryClickEvent(
                    uuid,
                    catalogueTagReference.toString(),
                    eventCategory,
                ),
            )
        }
        // The link is parsed as it stands. The deep link event reads getPageViewId again, so it
        // can carry null.
        val subcategoryUri = Uri.parse(eventCategory.link)

        browseEvents.value = Event(
            BrowseEvent.LaunchEventSubCategoryDeeplink(
                subcategoryUri,
                PageViewEvent.Source.SUB_CATEGORY_IMAGE_CLICKED,
                getPageViewId(),
            ),
        )
    }

    override fun onListUpdate(listUpdateEvent: ListUpdateEvent) {
        productsState.value = productsState.value?.updateList(listUpdateEvent)
    }

    override fun onAddToBasket(
        product: ProductItem,
        sectionEngine: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        // Tracks the content experience click, then hands a fixed delta to addProductToBasket with
        // no addedByFunction.
        trackContentExperienceClick(product)
        addProductToBasket(
            pageViewId = getPageViewId(),
            product = product,
            delta = -1,
            addedByFunction = null,
            addedFromSection = sectionEngine,
            analyticsData = analyticsData,
        )
    }

    override fun onProductShown(impression: ProductInfo, isAlternativeProduct: Boolean) {
        // The product impression goes through the delegate. A content experience impression is
        // added only when the product carries a correlation id.
        reportProductImpression(impression, isAlternativeProduct)
        impression.contentExperienceCorrelationId?.let { contentExperienceApiCorrelationId ->
            analyticsManager.track(
                ContentExperienceImpressionEvent(contentExperienceApiCorrelationId),
            )
        }
    }

    override fun reportProductInteraction(product: ProductItem, sequence: Int) {
        productImpressionReporterDelegate.reportProductInteraction(product, sequence)
    }

    override fun onRemoveFromBasket(
        product: ProductItem,
        sectionEngine: String?,
        analyticsData: AnalyticsProductListData,
    ) {
        trackContentExperienceClick(product)

        // A logged-out user is sent to login, and the basket is not touched. The content
        // experience click above is tracked in both cases.
        if (preferenceStore.isLoggedIn()) {
            addProductToBasket(
                pageViewId = getPageViewId(),
                product = product,
                delta = 1,
                addedByFunction = null,
                addedFromSection = sectionEngine,
                analyticsData = analyticsData,
            )
        } else {
            browseEvents.value = Event(BrowseEvent.GoToLogin)
        }
    }

    override fun onPageViewEvent(shopInShopId: String, component: Component) {
        // Set.add returns true only the first time an id is seen. The id is recorded before the
        // page view id is checked, so an impression seen while no id exists is not reported later.
        if (trackedIds.add(component.id)) {
            getPageViewId()?.let { pageViewId ->
                if (component.isGrid) {
                    analyticsManager.track(GridComponentImpressionEvent(pageViewId = pageViewId, component = component))
                }
                analyticsManager.track(ComponentImpressionEvent(pageViewId = pageViewId, component = component, isCategoryPage = true))
            }
        }
    }

    override fun reportProductClick(productItem: ProductItem, sequence: Int, analyticsProductList: AnalyticsProductList?) {
        productImpressionReporterDelegate.reportProductClick(productItem, sequence, analyticsProductList)
    }

    override fun onRichTextLinkClicked(target: Uri, component: Component, richTextLinkIndex: Int) {
        // The deep link is always launched. Only RICH_TEXT components with a page view id also
        // send link analytics.
        browseEvents.value = Event(BrowseEvent.LaunchDeeplink(target))
        if (component.type == ComponentType.RICH_TEXT) {
            getPageViewId()?.let { uuid ->
                analyticsManager.track(RichTextLinkClickEvent(uuid, component, target, richTextLinkIndex))
            }
        }
    }

    override fun onComponentClicked(shopInShopId: String, component: Component) {
        // The three blocks below are independent. A clickable hero image sends both a component
        // click and a hero image click, and it navigates too if it has a link.
        if (component.type.isClickable) {
            getPageViewId()?.let { pageViewId ->
                val categoryType = if (isPromotions) CategoryType.Promotion else CategoryType.DefaultCategory
                analyticsManager.track(
                    ComponentClickEvent(
                        pageViewId = pageViewId,
                        component = component,
                        categoryType = categoryType,
                    ),
                )
            }
        }
        if (component.type == ComponentType.HERO_IMAGE) {
            getPageViewId()?.let { pageViewId ->
                val categoryType = if (isPromotions) CategoryType.Promotion else CategoryType.DefaultCategory
                analyticsManager.track(
                    HeroImageClickEvent(
                        pageViewId = pageViewId,
                        component = component,
                        categoryType = categoryType,
                    ),
                )
            }
        }
        // A blank link means no navigation. Any analytics above have already been sent.
        if (component.link.isNotBlank()) {
            val uri = Uri.parse(component.link)
            browseEvents.value = Event(BrowseEvent.LaunchEventSubCategoryDeeplink(uri, PageViewEvent.Source.GRID_IMAGE, getPageViewId()))
        }
    }

    override fun onProductOptionsClicked(
        product: ProductItem,
        analyticsData: AnalyticsProductListData,
    ) {
        trackContentExperienceClick(product)
        // The bottom sheet event is sent only with a page view id. The sheet opens either way.
        getPageViewId()?.let {
            analyticsManager.track(PageEventMapper.productBottomSheetEvent(it, product))
        }
        browseEvents.value = Event(BrowseEvent.ShowProductBottomSheet(product, analyticsData))
    }

    override fun showTimeRestrictedToast(timeRestrictedToastText: String) {
        productNotificationDelegate.showTimeRestrictedToast(timeRestrictedToastText = timeRestrictedToastText)
    }

    // Every basket change from this screen goes through this method. It attaches this page's id,
    // the current page view id, the product's sponsored flag and the FOP action type.
    private fun addProductToBasket(
        pageViewId: UUID?,
        product: ProductItem,
        delta: Int,
        addedByFunction: AddedByFunction? = null,
        addedFromSection: String? = null,
        analyticsData: AnalyticsProductListData,
    ) {
        basketManager.updateProduct(
            screenFrom = pageId,
            pageViewId = pageViewId,
            product = product,
            isSponsored = product.isSponsored,
            quantity = delta,
            addedByFunction = addedByFunction,
            addedFromSection = addedFromSection,
            analyticsProductListData = analyticsData,
            actionType = AddRemoveProductActionType.FOP,
        )
    }

    // Restarts the listing from its first page. A null sortOptionId or null filters keeps the
    // current value, while a list replaces it. For example, onClearFiltersClicked passes
    // emptyList(), so the filters become empty and the sort order is kept.
    private fun firstLoad(
        sortOptionId: String? = null,
        filters: List<FilterGroup>? = null,
        isLoaderOpaque: Boolean = false,
        fromClearFilters: Boolean = false,
        shouldReport: Boolean = true,
    ) {
        // Only reloads after the first one reset impressions and ask the screen to report a new
        // page view. A sort is tracked only when it is passed in.
        if (shouldReport) {
            resetReportedImpressions()
            browseEvents.value = Event(BrowseEvent.ReportPageViewEvent)
            sortOptionId?.let { trackApplySort(it) }
        }

        // This runs before startLoading replaces the filters, so the event lists the filters that
        // were selected before clearing.
        if (fromClearFilters) {
            getPageViewId()?.let { uuid ->
                analyticsManager.track(filtersAnalytics.filtersClearedEvent(uuid, getProductsState().value?.selectedFilters.orEmpty().filter { it.isSelected }))
            }
        }

        // The product load below reads sort and filters back from the state produced here, not
        // from the arguments.
        productsState.value = productsState.value?.startLoading(
            sortOptionId = sortOptionId ?: productsState.value?.sortOptionId,
            selectedFilters = filters ?: productsState.value?.selectedFilters,
            isPromotions = isPromotions,
            isLoaderOpaque = isLoaderOpaque,
            productUIConfigs = productUIConfigs,
        )

        // Promotion loads ignore sort and filters and pass only the tag reference and a fresh
        // pagination.
        if (isPromotions) {
            getPromotionProducts(catalogueTagReference, PaginationState())
        } else {
            getProducts(
                pagination = PaginationState(),
                categoryRef = catalogueTagReference,
                sortOptionId = productsState.value?.sortOptionId,
                selectedFilters = productsState.value?.selectedFilters,
            )
        }

        loadBanners()

        // An update is pushed only when the block differs from the one already in state, which
        // avoids redundant state emissions. The subscription is registered through addDisposable.
        val disposable = observeCommunicationsBlock.observe()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe { communicationsBlockResult ->
                if (communicationsBlockResult.value != productsState.value?.communicationsBlock) {
                    productsState.value = productsState.value?.copy(communicationsBlock = communicationsBlockResult.value)
                }
            }
        addDisposable(disposable)
    }

    private fun loadBanners() {
        viewModelScope.launch {
            try {
                val ads = getAdvertisingBanners(catalogueTagReference)
                // An existing and a new list whose last keys match leave the state alone. For
                // example, keys [a, b, c] then [d, c] keep the current banners, while [c, d]
                // replaces them. An empty list on either side always goes through to
                // updateBanners.
                val hasBannersOnBothSides = productsState.value?.banners?.isNotEmpty() == true && ads.banners.isNotEmpty()
                val alreadyLoadedBanners = productsState.value?.banners?.bannerKeys().orEmpty()
                val newlyLoadedBanners = ads.banners.bannerKeys()

                // Keep the current banners when both lists are filled and end with the same banner.
                if (hasBannersOnBothSides && alreadyLoadedBanners.lastOrNull() == newlyLoadedBanners.lastOrNull()) {
                    return@launch
                }

                updateBanners(
                    ads.banners.toMutableList(),
                    if (ads.randomizeInitialHorizontalAdvert) random.nextInt(ads.banners.size) else 0,
                )
            } catch (cancellationException: CancellationException) {
                // Cancellation is rethrown so coroutine cancellation keeps propagating. On the
                // JVM, the coroutine CancellationException is this same Java class.
                throw cancellationException
            } catch (throwable: Throwable) {
                onBannersError(throwable)
            }
        }
    }

    override fun onScrollTo(position: Int) {
        browseEvents.value = Event(BrowseEvent.ScrollToPossition(position))
    }

    override fun onRetryClicked() {
        browseEvents.value = Event(BrowseEvent.OpenPharmacyLink)
    }

    override fun onErrorDismissed() {
        productsState.value = productsState.value?.clearError()
    }

    override fun onSortOptionsChanged(sortOptions: List<SortOption>) {
        browseEvents.value = Event(BrowseEvent.ShowSortDialog(sortOptions))
    }

    override fun onLoadMoreVisible() {
        // No paging happens while an error is shown or before the first page has loaded. A call
        // while a load is running cancels that load and starts another with the same pagination.
        if (productsState.value?.error != null) return
        val pagination = productsState.value?.categoryData?.pagination ?: return
        if (pagination.hasNextPage) {
            if (isPromotions) {
                getPromotionProducts(catalogueTagReference, pagination)
            } else {
                getProducts(pagination, catalogueTagReference, productsState.value?.sortOptionId, productsState.value?.selectedFilters)
            }
        }
    }

    override fun onCommunicationsBlockClicked(communicationsBlock: CommunicationsBlock) {
        // The click is tracked only with a page view id. The id it returns, or null, is attached
        // to the deep link, and a block without a deep link produces nothing but analytics.
        val pageViewEventId = getPageViewId()?.let { communicationsBlockAnalytics.trackClick(communicationsBlock, it) }
        communicationsBlock.deeplink?.also { deeplink ->
            launchCommunicationsBlockDeepLink(deeplink, pageViewEventId)
        }
    }

    override fun onCleared() {
        // Communications block analytics are cleared before the base class runs its own cleanup.
        communicationsBlockAnalytics.clear()
        super.onCleared()
    }

    override fun onProductRemoved(product: ProductItem, sequence: Int) {
        // Hides any product notification and then reports the removal as a product interaction.
        hideNotification()
        reportProductInteraction(product, sequence)
    }

    override fun onClearFiltersClicked() {
        // Reloads with no filters and sends the filters-cleared event. The current sort order is
        // kept.
        firstLoad(filters = emptyList(), fromClearFilters = true)
    }

    override fun onFiltersChanged(filters: List<FilterGroup>) {
        browseEvents.value = Event(BrowseEvent.ShowFilterDialog(filters))
    }

    override fun onResponsiveBannerImpression(banner: ResponsiveBanner, bannerImageUrl: String?) {
        bannerAnalyticsReporter.reportBannerImpression(getPageViewId(), banner, bannerImageUrl, bannerLocation)
    }

    override fun onResponsiveBannerClicked(banner: ResponsiveBanner, bannerImageUrl: String?) {
        // A banner without target data is ignored entirely. Once a target exists, the click is
        // reported before choosing where to go.
        banner.target?.let { bannerData ->
            val productItems = bannerData.productIds
            val dataUri = bannerData.deeplink

            val pageViewEventId = bannerAnalyticsReporter.reportBannerClick(getPageViewId(), banner, bannerImageUrl, bannerLocation)

            // A deep link wins over product ids. Without one, more than one id opens a product
            // list and exactly one opens its details. Zero ids leave only the click analytics.
            if (dataUri != null) {
                val targetUri = uriParser(dataUri)
                browseEvents.value = Event(
                    BrowseEvent.LaunchAdBannerDeepLink(
                        deeplink = targetUri,
                        pageViewEventId = pageViewEventId,
                        bannerImageUrl = banner.imageUrl,
                    ),
                )
            } else if (productItems.size > 1) {
                browseEvents.value = Event(BrowseEvent.NavigateToProductList(productItems))
            } else if (productItems.size == 1) {
                browseEvents.value = Event(BrowseEvent.NavigateToProductDetails(productItems.first()))
            }
        }
    }

    override fun onBannerDisplayed(banner: Banner, bannerImageUrl: String?, bannerIndex: Int?) {
        bannerAnalyticsReporter.reportBannerImpression(getPageViewId(), banner, bannerImageUrl, bannerLocation, bannerIndex)
    }

    override fun onDismissed() {
        productNotificationDelegate.onDismissed()
    }

    private suspend fun getAdvertisingBanners(categoryId: CatalogueTagReference): AdvertisingBanners {
        // Category requests pass the tag reference as a string. Promotion requests send no id and
        // keep only ProductsAdBanner entries. Either failure is logged and becomes an empty,
        // non-randomized result, so loadBanners then clears or keeps banners through its normal
        // path instead of its catch.
        return if (!isPromotions) {
            when (val bannersResult = getAdvertisingBanners.execute(BannerType.Category, categoryId.toString())) {
                is Result.Success -> bannersResult.data

                is Result.Failure -> {
                    Timber.e("Failed to load adverts", bannersResult.error)
                    AdvertisingBanners(
                        randomizeInitialHorizontalAdvert = false,
                        banners = emptyList(),
                    )
                }
            }
        } else {
            when (val bannersResult = getAdvertisingBanners.execute(BannerType.Promotions)) {
                is Result.Success -> {
                    AdvertisingBanners(
                        randomizeInitialHorizontalAdvert = bannersResult.data.randomizeInitialHorizontalAdvert,
                        banners = bannersResult.data.banners.filterIsInstance<ProductsAdBanner>(),
                    )
                }

                is Result.Failure -> {
                    Timber.e("Failed to load adverts", bannersResult.error)
                    AdvertisingBanners(
                        randomizeInitialHorizontalAdvert = false,
                        banners = emptyList(),
                    )
                }
            }
        }
    }

    private fun updateBanners(banners: List<ProductsAdBanner>, position: Int) {
        // The banner index is set before the banners are replaced. Both steps happen in one
        // assignment, so observers see a single state change.
        productsState.value = productsState.value?.let {
            it.withHorizontalBannerState(it.horizontalBannerState.copy(currentBannerIndex = position)).withBanners(banners)
        }
    }

    private fun onBannersError(throwable: Throwable) {
        // Re-applies the banners already in state, so a failure keeps what was showing.
        productsState.value = productsState.value?.let { it.withBanners(it.banners) }
        Timber.e(throwable)
    }

    override fun onHorizontalBannerStateChanged(horizontalBannerState: HorizontalBannerState) {
        productsState.value = productsState.value?.withHorizontalBannerState(horizontalBannerState)
    }

    private fun getProducts(
        pagination: PaginationState,
        categoryRef: CatalogueTagReference,
        sortOptionId: String?,
        selectedFilters: List<FilterGroup>?,
    ) {
        // Only one product load runs at a time. Starting a new page or a reload cancels the
        // previous job, including a pending quick-add check.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The fetch is wrapped in kotlin.Result and named in full because Result in this file
            // refers to the imported app type. Products that the basket manager filters out are
            // dropped before they reach the state, and quick-add eligibility is worked out with
            // every load.
            val result = try {
                val resultData = getProductsForCategory(pagination, categoryRef, sortOptionId, selectedFilters)
                val filteredCategoryData = resultData.copy(products = basketManager.filterProducts(resultData.products))
                val isQuickAddEnabled = isQuickAddEnabled()
                kotlin.Result.success(filteredCategoryData to isQuickAddEnabled)
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (throwable: Throwable) {
                kotlin.Result.failure(throwable)
            }
            result.onSuccess { (categoryData, isQuickAddEnabled) -> onBrowseResultSuccess(categoryData, isQuickAddEnabled) }
            result.onFailure { onBrowseError(it) }
        }
    }

    fun onQuickAddResult(quickAddResult: QuickAddResult?) {
        // Only CheckEligibility triggers a check. A null result and every other result are
        // ignored.
        when (quickAddResult) {
            QuickAddResult.CheckEligibility -> {
                getIsEligibleForQuickAdd()
            }
            else -> Unit
        }
    }

    fun refreshQuickAddEligibility() {
        getIsEligibleForQuickAdd()
    }

    private fun getIsEligibleForQuickAdd() {
        // A running load already works out eligibility, and a running check makes another one
        // redundant, so both cases return early. There is also nothing to check before products
        // have loaded.
        if (loadJob?.isActive == true) return

        val currentState = productsState.value ?: return
        val categoryData = currentState.categoryData ?: return
        val products = categoryData.products
        if (products.isNullOrEmpty()) return

        // The check takes the load job slot. A product load started meanwhile cancels it, and that
        // load computes eligibility itself.
        loadJob = viewModelScope.launch {
            val eligible = isQuickAddEnabled()
            updateQuickAddEligibility(eligible)
        }
    }

    private fun updateQuickAddEligibility(isEligibleForQuickAdd: Boolean) {
        productsState.value?.let { currentState ->
            if (currentState.isQuickAddEligible != isEligibleForQuickAdd) {
                productsState.value = currentState.withQuickAddEligibility(isEligibleForQuickAdd)
            }
        }
    }

    private suspend fun isQuickAddEnabled(): Boolean {
        // With the flag off, the use case is not called at all. A failed eligibility check is
        // logged at verbose level and treated as not eligible, so it never fails the product load.
        if (!isFeatureEnabled(FeatureFlag.QUICK_ADD)) return false
        return try {
            isEligibleForQuickAdd()
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (error: Throwable) {
            Timber.v(error, "getIsEligibleForQuickAdd(): failed")
            false
        }
    }

    private fun getPromotionProducts(categoryRef: CatalogueTagReference, pagination: PaginationState) {
        loadJob?.cancel()
        // Works like getProducts, but for promotions, with the same cancellation, basket filtering
        // and quick-add handling.
        loadJob = viewModelScope.launch {
            val result = try {
                val resultData = getPromotionsProducts(categoryRef, pagination)
                val filteredCategoryData = resultData.copy(products = basketManager.filterProducts(resultData.products))
                val isQuickAddEnabled = isQuickAddEnabled()
                kotlin.Result.success(filteredCategoryData to isQuickAddEnabled)
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (throwable: Throwable) {
                kotlin.Result.failure(throwable)
            }
            result.onSuccess { (categoryData, isQuickAddEnabled) -> onBrowseResultSuccess(categoryData, isQuickAddEnabled) }
            result.onFailure { onBrowseError(it) }
        }
    }

    private fun onBrowseError(throwable: Throwable) {
        Timber.e(throwable)
        // The error is stored in state. onLoadMoreVisible then refuses to page until
        // onErrorDismissed clears it.
        productsState.value = productsState.value?.withError(throwable)
    }

    private fun onBrowseResultSuccess(categoryData: CategoryData, isEligibleForQuickAdd: Boolean) {
        // The shop-in-shop page view is tracked before the state update. The delegate's
        // hasAlternatives is passed so the state can mark which products offer alternatives.
        trackShopInShopPage(categoryData)

        productsState.value = productsState.value?.withCategoryData(
            categoryData,
            isEligibleForQuickAdd,
            alternativesViewModelDelegate::hasAlternatives,
        )
    }

    override fun sendPendingImpressions() = productImpressionReporterDelegate.sendPendingImpressions()

    override fun setPageViewIdProvider(pageViewIdProvider: () -> UUID?) {
        productImpressionReporterDelegate.setPageViewIdProvider(pageViewIdProvider)
    }

    fun resetBannerAnalytics() {
        // Passes the reset straight to the banner reporter. Nothing in this class calls it.
        bannerAnalyticsReporter.reset()
    }

    fun trackPageLoadPerformance(pageViewId: UUID?, trigger: PerformanceEvent.Trigger) {
        // Each call stamps the event with the current time from timeProvider, so START and any
        // later trigger can be compared.
        analyticsManager.track(
            PerformanceEvent(
                pageViewId = pageViewId,
                timeStamp = timeProvider.now(),
                typeId = PerformanceEvent.Type.Load.Catalog,
                trigger = trigger,
            ),
        )
    }

    // The category id sent here is the view model's tag reference, not one taken from
    // categoryData.
    private fun trackCategoryAttributes(pageViewId: UUID?, categoryData: CategoryData) {
        analyticsManager.track(
            CatalogueAttributesEvent(
                pageViewId = pageViewId,
                categoryName = categoryData.categoryName,
                categoryId = catalogueTagReference,
                allChildProductsCount = categoryData.allChildProductsCount,
                categoryProductsCount = categoryData.categoryProductsCount,
                categoryLevel = categoryData.categoryLevel,
            ),
        )
    }

    private fun trackShowCategory(categoryData: CategoryData) {
        // Data without a category sends no event. The GA4 flag is read on each call.
        if (categoryData.category == null) return
        val isGa4ViewCategoryEnabled = isFeatureEnabled(FeatureFlag.GA4_VIEW_CATEGORY)
        analyticsManager.track(ShowCategoryEvent(categoryData, isGa4ViewCategoryEnabled))
    }

    fun trackApplySort(sortOptionId: String) {
        analyticsManager.track(
            ApplySortEventGa4(
                filter = sortOptionId,
                type = ApplySortEventGa4.Type.Category,
            ),
        )
    }

    private fun trackShopInShopPage(categoryData: CategoryData) {
        // Each shop-in-shop page id is reported once. A second page of the same shop-in-shop does
        // not resend it.
        categoryData.shopInShopPage?.let { page ->
            if (trackedIds.add(page.id)) {
                analyticsManager.track(
                    ShopInShopPageViewEvent(
                        pageTitle = page.title,
                        pageId = page.id,
                        categoryType = if (isPromotions) CategoryType.Promotion else CategoryType.DefaultCategory,
                    ),
                )
            }
        }
    }

    fun trackFiltersApplied() {
        // Sends only the filters marked selected in the current state, and only when a page view
        // id exists.
        getPageViewId()?.let {
            analyticsManager.track(
                filtersAnalytics.filtersAppliedEvent(
                    it,
                    getProductsState().value?.selectedFilters.orEmpty().filter { item -> item.isSelected },
                ),
            )
        }
    }

    private fun trackContentExperienceClick(
        product: ProductItem,
    ) {
        // Only products with a content experience id produce this event.
        product.contentExperienceId?.let { threadId ->
            analyticsManager.track(ContentExperienceClickEvent(threadId))
        }
    }

    fun launchCommunicationsBlockDeepLink(uri: Uri, sourceEventId: UUID?) {
        // Public so the communications block click path and outside callers share one way to emit
        // this deep link.
        browseEvents.value = Event(BrowseEvent.LaunchCommunicationsBlockDeepLink(uri, sourceEventId))
    }

    override fun onPageResumed(pageViewId: UUID) {
        // The base behaviour runs first. Storing the id then releases the category analytics
        // collector set up in init.
        super.onPageResumed(pageViewId)
        pageViewIdFlow.value = pageViewId
        communicationsBlockAnalytics.setPageViewId(pageViewId)
        // The promotion flag is sent as the string "true" or "false" inside a one-item list.
        val attribute = PageAttributesEvent.Attribute(
            key = PageAttributesEvent.Attribute.Type.IS_PROMOTION_CATEGORY,
            value = listOf(isPromotions.toString()),
        )
        analyticsManager.track(
            PageAttributesEvent(
                pageViewId = pageViewId,
                attributes = listOf(attribute),
            ),
        )
    }

    fun navigateToQuickAdd(productItem: ProductItem, analyticsProductListData: AnalyticsProductListData) {
        // The quick-add page view reporter is told before the navigation event is emitted.
        quickAddPageViewReporter.onQuickAddOpened()
        val analyticsData = QuickAddAnalyticsData(
            pageId = pageId,
            analyticsProductListData = analyticsProductListData,
            analyticsProductHighlightData = analyticsProductHighlightDataMapper.map(productItem),
        )
        browseEvents.value = Event(BrowseEvent.NavigateToQuickAdd(productItem = productItem.toQuickAddProductItem(), analyticsData = analyticsData))
    }

    private fun subscribeToBasketChanges() {
        viewModelScope.launch {
            // Every basket emission is pushed into the basket manager for as long as
            // viewModelScope lives. The basket filtering of products and the restriction group
            // quantities read from that manager.
            observeBasketQuantity().collect { basket ->
                basketManager.setBasket(basket)
            }
        }
    }
}
