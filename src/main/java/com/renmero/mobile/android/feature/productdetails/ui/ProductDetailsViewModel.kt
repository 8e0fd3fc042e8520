/*
 * Runs the product details screen and keeps all of its data in one immutable view state, held in
 * viewStateFlow and rebuilt through the state's copy helpers. On creation it starts separate
 * coroutines or Rx streams that load the product, similar products, related and featured products,
 * advertising banners, the communications block and basket quantities, and each result is merged
 * into that state when it arrives. User actions come in through the callback interfaces. They
 * either change the state at once and then call a basket, favorite or regular use case, or they
 * emit a one-off event on a SharedFlow for the UI to handle, such as navigation or dialogs.
 * Analytics depend on page view ids, kept in two places: pageViewId, set only in
 * onPageViewIdChanged, and pageViewIdFlow, mirrored from the page-view reporter.
 * currentGroupContribution is mutable state shared by basket changes and the max-quantity check.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerType
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetails
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.toPromotionType
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationController
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.feature.productdetails.domain.usecase.CombineRelatedWithFeaturedProductsUseCase
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetBopFeaturedProductsUseCase
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetFinancingPlansForBopUseCase
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetProductDetailsUseCase
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetRelatedProductsUseCase
import com.renmero.mobile.android.feature.productdetails.domain.usecase.GetSimilarProductsUseCase
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.util.flattenBanners
import com.renmero.mobile.android.lib.advertisement.util.flattenResizableBanners
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketQuantityUseCase
import com.renmero.mobile.android.lib.communicationsblock.analytics.CommunicationsBlockAnalytics
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.favorites.domain.usecase.ChangeFavoriteStatusUseCase
import com.renmero.mobile.android.lib.order.domain.usecase.GetOrdersCountForLast90DaysUseCase
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserver
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.mapper.LegalBadgeMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ReferencePriceUIMapper
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.applyFavoriteUpdate
import com.renmero.mobile.android.lib.product.ui.model.applyListUpdate
import com.renmero.mobile.android.lib.product.ui.model.applyRegularUpdate
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddResult
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddItemMapper
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.feature.regulars.removefromregulars.usecase.RemoveFromRegularsUseCase
import com.renmero.mobile.android.lib.search.suggestions.SmartSearchTracker
import com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListAnalytics
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.android.network.ImageUrlProvider
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.AnalyticsReportHelper
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.android.service.analytics.events.PageEventMapper
import com.renmero.mobile.android.service.analytics.events.PromoImpressionMapper
import com.renmero.mobile.android.service.analytics.events.SelectItemPromotionClickEvent
import com.renmero.mobile.android.service.analytics.events.ShareProductClickEvent
import com.renmero.mobile.android.service.analytics.events.performance.PerformanceEvent
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.money.Money
import timber.log.Timber
import kotlin.random.Random

@HiltViewModel(assistedFactory = ProductDetailsViewModel.Factory::class)
class ProductDetailsViewModel @AssistedInject constructor(
    @Assisted private var currentGroupContribution: Double,
    @Assisted private val reachedFromFeaturedProduct: Boolean,
    @Assisted private val retailerProductReference: RetailerProductReference,
    @Assisted private val analyticsData: AnalyticsProductListData,
    @Assisted private val productClickedIndex: Int?,
    @Assisted private val promotedCampaign: PromotedCampaign?,
    private val appSchedulers: AppSchedulers,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val basketManager: BasketManager,
    private val preferenceStore: PreferenceStore,
    private val config: Config,
    private val analyticsManager: AnalyticsManager,
    private val shoppingListAnalytics: ShoppingListAnalytics,
    private val getProductDetails: GetProductDetailsUseCase,
    private val getNewAdvertsBanners: GetAdvertisingBannersUseCase,
    private val changeFavoriteStatus: ChangeFavoriteStatusUseCase,
    private val removeFromRegulars: RemoveFromRegularsUseCase,
    private val observeCommunicationsBlock: ObserveCommunicationsBlockUseCase,
    private val communicationsBlockAnalytics: CommunicationsBlockAnalytics,
    private val certificationLabelMapper: CertificationLabelMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val uriParser: UriParser,
    private val isEligibleForQuickAdd: IsEligibleForQuickAddUseCase,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val consentedPreferencesStore: ConsentedPreferencesStore,
    private val quickAddPageViewReporter: QuickAddPageViewReporter,
    private val getOrdersCountForLast90Days: GetOrdersCountForLast90DaysUseCase,
    private val getActiveSubscription: GetActiveSubscriptionUseCase,
    val imageUrlProvider: ImageUrlProvider,
    private val moneyPresentationFormatter: MoneyPresentationFormatter,
    dynamicProductUpdateObserver: DynamicProductUpdateObserver,
    private val productUIConfigObserverDelegate: ProductUIConfigsObserverDelegate,
    val bannerImagePresentationMapper: BannerImagePresentationMapper,
    val referencePriceUIMapper: ReferencePriceUIMapper,
    productImpressionReporterDelegate: ProductImpressionReporter,
    private val getFinancingPlans: GetFinancingPlansForBopUseCase,
    private val getSimilarProducts: GetSimilarProductsUseCase,
    private val getRelatedProducts: GetRelatedProductsUseCase,
    val productUiMapper: ProductUiMapper,
    private val communicationsBlockPresentationMapper: CommunicationsBlockPresentationMapper,
    private val resources: Resources,
    private val getFeaturedProducts: GetBopFeaturedProductsUseCase,
    private val combineRelatedWithFeaturedProducts: CombineRelatedWithFeaturedProductsUseCase,
    private val observeBasketQuantity: ObserveBasketQuantityUseCase,
    private val timeProvider: TimeProvider,
    private val analyticsProductHighlightDataMapper: AnalyticsProductHighlightDataMapper,
    val legalBadgeMapper: LegalBadgeMapper,
    private val smartSearchTracker: SmartSearchTracker,
    schedulers: AppSchedulers,
    private val regularsAnalytics: RegularsAnalytics,
    private val random: Random,
    private val bannerAnalyticsReporter: BannerAnalyticsReporter,
) : AutoClearViewModel(),
    DynamicProductUpdateCallbacks,
    ProductCallbacks,
    QuickAddCallbacks,
    ProductDetailsCallbacks,
    ProductUIConfigsObserver,
    ProductImpressionReporter by productImpressionReporterDelegate {

    // Starts as null and is filled by the init collector from the page-view reporter. It is
    // separate from the pageViewId property, which only onPageViewIdChanged sets. Communications
    // block clicks and the pharmacy badge read this flow, while most other analytics read
    // pageViewId.
    private val pageViewIdFlow = MutableStateFlow<UUID?>(null)
    val pageViewIdState: StateFlow<UUID?> = pageViewIdFlow.asStateFlow()

    // Every write goes through update with one of the state's with* copy methods, and update
    // applies each change atomically on a MutableStateFlow. Some handlers, though, read
    // viewState.value first and only then call update.
    private val viewStateFlow = MutableStateFlow(ProductDetailsViewState.getEmpty())
    val viewState: StateFlow<ProductDetailsViewState> = viewStateFlow.asStateFlow()

    // The flow has no replay and no extra buffer, so emit suspends until every current collector
    // has the event. That is why each emit runs inside viewModelScope.launch rather than blocking
    // the caller. An event emitted while no collector is active is dropped, not queued.
    private val events = MutableSharedFlow<ProductDetailsEvent>()
    val eventsFlow: SharedFlow<ProductDetailsEvent> = events.asSharedFlow()

    // Stays null until onPageViewIdChanged is first called. It is passed as it stands to banner,
    // basket, regulars and favorite analytics, so those calls can receive null.
    var pageViewId: UUID? = null
        private set

    // Being a HashSet, it keeps equal impression objects only once between reports.
    // reportPromotionImpressions sends the collected entries and then empties the set.
    private val promotionImpressions = HashSet<Any>()

    // These two jobs work as in-flight guards. While favoriteJob or regularJob is non-null,
    // onFavoriteClick or onRegularsClick ignores further clicks, so one toggle cannot overlap
    // another.
    private var favoriteJob: Job? = null
    private var regularJob: Job? = null

    // The controller's stateFlow is exposed as notificationStateFlow for the UI to collect. Every
    // show call in this class runs inside a viewModelScope coroutine.
    private val notificationController = NotificationController()
    val notificationStateFlow = notificationController.stateFlow

    // Collects performance events built by reportPerformanceEvent.
    // subscribeToPerformanceEventReporter forwards only product-details load events to analytics,
    // and onPageViewIdChanged gives the helper the current page view id.
    private val analyticsReportHelper = AnalyticsReportHelper<PerformanceEvent>(schedulers)

    // The page-view mirror starts first, then the loads, the update observers and the
    // subscriptions. START is reported last. STOP is reported only from the success path of
    // loadProduct, so a failed product load leaves START without a matching STOP.
    init {
        viewModelScope.launch {
            // Ids equal to the value already held are filtered out, so only a real change is
            // written to pageViewIdFlow.
            pageViewEventReporterHelper.observePageViewIds()
                .filter { it.pageViewId != pageViewIdFlow.value }
                .collect { pageViewIdFlow.value = it.pageViewId }
        }
        loadProduct(retailerProductReference)
        fetchSimilarProducts()
        fetchRelatedAndFeaturedProducts()
        loadAdvertsBanners()
        // Passes this object as the callbacks, so favorite, regular and list changes from
        // elsewhere arrive through onFavoriteUpdate, onRegularUpdate and onListUpdate for as long
        // as viewModelScope is active.
        dynamicProductUpdateObserver.observe(viewModelScope, this)
        subscribeToCommunicationsBlock()
        subscribeToBasket()
        subscribeToPerformanceEventReporter()
        reportPerformanceEvent(PerformanceEvent.Trigger.START)
    }

    // Writes the state back with the banners it already holds, so a failed refresh keeps whatever
    // banners were shown before, and then logs the error.
    private fun handleAdvertsBannersError(error: Throwable) {
        viewStateFlow.update { it.withAdvertsBanners(it.advertsBanners) }
        Timber.e(error)
    }

    // The Rx chain subscribes on the io scheduler and delivers on the ui scheduler. The disposable
    // is registered with addDisposable and is not kept in a field here.
    private fun subscribeToCommunicationsBlock() {
        addDisposable(
            observeCommunicationsBlock.observe()
                .subscribeOn(appSchedulers.io())
                .observeOn(appSchedulers.ui())
                .subscribe(
                    { box ->
                        val communicationsBlock = box.value
                        // A box with a null value clears both the block and its presentation
                        // model. The mapper only runs for a non-null block.
                        viewStateFlow.update { currentState ->
                            currentState.withCommunicationsBlock(
                                communicationsBlock,
                                communicationsBlock?.let { communicationsBlockPresentationMapper.map(it) },
                            )
                        }
                    },
                    { Timber.e(it) },
                ),
        )
    }

    // Intentionally a no-op. Impressions for this screen arrive through onProductImpression
    // instead.
    override fun onProductItemShown(product: ProductItem, sequence: Int, productId: ProductId) {
    }

    // Joins promotion ids with commas, for example ids P1 and P2 give "P1,P2". An empty list gives
    // null rather than an empty string, and reportProductDetailViewEvent passes that value
    // straight into the detail view event.
    fun promotionReferences(promotions: List<ItemPromotion>): String? {
        if (promotions.isNotEmpty()) {
            return promotions.map { it.promotionId }.joinToString(",")
        }
        return null
    }

    // Does nothing until a product has loaded, so similar and related lists are not patched before
    // then either. The main item changes only when the event's retailer product id matches it,
    // while applyFavoriteUpdate patches any matching entries in both lists, and all three go into
    // the state in one update.
    override fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent) {
        val productDetails = viewState.value.productDetails ?: return
        var productItem = productDetails.productItem
        if (favoriteUpdateEvent.retailerProductId == productItem.retailerProductId) {
            productItem = productItem.copy(isFavorite = favoriteUpdateEvent.isFavorite)
        }
        val relatedProducts = viewState.value.relatedAndFeaturedProducts.applyFavoriteUpdate(favoriteUpdateEvent)
        val similarProducts = viewState.value.similarProducts.applyFavoriteUpdate(favoriteUpdateEvent)
        viewStateFlow.update { it.withItemAndProducts(productItem, similarProducts, relatedProducts) }
    }

    // A banner without a deep link is ignored completely, including click analytics. Otherwise the
    // click is reported first, because the id returned by reportClick travels with the navigation
    // event.
    override fun onBannerClick(banner: Banner, bannerImageUrl: String) {
        val deepLink = banner.deepLink
        if (deepLink != null) {
            val uri = uriParser(deepLink)
            val analyticsBannerId = bannerAnalyticsReporter.reportClick(
                pageViewId,
                banner,
                bannerImageUrl,
                BannerLocation.PRODUCT_DETAILS,
                null,
            )
            viewModelScope.launch {
                events.emit(ProductDetailsEvent.LaunchAdBannerDeepLink(uri, analyticsBannerId, banner.id))
            }
        }
    }

    // The promotion click is tracked only once pageViewId is known, but the navigation event is
    // emitted either way. index is sent as text, for example 3 becomes "3".
    fun handlePromotionClick(
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        productListName: String,
        retailerPromotionReference: RetailerPromotionReference,
    ) {
        pageViewId?.let { currentPageViewId ->
            analyticsManager.track(
                SelectItemPromotionClickEvent(
                    currentPageViewId,
                    RetailerProductReference(productItem.retailerProductId),
                    productItem.description,
                    productItem.brand,
                    index.toString(),
                    promotionReference.toString(),
                    retailerPromotionReference,
                    promotionName,
                    productListName,
                ),
            )
        }
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.PromotionClickedEvent(promotionReference, promotionType))
        }
    }

    // When the item has no itemPromotion, the promotion name falls back to an empty string. The
    // promotion type comes from the item itself, not from the caller.
    override fun onPromotionClicked(
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        productListName: String,
        retailerPromotionReference: RetailerPromotionReference,
    ) {
        val promotionName = productItem.itemPromotion?.name ?: ""
        handlePromotionClick(
            productItem,
            promotionReference,
            index,
            promotionName,
            productItem.toPromotionType(),
            productListName,
            retailerPromotionReference,
        )
    }

    // Only Result.Success and Result.Failure are handled here, and any other result leaves the
    // state unchanged. On success, the two position helpers run before the state update because
    // both compare the banners already in state with the new response.
    fun loadAdvertsBanners() {
        viewModelScope.launch {
            val result = getNewAdvertsBanners(BannerType.ProductDetails, retailerProductReference.toString())
            if (result is Result.Success) {
                val advertisingBanners = result.value
                // True when either side is empty. For example, on the first load the state holds
                // no banners, so positions are reset even if the response matches what a later
                // load would return.
                val isNewOrOldBannersEmpty =
                    viewStateFlow.value.advertsBanners.isEmpty() || advertisingBanners.banners.isEmpty()
                onHorizontalBannersUpdated(isNewOrOldBannersEmpty, advertisingBanners)
                onBannersUpdated(isNewOrOldBannersEmpty, advertisingBanners)
                viewStateFlow.update {
                    // Only ProductsAdBanner entries are kept in state. The two banner-position
                    // helpers above receive the full unfiltered response.
                    it.withAdvertsBanners(advertisingBanners.banners.filterIsInstance<ProductsAdBanner>())
                }
            }
            if (result is Result.Failure) {
                handleAdvertsBannersError(result.error)
            }
        }
    }

    override fun onProductItemHidden(product: ProductItem, sequence: Int, productId: ProductId) {
    }

    // With the quick-add flag off, the state is set to false at once and nothing runs in the
    // background. With it on, eligibility is checked in a coroutine, and any failure counts as not
    // eligible.
    fun loadIsQuickAddEnabled() {
        if (!isFeatureEnabled(FeatureFlag.QUICK_ADD)) {
            viewStateFlow.update { it.withQuickAddEnabled(false) }
            return
        }
        viewModelScope.launch {
            val isQuickAddEnabled = try {
                isEligibleForQuickAdd()
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                Timber.v(exception, "isQuickAddEnabled(): failed")
                false
            }
            viewStateFlow.update { it.withQuickAddEnabled(isQuickAddEnabled) }
        }
    }

    // The click is reported synchronously. The navigation event then carries the basket manager's
    // current contribution for the clicked product's restriction group, with null passed when the
    // product has no group.
    override fun onProductSelected(product: ProductItem, sequence: Int, analyticsData: AnalyticsProductListData) {
        reportProductClick(product, sequence, analyticsData.analyticsProductList)
        viewModelScope.launch {
            events.emit(
                ProductDetailsEvent.ProductClickedEvent(
                    RetailerProductReference(product.retailerProductId),
                    basketManager.currentGroupContribution(product.quantityRestrictionGroup?.quantityRestrictionGroupId),
                    product.isFeatured,
                    analyticsData,
                    sequence,
                ),
            )
        }
    }

    // Impressions are reset before the request so that a reload starts counting from scratch.
    // Wrapping the call in kotlin.Result lets the success and failure branches below stay separate
    // while cancellation is still rethrown.
    fun loadProduct(retailerProductReference: RetailerProductReference) {
        resetImpressions()
        viewModelScope.launch {
            val result = try {
                kotlin.Result.success(getProductDetails(retailerProductReference))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                kotlin.Result.failure(exception)
            }
            result.onSuccess { productDetails ->
                fetchPaymentInstalments(productDetails)
                // The basket state and the max-quantity flag are applied before the product is
                // stored, so the first render already shows the right quantity and the add
                // button's limit.
                val updatedProductDetails =
                    productDetails.copy(productItem = applyBasketInfo(productDetails.productItem))
                viewStateFlow.update {
                    // Feature flags and UI configs are read once, at load time. A later change
                    // only shows after loadProduct runs again.
                    it.withProductDetails(
                        updatedProductDetails,
                        isFeatureEnabled(FeatureFlag.REGULARS),
                        isFeatureEnabled(FeatureFlag.KOREAN_COUNTRY_OF_ORIGIN),
                        certificationLabels(updatedProductDetails),
                        productUIConfigs,
                        legalBadgeMapper.showLegalBadgeForEntireConsignment(productDetails.productItem.characteristics),
                        isFeatureEnabled(FeatureFlag.BLOCK_UNVERIFIED_REVIEWS),
                    )
                }
                // Reporting happens only after the state holds the product. STOP closes the timing
                // that START opened in init.
                reportProductDetailViewEvent(productDetails.productItem)
                reportPerformanceEvent(PerformanceEvent.Trigger.STOP)
            }
            result.onFailure { exception ->
                viewStateFlow.update { it.withError(exception) }
                Timber.e(exception)
            }
        }
    }

    // Logged-out users are sent to login. If a regular is active, it is removed from the state
    // first and restored if the sync fails. If no regular exists or it is inactive, an add event
    // is emitted for the UI to handle.
    override fun onRegularsClick() {
        if (!preferenceStore.isLoggedIn()) {
            viewModelScope.launch { events.emit(ProductDetailsEvent.LaunchLoginEvent) }
        } else if (regularJob == null) {
            val product = viewStateFlow.value.productDetails?.productItem ?: return
            val regular = product.regular
            if (regular != null && regular.isActive) {
                val updatedProduct = product.copy(regular = null)
                viewStateFlow.update { it.withProductItem(updatedProduct) }
                regularJob = viewModelScope.launch {
                    val result = try {
                        removeFromRegulars.syncRegular(product, pageViewId, analyticsData)
                        // Clearing the guard inside the try means the success path frees it before
                        // the toast. The failure branch clears it again, because this line is
                        // skipped when syncRegular throws.
                        regularJob = null
                        kotlin.Result.success(Unit)
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Throwable) {
                        kotlin.Result.failure(exception)
                    }
                    if (result.isSuccess) {
                        regularsAnalytics.trackToastDisplayed(
                            pageViewId,
                            RegularsAnalytics.RegularsEventType.RegularRemoved,
                        )
                        notificationController.show(
                            NotificationData.Status.SUCCESS,
                            resources.getString(R.string.product_details_regular_removed),
                            true,
                        )
                    }
                    // Puts back the regular captured before the optimistic removal, so the UI
                    // reverts to its state before the click, and then shows the generic error
                    // toast.
                    if (result.exceptionOrNull() != null) {
                        regularJob = null
                        viewStateFlow.update { it.withRegular(regular) }
                        regularsAnalytics.trackToastDisplayed(
                            pageViewId,
                            RegularsAnalytics.RegularsEventType.NetworkError,
                        )
                        notificationController.show(
                            NotificationData.Status.ERROR,
                            resources.getString(R.string.product_details_generic_error),
                            true,
                        )
                    }
                }
            } else {
                viewModelScope.launch {
                    events.emit(ProductDetailsEvent.AddToRegularsClickedEvent(product, analyticsData))
                }
            }
        }
    }

    // Tracks the toast for the RegularAdded event type and then shows the success notification.
    // Nothing in this class calls it.
    fun makeAddedRegularNotification() {
        viewModelScope.launch {
            regularsAnalytics.trackToastDisplayed(
                pageViewId,
                RegularsAnalytics.RegularsEventType.RegularAdded,
            )
            notificationController.show(
                NotificationData.Status.SUCCESS,
                resources.getString(R.string.product_details_regular_added),
                true,
            )
        }
    }

    // Each impression is recorded with position 0 whatever the promotion's place on screen.
    // Duplicates collapse in the set until the next report.
    override fun onPromotionImpression(productId: String, promotion: ProductDetails.Promotion) {
        promotionImpressions.add(PromoImpressionMapper.map(productId, 0, promotion))
    }

    override fun onProductShown(product: ProductItem, sequence: Int) {
    }

    // Does nothing until pageViewIdFlow has a value. The id returned by the analytics click
    // report, not the current one, goes with the deep-link event, and a block without a deep link
    // only gets the click reported.
    override fun onCommunicationsBlockClick(communicationsBlock: CommunicationsBlock) {
        val pageViewId = pageViewIdFlow.value ?: return
        val updatedPageViewId = reportCommunicationsBlockClick(communicationsBlock, pageViewId)
        communicationsBlock.deeplink?.let {
            emitCommunicationsBlockEvent(it, updatedPageViewId)
        }
    }

    // Reads pageViewIdFlow, so the event may carry null if no page view id has been mirrored yet.
    override fun pharmacyBadgeActionClick() {
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.PharmacyBadgeActionClickEvent(pageViewIdFlow.value))
        }
    }

    // Only CheckEligibility triggers a new eligibility check, and null or any other result is
    // ignored.
    fun onQuickAddResult(quickAddResult: QuickAddResult?) {
        if (quickAddResult == QuickAddResult.CheckEligibility) {
            loadIsQuickAddEnabled()
        }
    }

    override fun onProductImpression(impression: ProductInfo, isAlternativeProduct: Boolean) {
        reportProductImpression(impression, isAlternativeProduct)
    }

    // Replaces the regular on the state's current product item without any network call.
    fun updateRegular(regular: Regular) {
        viewStateFlow.update { it.withRegular(regular) }
    }

    fun refreshQuickAddEligibility() {
        loadIsQuickAddEnabled()
    }

    // Uses the fully qualified core analytics PageId here because the imported PageId, from the
    // service analytics package, is the one updateProductQuantity passes to basket updates. The
    // click is reported before the navigation event is emitted.
    override fun onQuickAddClicked(productItem: ProductItem, analyticsProductListData: AnalyticsProductListData) {
        quickAddPageViewReporter.onQuickAddClicked()
        val quickAddAnalyticsData = QuickAddAnalyticsData(
            com.renmero.mobile.android.core.analytics.PageId.PRODUCT_DETAILS,
            analyticsProductListData,
            analyticsProductHighlightDataMapper.map(productItem),
        )
        viewModelScope.launch {
            events.emit(
                ProductDetailsEvent.NavigateToQuickAdd(QuickAddItemMapper.toQuickAddItem(productItem), quickAddAnalyticsData),
            )
        }
    }

    // Builds the event with the current time and the current pageViewId, which may be null, and
    // hands it to the helper. Whether analytics receives it depends on the filter set up in
    // subscribeToPerformanceEventReporter.
    fun reportPerformanceEvent(trigger: PerformanceEvent.Trigger) {
        analyticsReportHelper.report(
            PerformanceEvent(pageViewId, timeProvider.now(), PerformanceEvent.Type.Load.Bop, trigger),
        )
    }

    // Each shown banner is reported with the product details location and the current pageViewId.
    // clearBannerImpressions calls the reporter's clearSeenImpressions.
    override fun onBannerShown(banner: Banner, bannerImageUrl: String) {
        bannerAnalyticsReporter.reportImpression(
            pageViewId,
            banner,
            bannerImageUrl,
            BannerLocation.PRODUCT_DETAILS,
            null,
        )
    }

    // Returns the UUID given back by the communications analytics. onCommunicationsBlockClick
    // forwards that id, not its own input, with the deep-link event.
    fun reportCommunicationsBlockClick(communicationsBlock: CommunicationsBlock, pageViewId: UUID): UUID =
        communicationsBlockAnalytics.reportClick(communicationsBlock, pageViewId)

    // The order count and subscription lookups run one after the other on the io dispatcher.
    // Reporting then switches to main, and reportEvent supplies the page view id to the mapper
    // lambda.
    fun reportProductDetailViewEvent(productItem: ProductItem) {
        viewModelScope.launch(appCoroutinesDispatchers.io) {
            val ordersCount = getOrdersCountForLast90Days()
            val hasActiveSubscription = getActiveSubscription()
            withContext(appCoroutinesDispatchers.main) {
                pageViewEventReporterHelper.reportEvent { pageViewId ->
                    PageEventMapper.productDetailView(
                        pageViewId,
                        productItem,
                        analyticsData,
                        productClickedIndex,
                        promotedCampaign,
                        reachedFromFeaturedProduct,
                        promotionReferences(productItem.promotions),
                        ordersCount,
                        hasActiveSubscription,
                    )
                }
            }
        }
    }

    // The set is copied before it is cleared, so the lambda given to reportEvent still sees the
    // impressions even if it runs after clear. Nothing is reported when the set is empty.
    fun reportPromotionImpressions() {
        if (promotionImpressions.isNotEmpty()) {
            val promotions = promotionImpressions.toList()
            pageViewEventReporterHelper.reportEvent { pageViewId ->
                PageEventMapper.promotionImpressions(pageViewId, promotions)
            }
            promotionImpressions.clear()
        }
    }

    fun reportRatingBadgeClick() {
        pageViewEventReporterHelper.reportEvent { pageViewId -> PageEventMapper.ratingBadgeClick(pageViewId) }
    }

    // Skipped until a product has loaded. requestStatus is passed through unchanged, and the brand
    // comes from the product currently in state.
    fun reportReviewSubmittedToastDisplayed(requestStatus: Int) {
        val productDetails = viewStateFlow.value.productDetails ?: return
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            PageEventMapper.reviewSubmittedToastDisplayed(
                pageViewId,
                retailerProductReference.toString(),
                productDetails.productItem.brand,
                requestStatus,
            )
        }
    }

    // true reports the favorite as added and false as removed, both with the screen's analytics
    // data, not that of the list the item came from.
    fun reportFavoriteChange(item: ProductItem, newFavorite: Boolean) {
        val displayedProductInfo = DisplayedProductInfo(item, analyticsData)
        if (newFavorite) {
            shoppingListAnalytics.reportFavoriteAdded(pageViewId, displayedProductInfo)
        } else {
            shoppingListAnalytics.reportFavoriteRemoved(pageViewId, displayedProductInfo)
        }
    }

    // The emitted quantity is ignored. Each emission only triggers updateBasketQuantities, which
    // reads everything from the basket manager again.
    fun subscribeToBasket() {
        viewModelScope.launch {
            observeBasketQuantity().collect {
                updateBasketQuantities()
            }
        }
    }

    override fun onPharmacyBadgeClick() {
        pharmacyBadgeActionClick()
    }

    // Changes typed in as a quantity are credited to AddedByFunction.INPUT_QUANTITY. sectionEngine
    // is not used.
    override fun onQuantityChanged(
        delta: Int,
        product: ProductItem,
        sectionEngine: String,
        analyticsData: AnalyticsProductListData,
    ) {
        updateProductQuantity(product, delta, AddedByFunction.INPUT_QUANTITY, analyticsData)
    }

    // Same pattern as onFavoriteUpdate: a matching main item takes the event's regular, possibly
    // null, and both product lists are patched through applyRegularUpdate in one state update.
    override fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent) {
        val productDetails = viewState.value.productDetails ?: return
        var productItem = productDetails.productItem
        if (regularUpdateEvent.retailerProductId == productItem.retailerProductId) {
            productItem = productItem.copy(regular = regularUpdateEvent.regular)
        }
        val relatedProducts = viewState.value.relatedAndFeaturedProducts.applyRegularUpdate(regularUpdateEvent)
        val similarProducts = viewState.value.similarProducts.applyRegularUpdate(regularUpdateEvent)
        viewStateFlow.update { it.withItemAndProducts(productItem, similarProducts, relatedProducts) }
    }

    // Forwards the request unchanged as an event, so the image viewer is opened by whoever
    // collects eventsFlow.
    override fun onProductImageClick(productImageRequest: ProductImageRequest) {
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.ImageClickEvent(productImageRequest))
        }
    }

    // Only events whose typeId is the product-details load type are tracked. Other events the
    // helper receives are filtered out.
    fun subscribeToPerformanceEventReporter() {
        addDisposable(
            analyticsReportHelper.subscribe(
                { it.typeId == PerformanceEvent.Type.Load.Bop },
                { analyticsManager.track(it) },
            ),
        )
    }

    // Adds contribution × delta to the running total. For example, contribution 12.5 with delta -1
    // lowers it by 12.5, while a product with no restriction group leaves it unchanged.
    fun updateGroupContribution(item: ProductItem, delta: Int) {
        val quantityRestrictionGroup = item.quantityRestrictionGroup
        if (quantityRestrictionGroup != null) {
            currentGroupContribution += quantityRestrictionGroup.contribution * delta
        }
    }

    // Intentionally a no-op.
    override fun onPositionChanged(position: Int) {}

    // Positions are reset only when something changed. For example, with a randomized response of
    // 3 banners the start position is random.nextInt(3), so 0 to 2, and without randomization it
    // is 0.
    fun onHorizontalBannersUpdated(isNewOrOldBannersEmpty: Boolean, advertisingBanners: AdvertisingBanners) {
        // Read before loadAdvertsBanners stores the filtered new banners. Sets are
        // compared, so a reordered list counts as the same banners.
        val oldBanners = viewStateFlow.value.advertsBanners.flattenBanners()
        // These are the flattened banners from the full response, so they can include types the
        // state filters out later.
        val newBanners = advertisingBanners.banners.flattenBanners()
        // Comparing as sets also treats duplicates as one, so [A, A, B] counts as the same banners
        // as [A, B].
        val isSameBanners = oldBanners.toSet() == newBanners.toSet()
        if (isNewOrOldBannersEmpty || !isSameBanners) {
            val position =
                if (advertisingBanners.isRandomized && newBanners.isNotEmpty()) random.nextInt(newBanners.size) else 0
            // Sets only the horizontal carousel position. The resizable carousel is handled
            // separately in onBannersUpdated.
            viewStateFlow.update { it.withHorizontalBannerState(HorizontalBannerState(position)) }
        }
    }

    // Mirrors onHorizontalBannersUpdated but flattens resizable banners and stores a separate
    // resizable-banner position. For example, 2 new randomized banners give random.nextInt(2).
    fun onBannersUpdated(isNewOrOldBannersEmpty: Boolean, advertisingBanners: AdvertisingBanners) {
        val oldBanners = viewStateFlow.value.advertsBanners.flattenResizableBanners()
        val newBanners = advertisingBanners.banners.flattenResizableBanners()
        val isSameBanners = oldBanners.toSet() == newBanners.toSet()
        if (isNewOrOldBannersEmpty || !isSameBanners) {
            val position =
                if (advertisingBanners.isRandomized && newBanners.isNotEmpty()) random.nextInt(newBanners.size) else 0
            viewStateFlow.update { it.withResizableBannerState(HorizontalBannerState(position)) }
        }
    }

    // The click is reported before the login check, so logged-out taps are counted too. With
    // blocking of unverified reviews on, only verified purchasers reach the review screen, others
    // get a warning, and nothing happens if no product has loaded.
    override fun onWriteReviewClick() {
        pageViewEventReporterHelper.reportEvent { pageViewId -> PageEventMapper.writeReviewClick(pageViewId) }
        if (!preferenceStore.isLoggedIn()) {
            viewModelScope.launch { events.emit(ProductDetailsEvent.LaunchLoginEvent) }
        } else if (viewStateFlow.value.isBlockingUnverifiedReviewsEnabled) {
            val productDetails = viewStateFlow.value.productDetails
            if (productDetails != null) {
                if (!productDetails.productItem.isVerifiedPurchase) {
                    viewModelScope.launch {
                        notificationController.show(
                            NotificationData.Status.WARNING,
                            resources.getString(R.string.product_details_review_purchase_required),
                            true,
                        )
                    }
                } else {
                    viewModelScope.launch {
                        events.emit(ProductDetailsEvent.WriteReviewClickedEvent(retailerProductReference))
                    }
                }
            }
        } else {
            viewModelScope.launch {
                events.emit(ProductDetailsEvent.WriteReviewClickedEvent(retailerProductReference))
            }
        }
    }

    // Removes exactly one unit without an AddedByFunction value. Group contribution changes by −1
    // × contribution inside updateProductQuantity.
    override fun onRemoveFromBasket(product: ProductItem, sectionEngine: String, analyticsData: AnalyticsProductListData) {
        updateProductQuantity(product, -1, analyticsData = analyticsData)
    }

    // Recomputes basket state for the main item, including its max-quantity flag, and for both
    // product lists, then writes all three in one update. It returns early if no product has
    // loaded yet.
    fun updateBasketQuantities() {
        val productDetails = viewState.value.productDetails ?: return
        val productItem = applyBasketInfo(productDetails.productItem)
        val relatedProducts = basketManager.applyBasketState(viewState.value.relatedAndFeaturedProducts)
        val similarProducts = basketManager.applyBasketState(viewState.value.similarProducts)
        viewStateFlow.update { it.withItemAndProducts(productItem, similarProducts, relatedProducts) }
    }

    // Does nothing until a product has loaded. The event carries the loaded item with the screen's
    // analytics data.
    override fun onListClick() {
        val product = viewStateFlow.value.productDetails?.productItem ?: return
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.ListClickedEvent(product, pageViewId, analyticsData))
        }
    }

    // The smart search tracker is reset only when three things hold together: the flag is on, the
    // list name contains the search-results screen name, and delta is positive. A removal from
    // search results leaves it untouched.
    fun trackSmartSearchAddition(delta: Int, analyticsData: AnalyticsProductListData) {
        if (isFeatureEnabled(FeatureFlag.SMART_SEARCH_SUGGESTIONS)) {
            val listName = analyticsData.analyticsProductList?.name
            if (listName != null && listName.contains(ImpressionScreenName.SEARCH_RESULTS.value) && delta > 0) {
                smartSearchTracker.reset()
            }
        }
    }

    // Logged-out users get the login event. At the limit, the item stored in state is the passed
    // product with maxQuantityReached set and no basket call is made. Otherwise one unit is added.
    override fun onAddToBasket(product: ProductItem, sectionEngine: String, analyticsData: AnalyticsProductListData) {
        if (!preferenceStore.isLoggedIn()) {
            viewModelScope.launch { events.emit(ProductDetailsEvent.LaunchLoginEvent) }
        } else if (isMaxQuantityReached(product)) {
            viewStateFlow.update {
                it.withProductItem(
                    product.copy(basketInfo = product.basketInfo.copy(maxQuantityReached = true)),
                )
            }
        } else {
            updateProductQuantity(product, 1, analyticsData = analyticsData)
        }
    }

    // Uses getText rather than getString, which keeps any styling in the string resource.
    override fun onMaxQuantity() {
        viewModelScope.launch {
            notificationController.show(
                NotificationData.Status.WARNING,
                resources.getText(R.string.product_details_max_quantity_reached),
                true,
            )
        }
    }

    // Flips the favorite flag in state first, then calls the use case, emits the event and reports
    // analytics. The use case receives the flag value from before the flip. While favoriteJob is
    // set, further clicks are ignored.
    override fun onFavoriteClick() {
        if (!preferenceStore.isLoggedIn()) {
            viewModelScope.launch { events.emit(ProductDetailsEvent.LaunchLoginEvent) }
        } else if (favoriteJob == null) {
            val productDetails = viewStateFlow.value.productDetails ?: return
            val product = productDetails.productItem
            val isFavorite = !product.isFavorite
            val updatedProduct = product.copy(isFavorite = isFavorite)
            viewStateFlow.update { it.withProductItem(updatedProduct) }
            favoriteJob = viewModelScope.launch {
                changeFavoriteStatus(RetailerProductReference(product.retailerProductId), product.isFavorite)
                favoriteJob = null
            }
            viewModelScope.launch {
                events.emit(ProductDetailsEvent.FavouriteClickedEvent(isFavorite))
            }
            reportFavoriteChange(product, isFavorite)
        }
    }

    // Wraps the item in a one-element list to reuse the list form of applyBasketState. first()
    // throws if that call returns an empty list.
    fun applyBasketInfo(productItem: ProductItem): ProductItem {
        val updatedProductItem = basketManager.applyBasketState(listOf(productItem)).first()
        return updatedProductItem.copy(
            basketInfo = updatedProductItem.basketInfo.copy(
                maxQuantityReached = isMaxQuantityReached(updatedProductItem),
            ),
        )
    }

    // With a restriction group, adding one more would break the limit only if the truncated sum is
    // above 100. For example, 85.0 + 15.5 = 100.5 truncates to 100, so the result is false, while
    // 90 + 15 = 105 gives true. Without a group, the basket quantity must equal the configured
    // maximum exactly.
    fun isMaxQuantityReached(item: ProductItem): Boolean {
        val quantityRestrictionGroup = item.quantityRestrictionGroup
        return if (quantityRestrictionGroup != null) {
            (currentGroupContribution + quantityRestrictionGroup.contribution).toInt() > 100.0
        } else {
            item.basketInfo.itemQuantity == config.maxQuantityPerProduct()
        }
    }

    // Stores the carousel position reported by the UI, so a later state emission keeps the user's
    // place. onResizableBannerStateChanged and onHorizontalBannerStateChanged each write their own
    // field.
    override fun onResizableBannerStateChanged(horizontalBannerState: HorizontalBannerState) {
        viewStateFlow.update { it.withResizableBannerState(horizontalBannerState) }
    }

    // Delegates entirely to the banner reporter's clearSeenImpressions.
    fun clearBannerImpressions() {
        bannerAnalyticsReporter.clearSeenImpressions()
    }

    // Same pattern as onFavoriteUpdate, using the event's isInShoppingList for a matching main
    // item and applyListUpdate for both lists.
    override fun onListUpdate(listUpdateEvent: ListUpdateEvent) {
        val productDetails = viewState.value.productDetails ?: return
        var productItem = productDetails.productItem
        if (listUpdateEvent.retailerProductId == productItem.retailerProductId) {
            productItem = productItem.copy(isInList = listUpdateEvent.isInShoppingList)
        }
        val relatedProducts = viewState.value.relatedAndFeaturedProducts.applyListUpdate(listUpdateEvent)
        val similarProducts = viewState.value.similarProducts.applyListUpdate(listUpdateEvent)
        viewStateFlow.update { it.withItemAndProducts(productItem, similarProducts, relatedProducts) }
    }

    // Checks the flag on every call, not once at load time.
    fun isComposeBopEnabled(): Boolean = isFeatureEnabled(FeatureFlag.COMPOSE_BOP)

    override fun onHorizontalBannerStateChanged(horizontalBannerState: HorizontalBannerState) {
        viewStateFlow.update { it.withHorizontalBannerState(horizontalBannerState) }
    }

    // Formats through the injected MoneyPresentationFormatter.
    override fun formatPrice(price: Money): String = moneyPresentationFormatter.format(price)

    // The local group contribution is updated before the basket call, so the next
    // isMaxQuantityReached check already counts this change. The smart search check also runs
    // before the basket update. Basket changes from this screen are tagged with the product
    // details page id and the BOP action type.
    fun updateProductQuantity(
        item: ProductItem,
        delta: Int,
        addedByFunction: AddedByFunction? = null,
        analyticsData: AnalyticsProductListData,
    ) {
        updateGroupContribution(item, delta)
        trackSmartSearchAddition(delta, analyticsData)
        basketManager.updateQuantity(
            PageId.PRODUCT_DETAILS,
            pageViewId,
            item,
            reachedFromFeaturedProduct,
            delta,
            addedByFunction,
            analyticsData = analyticsData,
            actionType = AddRemoveProductActionType.BOP,
        )
    }

    // The communications block analytics is cleared before super.onCleared.
    override fun onCleared() {
        communicationsBlockAnalytics.clear()
        super.onCleared()
    }

    // Does nothing until fetchPaymentInstalments has stored plans. A failed or skipped fetch
    // therefore leaves the button without effect.
    override fun onShowFinancingOptionsButtonClicked() {
        val financingPlans = viewStateFlow.value.financingPlans ?: return
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.ShowInstalmentsDialog(financingPlans))
        }
    }

    // The pageViewId passed in is forwarded as given. onCommunicationsBlockClick supplies the id
    // returned by the analytics click report.
    fun emitCommunicationsBlockEvent(uri: Uri, pageViewId: UUID?) {
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.CommunicationsBlockClickedEvent(uri, pageViewId))
        }
    }

    // Emits the same ListClickedEvent as onListClick, but for the product and analytics data
    // passed in rather than the loaded item.
    override fun onTopBarIconsClicked(product: ProductItem, analyticsData: AnalyticsProductListData) {
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.ListClickedEvent(product, pageViewId, analyticsData))
        }
    }

    // Skipped when the product has no financing options. On failure the error is only logged, and
    // financingPlans keeps whatever value the state already held.
    fun fetchPaymentInstalments(productDetails: ProductDetails) {
        val financingOptions = productDetails.productItem.financingOptions
        if (financingOptions.isNotEmpty()) {
            viewModelScope.launch {
                // The price amount goes through amount and toString() before being passed as the
                // currency parameter.
                val currency = productDetails.productItem.price.amount.amount.toString()
                // Called from the loadProduct success path each time a product is loaded with
                // options.
                val result = getFinancingPlans(GetFinancingPlansForBopUseCase.Params(financingOptions, currency))
                if (result is Result.Success) {
                    viewStateFlow.update { it.withFinancingPlans(result.value) }
                }
                if (result is Result.Failure) {
                    Timber.e(result.error)
                }
            }
        }
    }

    // Shows the given text as a warning notification in a coroutine.
    override fun showToast(timeRestrictedToastText: String) {
        viewModelScope.launch {
            notificationController.show(NotificationData.Status.WARNING, timeRestrictedToastText, true)
        }
    }

    // Related products are fetched first, then featured ones, in the same coroutine, and the
    // combined list gets basket state before being stored. No catch surrounds these calls.
    fun fetchRelatedAndFeaturedProducts() {
        viewModelScope.launch {
            val relatedProducts = getRelatedProducts(retailerProductReference)
            val featuredProducts = getFeaturedProducts(retailerProductReference)
            val combinedProducts = combineRelatedWithFeaturedProducts(relatedProducts, featuredProducts)
            val productsWithBasketState = basketManager.applyBasketState(combinedProducts)
            viewStateFlow.update { it.withRelatedAndFeaturedProducts(productsWithBasketState) }
        }
    }

    // Basket state is applied before storing, so quantities are right on first display. Later
    // basket changes reach this list through updateBasketQuantities.
    fun fetchSimilarProducts() {
        viewModelScope.launch {
            val similarProducts = basketManager.applyBasketState(getSimilarProducts(retailerProductReference))
            viewStateFlow.update { it.withSimilarProducts(similarProducts) }
        }
    }

    // Updates the pageViewId property, the communications block analytics and the performance
    // helper together. pageViewIdFlow is updated separately by the init collector.
    override fun onPageViewIdChanged(pageViewId: UUID) {
        super.onPageViewIdChanged(pageViewId)
        this.pageViewId = pageViewId
        communicationsBlockAnalytics.setPageViewId(pageViewId)
        analyticsReportHelper.setPageViewId(pageViewId)
    }

    // Does nothing until a product has loaded. The share click is tracked only when pageViewId is
    // set, but the share event with the product's share message is emitted in either case.
    override fun onShareClick() {
        val productDetails = viewStateFlow.value.productDetails ?: return
        pageViewId?.let { currentPageViewId ->
            analyticsManager.track(
                ShareProductClickEvent(
                    productDetails.productItem.retailerProductId,
                    productDetails.productItem.description,
                    currentPageViewId,
                ),
            )
        }
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.ShareItemClickedEvent(productDetails.shareMessage))
        }
    }

    // Reports the click through the page-view helper, then emits the navigation event for this
    // screen's product.
    override fun onShowMoreReviews() {
        pageViewEventReporterHelper.reportEvent { pageViewId -> PageEventMapper.showMoreReviewsClick(pageViewId) }
        viewModelScope.launch {
            events.emit(ProductDetailsEvent.NavigateToAllReviews(retailerProductReference))
        }
    }

    // Maps the loaded item's characteristics to labels. loadProduct calls it with the
    // basket-updated details.
    fun certificationLabels(productDetails: ProductDetails) =
        certificationLabelMapper.map(productDetails.productItem.characteristics)

    // Reads the delegate's current configs on every access. loadProduct captures them once when it
    // builds the state.
    override val productUIConfigs: ProductUIConfigs get() = productUIConfigObserverDelegate.currentConfigs

    // Unlike onPromotionClicked, the name and type come from the caller, and the list name is
    // fixed to the product details screen's OTHER section.
    override fun onPromotionProductClick(
        productItem: ProductItem,
        promotionReference: PromotionReference,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        retailerPromotionReference: RetailerPromotionReference,
    ) {
        handlePromotionClick(
            productItem,
            promotionReference,
            index,
            promotionName,
            promotionType,
            AnalyticsProductListImpl.Sectioned(
                ImpressionScreenName.PRODUCT_DETAILS,
                ImpressionScreenSection.OTHER,
            ).listName,
            retailerPromotionReference,
        )
    }

    // The parameter order differs from the constructor's. Dagger matches assisted parameters by
    // type and identifier, so index ends up as productClickedIndex.
    @AssistedFactory
    interface Factory {
        fun create(
            retailerProductReference: RetailerProductReference,
            currentGroupContribution: Double,
            reachedFromFeaturedProduct: Boolean,
            analyticsData: AnalyticsProductListData,
            index: Int?,
            promotedCampaign: PromotedCampaign?,
        ): ProductDetailsViewModel
    }
}
