/*
 * Runs the product details screen. On creation it loads the product, similar and related products,
 * adverts, content blocks and the age-verification status, and each result is merged through
 * ProductDetailsStateMapper into one MutableStateFlow of view state. One-shot navigation, dialog
 * and message requests travel in a separate StateFlow of EventState. Page view ids come from
 * PageViewTracker and feed pageViewId, which stamps the view state and re-tracks the product view.
 * User actions arrive through the callbacks object or the listener overrides. The favorite toggle
 * and the regular removal update the UI optimistically and restore the previous product on
 * failure.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.ProductImage
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.product.details.domain.analytics.ProductDetailsAnalytics
import com.renmero.mobile.android.feature.product.details.domain.analytics.PromoLinkAnalytics
import com.renmero.mobile.android.feature.product.details.domain.analytics.ProductDetailsAccordionEvent
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetails
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetailsSection
import com.renmero.mobile.android.feature.product.details.domain.usecase.GetInstalmentsUseCase
import com.renmero.mobile.android.feature.product.details.data.ProductDetailsRepository
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsAnalyticsReporter
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsArgs
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsCallbacks
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsListener
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsNavigator
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiConfiguration
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState
import com.renmero.mobile.android.feature.product.details.ui.mapper.ReviewEventMapper
import com.renmero.mobile.android.feature.product.imagedetails.ui.ImageDetailsData
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.AreSameItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.favorites.domain.usecase.UpdateFavorite
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceSpanName
import com.renmero.mobile.android.lib.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import com.renmero.mobile.android.lib.regulars.RegularsSyncer
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import org.joda.money.Money
import timber.log.Timber

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.util.UUID

/**
 * View model of the product details screen.
 */
@HiltViewModel
class ProductDetailsViewModel @Inject internal constructor(
    private val editBasketQuantity: BasketItemUseCase,
    private val encryptedPreferenceStore: AuthPreferences,
    private val analytics: ProductDetailsAnalytics,
    private val productDetailsRepository: ProductDetailsRepository,
    private val getNewAdvertsBanners: LoadBannersUseCase,
    private val changeFavoriteStatus: UpdateFavorite,
    private val removeFromRegulars: RegularsSyncer,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    val imageUrlProvider: UrlBuilder,
    private val moneyPresentationFormatter: MoneyFormatter,
    observeProductUpdatesUseCase: LaunchUseCase,
    private val getFinancingPlans: GetInstalmentsUseCase,
    private val resources: Resources,
    private val bannerAnalyticsReporter: AdvertisementAnalytics,
    private val assignBasketInfoForItems: FilterItemsUseCase,
    val navHelper: ProductDetailsNavigator,
    private val checkBasketMaxNumberItemsReached: AreSameItemsUseCase,
    notificationObservable: NotificationHandler,
    internal val viewStateMapper: ProductDetailsStateMapper,
    configurationToUiMapper: SectionsMapper,
    private val login: LoginUseCase,
    private val activeSpanManager: PerformanceTracer,
    savedStateHandle: SavedStateHandle,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    carouselBuilderFactory: ProductCarouselComposable.ProductCarouselFactory,
    val navigationAnalytics: ProductDetailsAnalyticsReporter,
    isAlcoholAgeVerified: FlowUseCase,
) : ViewModel(),
    ProductDetailsListener,
    SelectionCallback<List<ProductItem>>,
    NotificationHandler by notificationObservable {
    // The card delegate gets the same notification handler that this class delegates
    // NotificationHandler to, so messages raised by cards and by this view model go through one
    // handler.
    val productCardDelegate: ProductCardContract = productCardDelegateFactory.create(
        PageId.PRODUCT_DETAILS,
        false,
        null,
        null,
        null,
        null,
        null,
        true,
        notificationObservable,
    )

    // The carousel is built around the same card delegate, so carousel cards behave like the other
    // product cards on this page.
    val productCarouselDelegate: ProductCarouselComposable =
        carouselBuilderFactory.create(productCardDelegate)

    /**
     * The screen's callbacks as the product details items call them, each handed to the member of
     * this view model that does that job (the listener members keep their own names). Back and
     * web-link clicks have no handler here.
     */
    val callbacks: ProductDetailsCallbacks = object : ProductDetailsCallbacks {
        // The vm alias is needed wherever a callback shares a name with a view model member; an
        // unqualified call would resolve to the callback object itself.
        private val vm get() = this@ProductDetailsViewModel

        // Adds one unit of the loaded product through updateFavoriteSimple, which first checks
        // login and the basket limit. Nothing happens until product details are in the state.
        override fun onAddToBasketClicked() {
            stateFlow.value.productDetails?.item?.let { vm.updateFavoriteSimple(1, it) }
        }

        // Goes to the view model's onAdvertisementViewed, which reports a banner click and opens
        // the banner's action. The placement argument is dropped.
        override fun onAdvertisementClicked(advertisement: Advertisement, adId: String?, campaignId: String?, placement: String?, position: Int?) =
            vm.onAdvertisementViewed(advertisement, adId, campaignId, position)

        override fun onPromotionClicked(product: ProductItem, promotionId: String, position: Int, description: String, promotionType: PromotionType, source: String) =
            vm.onPromotionClicked(product, promotionId, position, description, promotionType, source)

        // Goes to the view model's onAdvertisementClicked, which reports a banner impression, with
        // a null placement track id.
        override fun onAdvertisementShown(advertisement: Advertisement, adId: String?, campaignId: String?, position: Int?) =
            vm.onAdvertisementClicked(advertisement, adId, campaignId, null, position)

        override fun onNavigateBack() = Unit

        // Resets the state, keeping banners and content blocks, and fetches the product details
        // again.
        override fun onRefresh() = vm.reload()

        // The cast is unchecked. A non-ProductImage element only fails, with ClassCastException,
        // when onImagesClicked reads it while building URLs.
        @Suppress("UNCHECKED_CAST")
        override fun onImagesClicked(productImages: MutableList<Any?>, selectedPosition: Int) =
            vm.onImagesClicked(productImages as List<ProductImage>, selectedPosition)

        // Closing behaves exactly like dismissing the bottom sheet.
        override fun onCloseClicked() = onDismiss()

        override fun onDismiss() {
            eventFlow.value = EventState(ProductDetailsUiEvent.BottomSheetDismissEvent)
        }

        // Copies the section's title and body, or its table rows and cells, into the shared
        // ProductDetailsSection model. The increased flag is then reported as the accordion's
        // expanded state.
        override fun onQuantityChanged(sectionType: ProductSection, sectionPosition: Int, increased: Boolean) {
            val section = when (sectionType) {
                is ProductSection.Detail -> ProductDetailsSection.Detail(sectionType.title, sectionType.body)
                is ProductSection.Table -> ProductDetailsSection.Table(
                    sectionType.title,
                    sectionType.rows.map { row ->
                        ProductDetailsSection.Table.Row(row.cells.map { ProductDetailsSection.Table.Row.Cell(it.data, it.isHeader) })
                    },
                )
            }
            vm.onSectionExpandedChanged(section, sectionPosition, increased)
        }

        override fun onBackClicked() = Unit

        // Only reports a star-rating click; it does not navigate.
        override fun onReviewsClicked() = vm.onScrolledToRatings()

        override fun onShowMoreClicked() = Unit

        override fun onTextClicked(text: String) = vm.onTextClicked(text)

        // A content block click event is emitted only when both a page view id and a URI are
        // present.
        override fun onUriClicked(uri: Uri?) = vm.onUriClicked(uri)

        // Only queues a promotion impression. sendPromotionImpressions sends it later.
        override fun onAttributeSelected(attributeName: String, selectedValue: ItemPromotion, sectionPosition: Int) =
            vm.onAttributeSelected(attributeName, selectedValue, sectionPosition)

        // Marks the state as loaded through the mapper.
        override fun onLoaded() = vm.markLoaded()

        // Emits a ListClickedEvent for the loaded product.
        override fun onAddToListClicked() = vm.onCloseClicked()

        // AdPlacement is converted to BannerPlacement by constant name. A placement with no
        // same-named constant makes valueOf throw IllegalArgumentException.
        override fun onHorizontalBannerClicked(model: HorizontalBannerState, placement: AdPlacement) =
            vm.onHorizontalBannerClicked(model, BannerPlacement.valueOf(placement.name))

        override fun onRetryClicked() = vm.reload()

        // A null result from the view model's formatter is shown as an empty string.
        override fun formatPrice(price: Money): String = vm.formatPrice(price).orEmpty()

        override fun onWebLinkClicked(link: String) = Unit

        // Goes to the view model's onBackClicked, which toggles the favorite flag optimistically.
        override fun onFavoriteClick() = vm.onBackClicked()

        // Emits the same ListClickedEvent as the add-to-list callback.
        override fun onListClick() = vm.onCloseClicked()

        // Goes to onRetryClicked: an active regular is removed, otherwise an event to add the
        // product to regulars is emitted.
        override fun onRegularsClick() = vm.onRetryClicked()

        // Goes to onAddToListClicked, which tracks the share and emits the share event with the
        // product's share link.
        override fun onShareClick() = vm.onAddToListClicked()

        // Emits the pharmacy badge event carrying the current page view id.
        override fun pharmacyBadgeActionClick() = vm.onReportProductClicked()

        // Formats through the money formatter directly instead of going through the view model.
        override fun formatWholePrice(price: Money): String = moneyPresentationFormatter.formatMoneyAsWhole(price, false).toString()

        // Goes to onReviewsClicked, which opens the instalments dialog only once financing plans
        // are loaded.
        override fun onShowFinancingOptionsButtonClicked() = vm.onReviewsClicked()

        // Goes to the view model's onAddToBasketClicked, which runs the write-review checks.
        override fun onWriteReviewClick() = vm.onAddToBasketClicked()

        // Attaches a show-more-reviews event to the page view, then navigates to all reviews.
        override fun onShowMoreReviews() = vm.onSeeAllReviewsClicked()

        // Shows the generic error message as an error notification.
        override fun showReviewErrorSnackbar() =
            addNotification(NotificationStatus.ERROR, resources.getString(R.string.generic_error_message))
    }

    // The screen cannot be built without its launch arguments. A missing entry makes
    // requireNotNull throw IllegalArgumentException while the view model is being constructed.
    private val args = requireNotNull(savedStateHandle.get<ProductDetailsArgs>("productDetailsArgs")) {
        "Product Details requires arguments to be passed in. Use ProductDetailsLauncher to launch the activity."
    }
    // Passed to the basket use case on every quantity change.
    private val isBopCompact = args.isFeatured
    private val productId = args.retailerProductId
    private val analyticsData = args.analyticsData
    private val productDetailsConfiguration = args.productDetailsScreenConfiguration
    // When false, onResume never creates a page view id, so pageViewId stays null unless the
    // tracker emits one by other means.
    private val isPageViewTrackingEnabled = args.trackPageViewEvent
    // Mapped once from the launch configuration and passed to every mapper call, so layout
    // decisions stay fixed for this view model's lifetime.
    val viewStateConfig: ProductDetailsUiConfiguration = configurationToUiMapper.map(productDetailsConfiguration)
    // The flag is read once at construction; reload copies it back into the reset state.
    private val isCompactShoppingTools = isFeatureEnabled(FeatureFlag.BOP_COMPACT_SHOPPING_TOOLS)

    // The single source of screen state. Every write goes through update, which applies the lambda
    // against the latest value, so the concurrent loaders do not overwrite each other's fields.
    internal val stateFlow = MutableStateFlow(
        ProductDetailsViewState.EMPTY.copy(isCompactShoppingToolsEnabled = isCompactShoppingTools),
    )
    val viewState = stateFlow.asStateFlow()

    // A StateFlow keeps only the latest value, so an event set before the previous one was
    // collected can replace it.
    private val eventFlow = MutableStateFlow(EventState<ProductDetailsUiEvent>(null))
    val uiEvent: StateFlow<EventState<ProductDetailsUiEvent>> = eventFlow.asStateFlow()
    // Each id from the tracker runs onPageViewIdChanged before it is stored. Eager sharing starts
    // collecting during construction, before the init block runs, and the value stays null until
    // the first page view event.
    val pageViewId: StateFlow<UUID?> = pageViewEventReporterHelper
        .eventFlow
        .map { it.id }
        .onEach { onPageViewIdChanged(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // The HashSet drops equal impression payloads. promotionAnalytics fills it and
    // sendPromotionImpressions drains it.
    private val pendingPromotionEvents = HashSet<EventBatch.ImpressionPayload>()

    // The cast checks only the StateFlow type. If the use case returns another kind of flow,
    // construction fails with ClassCastException. The current value is read when the product
    // details are mapped.
    @Suppress("UNCHECKED_CAST")
    private val isAlcoholAgeVerified: StateFlow<Boolean?> = isAlcoholAgeVerified() as StateFlow<Boolean?>

    // While this job is active, further favorite toggles are ignored.
    private var favoriteJob: Job? = null
    // Set by onRetryClicked while a regular is being removed, and cleared when the sync finishes;
    // while it is set, regulars taps do nothing.
    private var addToBasketJob: Job? = null

    val currentPageViewId: UUID?
        get() = pageViewId.value

    // Every loader launches its own coroutine, so they run concurrently and each writes only its
    // part of the state through the mapper.
    init {
        observeContentBlocks()
        loadProductDetails()
        loadSimilarProducts()
        loadRelatedProducts()
        observeAdverts()
        observeProductUpdatesUseCase.launch(viewModelScope, this)
        activeSpanManager.startSpan(PerformanceSpanName.BOPSpan, emptyList<Any>(), null, false)
        observeAgeVerification()
    }

    // CancellationException is rethrown so that clearing the view model still cancels the load,
    // while any other error becomes a failure Result.
    private fun loadProductDetails(onSuccessAction: (suspend (ProductDetails) -> Unit)? = null) {
        viewModelScope.launch {
            val result = try {
                kotlin.Result.success(productDetailsRepository.getProductDetails(productId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            // Basket quantities are attached before mapping. The age-verified flag is read once
            // here; null counts as not verified.
            result.onSuccess { newData ->
                val updatedData = newData.copy(item = assignBasketInfo(newData.item))
                stateFlow.update {
                    viewStateMapper.buildDetailsState(it, updatedData, viewStateConfig, isAlcoholAgeVerified.value == true)
                }
                // Financing plans can only be requested after the details arrive, because they
                // need the plan ids and the final price.
                loadFinancingPlans(newData)
                // If the page view id is already known, the view is tracked here. Otherwise
                // onPageViewIdChanged tracks it when the id arrives.
                if (currentPageViewId != null) {
                    trackProductDetailsView(newData.item, newData.shareLink)
                }
                // The performance span is ended only on success.
                activeSpanManager.endSpan(PerformanceSpanName.BOPSpan, emptyList<Any>(), null)
                onSuccessAction?.invoke(newData)
            }
            result.onFailure { error ->
                stateFlow.update {
                    // On failure the whole state is replaced by an error state. Only content
                    // blocks and banners carry over; product data and everything else return to
                    // defaults.
                    ProductDetailsViewState(
                        isError = true,
                        contentBlockUiModel = it.contentBlockUiModel,
                        adBanners = it.adBanners,
                        topBannerState = it.topBannerState,
                        bottomBannerState = it.bottomBannerState,
                    )
                }
                Timber.e(error)
            }
        }
    }

    // Loads the adverts once. On success they are written into the state; on failure the error is
    // only logged.
    private fun observeAdverts() {
        viewModelScope.launch {
            val result = getNewAdvertsBanners(AdvertPage.ProductDetails, productId)
            if (result is Result.Success) {
                stateFlow.update {
                    viewStateMapper.updateAdvertisements(it, result.data, viewStateConfig)
                }
            }
            if (result is Result.Failure) {
                Timber.e(result.error)
            }
        }
    }

    // Collects for the whole life of the scope. Each new value re-maps the selected stock, with
    // null treated as not verified.
    private fun observeAgeVerification() {
        viewModelScope.launch {
            isAlcoholAgeVerified.collect { isVerified ->
                stateFlow.update { viewStateMapper.updateSelectedStock(it, isVerified == true) }
            }
        }
    }

    // On failure nothing is logged and the similar products keep whatever the state already holds.
    private fun loadSimilarProducts() {
        viewModelScope.launch {
            val result = try {
                kotlin.Result.success(productDetailsRepository.getSimilarProducts(productId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            result.onSuccess { data ->
                val filteredData = assignBasketInfoForItems(data)
                stateFlow.update {
                    viewStateMapper.updateProductDetails(it, viewStateConfig, similarProducts = filteredData)
                }
            }
        }
    }

    // Same pattern as loadSimilarProducts, but the result fills the related products instead.
    private fun loadRelatedProducts() {
        viewModelScope.launch {
            val result = try {
                kotlin.Result.success(productDetailsRepository.getRelatedProducts(productId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            result.onSuccess { data ->
                val filteredData = assignBasketInfoForItems(data)
                stateFlow.update {
                    viewStateMapper.updateProductDetails(it, viewStateConfig, relatedProducts = filteredData)
                }
            }
        }
    }

    // No request is made when the product has no plan ids. The final cost goes out as the
    // BigDecimal's string, for example "12.50" for an amount of 12.50 with scale 2.
    private fun loadFinancingPlans(productDetails: ProductDetails) {
        val financingPlanIds = productDetails.item.retailerFinancingPlanIds
        if (financingPlanIds.isNotEmpty()) {
            viewModelScope.launch {
                val result = getFinancingPlans.fetchInstalments(
                    GetInstalmentsUseCase.Params(
                        financingPlanIds,
                        productDetails.item.price.finalCost.amount.toString(),
                    ),
                )
                // The result is cast to FinancingPlans. Failures are logged and leave the state
                // without plans.
                if (result is Result.Success<*>) {
                    stateFlow.update {
                        viewStateMapper.updateInstalments(it, result.data as FinancingPlans, viewStateConfig)
                    }
                }
                if (result is Result.Failure<*>) {
                    Timber.e(result.error as Throwable)
                }
            }
        }
    }

    // Toggles the favorite flag. For example, a product with isFavorite false is shown as true at
    // once, the service gets false, and FavouriteClickedEvent(true) is emitted. The event and the
    // analytics call fire immediately and are not undone if the service call fails.
    override fun onBackClicked() {
        if (favoriteJob?.isActive == true) return

        val currentProductDetails = stateFlow.value.productDetails ?: return
        val originalData = currentProductDetails.item ?: return
        val isFavorite = !originalData.isFavorite

        // Optimistic update: update UI immediately
        val optimisticProduct = originalData.copy(isFavorite = isFavorite)
        stateFlow.update { viewStateMapper.updateProductDetails(it, viewStateConfig, optimisticProduct) }

        favoriteJob = viewModelScope.launch {
            // The service receives the pre-toggle value. A failure is logged and puts the
            // pre-toggle product back.
            runCatching { changeFavoriteStatus.updateFavorite(originalData.productId, originalData.isFavorite) }
                .onFailure {
                    Timber.e(it)
                    stateFlow.update { state -> viewStateMapper.updateProductDetails(state, viewStateConfig, originalData) }
                }
        }
        eventFlow.value = EventState(ProductDetailsUiEvent.FavouriteClickedEvent(isFavorite))
        analytics.trackShoppingListChange(originalData, isFavorite, pageViewId.value, analyticsData)
    }

    // Reports a regular toggle, only when a product with an item is loaded.
    override fun onNavigateBack() {
        val product = stateFlow.value.productDetails ?: return
        val productItem = product.item ?: return
        analytics.trackRegularToggled(pageViewId.value, true)
    }

    override fun onActionTriggered() {
        // The lambda lets the delegate read the page view id at the moment it needs it.
        productCardDelegate.onActionTriggered { pageViewId.value }
    }

    override fun onAttributeSelected(productId: String, promotion: ItemPromotion, promotionSequence: Int) {
        promotionAnalytics(productId, promotion, promotionSequence)
    }

    // The caller's transform is applied to the main item as a one-item list, whose first element
    // is taken, and to the similar and related lists. All three are then written in one update. An
    // empty result for the main item throws NoSuchElementException.
    override fun onFilterSelected(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        val productDetails = stateFlow.value.productDetails ?: return
        val productItem = updateProducts(listOf(productDetails.item)).first()
        val similarProducts = updateProducts(stateFlow.value.similarProducts)
        val relatedProducts = updateProducts(stateFlow.value.relatedAndFeaturedProducts)
        stateFlow.update {
            viewStateMapper.updateProductDetails(it, viewStateConfig, productItem, similarProducts, relatedProducts)
        }
    }

    // Same as onFilterSelected.
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) = onFilterSelected(updateProducts)

    fun markLoaded() {
        stateFlow.update { viewStateMapper.markLoaded(it) }
    }

    // The list snapshot is captured by the listener before the set is cleared, so clearing does
    // not empty the batch. The batch is built when the tracker calls the listener with its id.
    fun sendPromotionImpressions() {
        if (pendingPromotionEvents.isNotEmpty()) {
            val events = pendingPromotionEvents.toList()
            pageViewEventReporterHelper.setEventListener { uuid -> EventBatch(uuid, events) }
            pendingPromotionEvents.clear()
        }
    }

    // Returns false without changing the basket in two cases: the user is not logged in (a login
    // event is emitted), or areEqual says the quantity and delta hit the limit (a generic error
    // notification is shown). Otherwise the change is applied and true is returned.
    fun updateFavoriteSimple(delta: Int, product: ProductItem): Boolean {
        if (!encryptedPreferenceStore.isLoggedIn()) {
            eventFlow.value = EventState(ProductDetailsUiEvent.LaunchLoginEvent)
            return false
        }

        if (checkBasketMaxNumberItemsReached.areEqual(product.basketInfo.itemQuantity, delta)) {
            val errorMessage = resources.getString(R.string.generic_error_message)
            addNotification(NotificationStatus.ERROR, errorMessage)
            return false
        }

        addToBasket(delta = delta, product = product, analyticsData = analyticsData)
        return true
    }

    // Reports a banner impression on the product details placement; no event is emitted.
    override fun onAdvertisementClicked(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        placementTrackId: String?,
        index: Int?,
    ) {
        bannerAnalyticsReporter.reportBannerImpression(
            pageViewId.value,
            banner,
            bannerImageUrl,
            trackId,
            placementTrackId,
            AdPlacement.PRODUCT_DETAILS,
            "",
            index,
            true,
            null,
            null,
        )
    }

    // Only banners with an action do anything. For those a click is reported, and the returned
    // tracking id becomes the source event id of the emitted BannerAction.
    override fun onAdvertisementViewed(
        banner: Advertisement,
        bannerImageUrl: String?,
        trackId: String?,
        index: Int?,
    ) {
        if (banner.action != null) {
            val bannerTrackingId = bannerAnalyticsReporter.reportBannerClick(
                pageViewId.value,
                banner,
                bannerImageUrl,
                trackId,
                AdPlacement.PRODUCT_DETAILS,
                "",
                index,
                null,
            )
            eventFlow.value = EventState(
                ProductDetailsUiEvent.BannerClickedEvent(
                    bannerAction = BannerAction(
                        sourceEventId = bannerTrackingId,
                        adTarget = banner.action!!,
                        altText = banner.analyticsName,
                    ),
                ),
            )
        }
    }

    override fun onPromotionClicked(
        productItem: ProductItem,
        promotionId: String,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        retailerPromotionId: String,
    ) {
        // Tracking and the click event are both done in trackPromotionClicked.
        trackPromotionClicked(
            productItem = productItem,
            promotionId = promotionId,
            index = index,
            promotionName = promotionName,
            promotionType = promotionType,
            retailerPromotionId = retailerPromotionId,
        )
    }

    // BannerPlacement is converted to AdPlacement2 by constant name. valueOf throws if no constant
    // has that name.
    override fun onHorizontalBannerClicked(horizontalBannerState: HorizontalBannerState, placement: BannerPlacement) {
        stateFlow.update {
            viewStateMapper.setBannerForPosition(it, horizontalBannerState, AdPlacement2.valueOf(placement.name), viewStateConfig)
        }
    }

    // Ignored while a removal is running. For an active regular, the regular is cleared in the UI,
    // then synced. Success tracks the toggle and shows a confirmation; failure restores the
    // original item, tracks the failure and shows an error.
    override fun onRetryClicked() {
        if (addToBasketJob == null) {
            val product = stateFlow.value.productDetails ?: return
            val productItem = product.item ?: return
            val regular = productItem.regular
            if (regular != null && regular.isActive) {
                val optimisticProduct = productItem.copy(regular = null)
                stateFlow.update { viewStateMapper.updateProductDetails(it, viewStateConfig, optimisticProduct) }
                addToBasketJob = viewModelScope.launch {
                    val result = try {
                        removeFromRegulars.syncRegular(productItem, pageViewId.value, analyticsData)
                        kotlin.Result.success(Unit)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        kotlin.Result.failure(e)
                    }
                    // The job reference is cleared once syncRegular finishes, whether or not it succeeded.
                    addToBasketJob = null
                    result.onSuccess {
                        analytics.trackRegularToggled(pageViewId.value, true)
                        addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.regular_removed_message))
                    }.onFailure {
                        stateFlow.update { viewStateMapper.updateProductDetails(it, viewStateConfig, productItem) }
                        analytics.trackRegularToggled(pageViewId.value, false)
                        addNotification(NotificationStatus.ERROR, resources.getString(R.string.generic_error_message))
                    }
                }
                // Returning here keeps a removal from also emitting the add-to-regulars event.
                return
            }

            // Reached when there is no regular or it is inactive; the screen is asked to start
            // adding the product to regulars.
            eventFlow.value = EventState(
                ProductDetailsUiEvent.AddToRegularsClickedEvent(productItem, analyticsData),
            )
        }
    }

    // Each image URL is built at the full screen width in pixels. For example, on a
    // 1080-pixel-wide screen every image is requested at width 1080.
    override fun onImagesClicked(images: List<ProductImage>, startingPosition: Int) {
        val imageWidth = resources.displayMetrics.widthPixels
        val imageDetails = images.map { image ->
            return@map ImageDetailsData(
                url = imageUrlProvider.buildUrl(image.imageId, imageWidth),
                caption = image.description,
            )
        }
        eventFlow.value = EventState(
            ProductDetailsUiEvent.ImageClickEvent(
                startingPosition = startingPosition,
                data = imageDetails,
            ),
        )
    }

    // The brand click is tracked with the product description, which is null if details have not
    // loaded. The brand event is then emitted from a coroutine.
    override fun onTextClicked(brand: String) {
        val pageId = pageViewId.value
        val details = stateFlow.value.productDetails
        val productItem = details?.item
        analytics.trackDetailsAction(brand, pageId, productItem?.description)
        viewModelScope.launch {
            eventFlow.value = EventState(ProductDetailsUiEvent.BrandClickEvent(brand))
        }
    }

    // Flags the age verification click in the state, then asks for a silent login intent. When no
    // intent comes back, no event is emitted.
    override fun onShowMoreClicked() {
        stateFlow.update { it.copy(verifyAgeClicked = true) }
        viewModelScope.launch {
            login.getLoginIntent(silent = true)?.let {
                eventFlow.value = EventState(ProductDetailsUiEvent.LaunchAgeVerificationEvent(it))
            }
        }
    }

    override fun onScrolledToRatings() {
        val item = stateFlow.value.productDetails?.item ?: return
        analytics.trackStarRatingClick(item)
    }

    // Age verification requests take the same path as onShowMoreClicked.
    override fun onVerifyAgeClicked() = onShowMoreClicked()

    override fun onAlcoholAgeVerificationClicked() = onShowMoreClicked()

    // Emits a ListClickedEvent with the page view id and the launch analytics data; nothing
    // happens before product details load.
    override fun onCloseClicked() {
        val product = stateFlow.value.productDetails ?: return
        val item = product.item ?: return
        eventFlow.value = EventState(
            ProductDetailsUiEvent.ListClickedEvent(
                productItem = item,
                pageViewId = pageViewId.value,
                analyticsData = analyticsData,
            )
        )
    }

    // Opens the instalments dialog only after financing plans have loaded.
    override fun onReviewsClicked() {
        val data = stateFlow.value.financingPlans ?: return
        eventFlow.value = EventState(
            ProductDetailsUiEvent.ShowInstalmentsDialogEvent(data)
        )
    }

    // Tracks the share, then emits the product's share link.
    override fun onAddToListClicked() {
        val newData = stateFlow.value.productDetails ?: return

        analytics.trackShareClick(newData.item, pageViewId.value)
        eventFlow.value = EventState(ProductDetailsUiEvent.ShareItemClickedEvent(newData.shareLink))
    }

    // Nothing happens until a page view id exists. The click id is taken from the content block
    // tracker even when the URI is null, but the event is emitted only for a non-null URI.
    override fun onUriClicked(targetUri: Uri?) {
        val safePageViewId = pageViewId.value ?: return
        val clickId = contentBlockViewModelDelegate.replaceId(safePageViewId)
        if (targetUri != null) {
            eventFlow.value = EventState(ProductDetailsUiEvent.ContentBlockClickedEvent(targetUri, clickId))
        }
    }

    // The given text is shown as an error notification.
    override fun onWebLinkClicked(message: String) {
        addNotification(NotificationStatus.ERROR, message)
    }

    // Formats without rounding to whole units, and may return null.
    override fun formatPrice(price: Money): String? = moneyPresentationFormatter.formatMoneyPlain(price)

    override fun onReportProductClicked() {
        eventFlow.value = EventState(ProductDetailsUiEvent.PharmacyBadgeActionClickEvent(pageViewId.value))
    }

    // The review event is attached to the page view before navigation, and the retailer product id
    // from the launch arguments is passed on.
    override fun onSeeAllReviewsClicked() {
        pageViewEventReporterHelper.setEventListener { uuid -> ReviewEventMapper.instance.showMoreReviewsEvent(uuid) }
        eventFlow.value = EventState(ProductDetailsUiEvent.NavigateToAllReviewsEvent(productId))
    }

    // Attaches an accordion event to the page view with "EXPANDED" or "COLLAPSED", the section
    // title and position, and both product ids. Without loaded product details, nothing is sent.
    override fun onSectionExpandedChanged(section: ProductDetailsSection, sectionPosition: Int, expanded: Boolean) {
        val product = stateFlow.value.productDetails ?: return
        val productItem = product.item ?: return
        pageViewEventReporterHelper.setEventListener { uuid ->
            ProductDetailsAccordionEvent(
                uuid,
                section.title,
                if (expanded) "EXPANDED" else "COLLAPSED",
                sectionPosition,
                productItem.productId,
                productItem.retailerProductId,
            )
        }
    }

    // Flushes the banner reporter's impressions.
    fun clearBannerImpressions() {
        bannerAnalyticsReporter.flush()
    }

    // Tracks the addition and shows the regular-added confirmation.
    fun showRegularAddedMessage() {
        analytics.trackRegularAdded(pageViewId.value)
        addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.regular_added_message))
    }

    // Emits a navigation event for the given product id.
    fun openProduct(productId: String) {
        eventFlow.value = EventState(ProductDetailsUiEvent.CustomButtonClickedEvent(productId))
    }

    // Runs for every new page view id: the content block tracker gets the id, the mapper stamps it
    // into the state, and the product view is tracked again if details are already loaded.
    fun onPageViewIdChanged(pageViewId: UUID) {
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
        stateFlow.update { viewStateMapper.setCartItemId(it, pageViewId, viewStateConfig) }
        stateFlow.value.productDetails?.let {
            trackProductDetailsView(it.item, it.shareLink)
        }
    }

    fun onProductCardClicked(productItem: ProductItem) {
        // The card click carries the product's current basket quantity and the launch analytics
        // data.
        productCardDelegate.onProductClicked(productItem, productItem.basketInfo.itemQuantity, analyticsData, null)
    }

    // Only the Default status marks the state as loaded; other statuses and null are ignored.
    fun onQuickAddResult(quickAddResult: BulkQuickAddStatus?) {
        if (quickAddResult == BulkQuickAddStatus.Default) {
            markLoaded()
        }
    }

    // The mapper writes the new regular, which may be null, into the product offer before the
    // confirmation is shown.
    fun onRegularAdded(regular: Regular?) {
        stateFlow.update { viewStateMapper.updateProductOffer(it, regular, viewStateConfig) }
        showRegularAddedMessage()
    }

    // Creating the page view id triggers onPageViewIdChanged through pageViewId. In an error state
    // the details are reloaded at once and again after a successful login result; a new waiting
    // coroutine is started on each such resume.
    fun onResume() {
        if (isPageViewTrackingEnabled) {
            pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.PRODUCT_DETAILS, args.retailerProductId))
        }
        markLoaded()
        if (stateFlow.value.isError) {
            reload()
            viewModelScope.launch {
                login.awaitLoginResult().onSuccess { reload() }
            }
        }
    }

    // Resets to the empty state but keeps the compact-tools flag, content blocks and banners. Only
    // the product details are fetched again; similar, related products and adverts are not.
    fun reload() {
        stateFlow.update {
            ProductDetailsViewState.EMPTY.copy(
                isCompactShoppingToolsEnabled = isCompactShoppingTools,
                contentBlockUiModel = it.contentBlockUiModel,
                adBanners = it.adBanners,
                topBannerState = it.topBannerState,
                bottomBannerState = it.bottomBannerState,
            )
        }
        loadProductDetails()
    }

    // Wraps the item in a one-item list for the use case and takes the first element back.
    private fun assignBasketInfo(productItem: ProductItem): ProductItem =
        assignBasketInfoForItems(listOf(productItem)).first()

    // The list position and promoted campaign come from the launch arguments, not from the loaded
    // product.
    private fun trackProductDetailsView(productItem: ProductItem, shareLink: String) {
        analytics.trackProductView(
            viewModelScope,
            productItem,
            args.index,
            analyticsData.analyticsProductList?.name,
            args.promotedCampaign,
            shareLink,
        )
    }

    // Only additions pass the success data's add-to-basket notification to the card delegate;
    // removals do nothing here.
    private fun updateCartFromStock(delta: Int) {
        if (delta > 0) {
            stateFlow.value.successData?.addToBasketNotification?.let {
                productCardDelegate.onFilterSelected(it)
            }
        }
    }

    private fun observeContentBlocks() {
        viewModelScope.launch {
            // Every content block the tracker delivers is written into the state.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { data ->
                stateFlow.update { viewStateMapper.setContentBlock(it, data, viewStateConfig) }
            }
        }
    }

    // Tracks the promotion click first, then emits the promotion click event with its id and type.
    private fun trackPromotionClicked(
        productItem: ProductItem,
        promotionId: String,
        index: Int,
        promotionName: String,
        promotionType: PromotionType,
        retailerPromotionId: String,
    ) {
        analytics.trackProductEvent(
            productItem,
            pageViewId.value,
            index,
            promotionId,
            promotionName,
            retailerPromotionId,
        )
        eventFlow.value = EventState(ProductDetailsUiEvent.PromotionClickedEvent(promotionId, promotionType))
    }

    // The quantity shown is updated before the use case runs; for example, a basket quantity of 2
    // with delta 1 shows 3. Steps of 1 and -1 pass a null AddedByFunction, and any other delta,
    // such as 5, passes INPUT_QUANTITY.
    private fun addToBasket(delta: Int, product: ProductItem, analyticsData: AnalyticsProductListData) {
        stateFlow.update { viewStateMapper.updateQuantity(it, product, it.basketQuantity + delta) }
        editBasketQuantity(
            PageId.PRODUCT_DETAILS.id,
            pageViewId.value,
            product,
            isBopCompact,
            delta,
            when (delta) {
                1, -1 -> null
                else -> AddedByFunction.INPUT_QUANTITY
            },
            analyticsData,
            AddToCartType.BOP.value,
            false,
        )
        updateCartFromStock(delta)
    }

    // Starts the write-review flow. The review click event is attached to the page view before any
    // check, so it is recorded even when the flow stops. The checks run in order: login, reviews
    // excluded, and then verified purchase when that flag is on.
    override fun onAddToBasketClicked() {
        pageViewEventReporterHelper.setEventListener { uuid -> ReviewEventMapper.instance.addReviewButtonClickedEvent(uuid) }
        if (!encryptedPreferenceStore.isLoggedIn()) {
            eventFlow.value = EventState(ProductDetailsUiEvent.LaunchLoginEvent)
            return
        }

        val data = stateFlow.value.productDetails ?: return
        val productItem = data.item

        if (isFeatureEnabled(FeatureFlag.EXCLUDE_FROM_REVIEWS)) {
            addNotification(NotificationStatus.WARNING, resources.getString(R.string.reviews_excluded_message))
            return
        }
        if (isFeatureEnabled(FeatureFlag.BLOCK_UNVERIFIED_REVIEWS) && !productItem.isVerifiedPurchase) {
            addNotification(NotificationStatus.WARNING, resources.getString(R.string.reviews_unverified_purchase_message))
            return
        }
        // The event carries the retailer product id from the launch arguments and the loaded
        // item's product id.
        eventFlow.value = EventState(
            ProductDetailsUiEvent.WriteReviewClickedEvent(productId, productItem.productId),
        )
    }

    // Builds one impression payload per call; sendPromotionImpressions later sends all queued
    // payloads in one batch.
    private fun promotionAnalytics(productId: String, promotion: ItemPromotion, promotionSequence: Int) {
        pendingPromotionEvents.add(
            PromoLinkAnalytics.INSTANCE.promoLinkImpressionAtSequence(productId, 0, promotion, promotionSequence),
        )
    }
}
