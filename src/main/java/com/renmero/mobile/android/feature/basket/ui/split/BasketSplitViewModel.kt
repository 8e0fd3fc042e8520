package com.renmero.mobile.android.feature.basket.ui.split

import android.content.res.Resources

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.Product
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.analytics.ProductAnalyticsData
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceMeter
import com.renmero.mobile.android.core.util.archcomponents.result.Result as Outcome
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.logNonFatal
import com.renmero.mobile.android.feature.basket.data.repository.AsyncEmptyCheckoutGroupRepository
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopNavigationMapper
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBadgeStateUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RegularsPromotionCounter
import com.renmero.mobile.android.feature.basket.domain.usecase.split.IsRegionChangeFromUser
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitBasketUseCase2
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SplitState
import com.renmero.mobile.android.feature.basket.ui.BasketNavigationDispatcher
import com.renmero.mobile.android.feature.basket.ui.compose.components.freeDeliveryProgressAnalytics
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketSplitMapper
import com.renmero.mobile.android.feature.basket.ui.model.ProductSelectionState
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.ClearBasketCallbacks
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.ItemCountCallback
import com.renmero.mobile.android.feature.basket.ui.split.callbacks.SplitBasketCallbacks
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitUIState
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketAnalytics
import com.renmero.mobile.android.feature.basket.ui.viewmodel.FreeDeliveryBarFactory
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdverts
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerStateMapper
import com.renmero.mobile.android.lib.advertisement.util.filterValidBanners
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.analytics.basketProductListAnalytics
import com.renmero.mobile.android.lib.checkout.usecase.FailedPayments
import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketCheckoutUseCaseMarker
import com.renmero.mobile.android.lib.basket.domain.usecase.MapToResultUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketViewStateProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBelowMinimumSpendNotification
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStatusUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutEligibility
import com.renmero.mobile.android.lib.basket.domain.usecase.SubmitBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.TrackItemUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitBasketUseCase
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardListener
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.slot.domain.ExtendSlotUseCase
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingMetricsTracker
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingSource
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.core.basket.domain.model.isMinimumSpendMet

import java.time.ZonedDateTime
import java.util.UUID

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

import org.joda.money.Money

import timber.log.Timber

/**
 * Screen state for the split basket. Cart updates, checkout per group, notifications, adverts and
 * analytics all go through one state flow and the side-effect dispatcher.
 */
public class BasketSplitViewModel(
    val emptyCart: SyncBasketUseCase,
    val getCart: com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutUseCase,
    val observeCartWithProducts: SplitBasketUseCase,
    val observeOptimisticCart: ObserveStatusUseCase,
    val observeBasketErrors: ObserveBasketUseCase,
    val shouldShowSplitDialog: SplitBasketUseCase2,
    val checkoutGroupsMapper: BasketSplitMapper,
    val removeMultipleProductsFromBasket: SubmitBasketUseCase,
    val isRegionChangeFromUser: IsRegionChangeFromUser,
    val resources: Resources,
    val dispatchers: AppCoroutinesDispatchers,
    val login: LoginUseCase,
    val isFeatureEnabled: IsFeatureEnabledUseCase,
    val presentationMapper: BasketPresentationMapper,
    val getBelowMinimumSpendNotification: GetBelowMinimumSpendNotification,
    val startCheckoutIfEligible: CheckoutUseCase,
    val extendSlot: ExtendSlotUseCase,
    val refreshFailedPaymentsUseCase: LoadBasketUseCase,
    val savedStateHandle: SavedStateHandle,
    val pageViewEventReporterHelper: PageViewTracker,
    val asyncEmptyCheckoutGroupRepository: AsyncEmptyCheckoutGroupRepository,
    val isInstantShopAvailable: IsInstantShopAvailableUseCase,
    val getAdverts: GetAdverts,
    val horizontalBannerStateMapper: HorizontalBannerStateMapper,
    val bannerAnalyticsReporter: BannerAnalyticsReporter,
    val reportRegularsInTrolley: RegularsPromotionCounter,
    val firebasePerformanceMeter: PerformanceMeter,
    val slotBookingMetricsTracker: SlotBookingMetricsTracker,
    basketSplitArgsResolver: BasketSplitArgsResolver,
    val basketAnalytics: BasketAnalytics,
    val freeDeliveryProgressDelegate: FreeDeliveryBarFactory,
    observeProductUpdates: LaunchUseCase,
    val contentBlockViewModelDelegate: ContentBlockTracker,
    val bookedSlotNotificationsDelegate: SlotEventListener,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    val getBasketViewType: BasketViewStateProvider,
    val changeBasketViewType: MapToResultUseCase,
    val getBasketOrderAnalyticsData: BasketAnalyticsProvider,
    val notificationsObservable: NotificationHandler,
    val removeProductFromBasket: TrackItemUseCase,
    instantShopNavigationParamMapper: InstantShopNavigationMapper,
    val observeBadgeStateUseCase: ObserveBadgeStateUseCase,
    val isAlcoholAgeVerified: FlowUseCase,
    val markAlcoholAgeVerified: ActionUseCase,
    val renderPerformanceTracker: AnalyticsTracker,
    val _sideEffects: BasketNavigationDispatcher,
) : ViewModel(),
    SelectionCallback<Product>,
    SplitBasketCallbacks,
    ItemCountCallback,
    AdvertisementListener,
    ClearBasketCallbacks,
    NotificationHandler,
    ProductCardListener {

    // Latest cart from observeOptimisticCart, null until the first emission. Checkout, slot
    // booking and removal lookups read it and degrade to null or skip while it is null.
    var checkoutGroupsMapperHolder: Cart? = null

    var checkoutJob: Job? = null

    override val supportedViewModels: Set<Class<*>> = setOf(BasketCheckoutUseCaseMarker::class.java)

    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.SMART_BASKET, true, null, null, null, null, null, true, null)

    val sideEffects: BasketNavigationDispatcher = _sideEffects

    val navigationParam = basketSplitArgsResolver.resolve(savedStateHandle)

    // Group type from the navigation arguments. It is cleared after the first successful cart
    // fetch, so the minimum-spend warning for it shows at most once.
    var splitRestoreName: String? = navigationParam.checkoutGroupTypeMinimumNotMet

    // Null means there is nothing to report. An empty list means instant shop produced no items,
    // which triggers a single unavailable error.
    var failedPaymentsList = instantShopNavigationParamMapper.toModel(navigationParam.instantShopState)?.items

    val isFromBookedSlot: Boolean = navigationParam.bookedSlotBasketNavigationParam?.minimumSpendThresholdChanged ?: false
    val bookedSlotDetails: TaxationMoney? = navigationParam.bookedSlotBasketNavigationParam?.bookedSlotMinimumOrder
    val bookedSlotTime: ZonedDateTime? = navigationParam.bookedSlotBasketNavigationParam?.bookedSlotExpiryTime

    val _state: MutableStateFlow<BasketSplitUIState> = MutableStateFlow(BasketSplitUIState())
    val state: StateFlow<BasketSplitUIState> = _state.asStateFlow()

    // True means the next refreshAfterLogin also reloads failed payments. It is cleared after one
    // reload and set again on load failure or when the user goes to failed payments.
    var isSubTotalsRefresh = true
    // True means the next cart emission is reported as loaded. Each resume sets it again, so every
    // visit reports once.
    var isInitialCartTracked = true

    // Eager sharing keeps the latest SMART_BASKET page-view id even with no collectors. The value
    // is null until the first such event arrives.
    val pageViewIdFlow: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.SMART_BASKET }
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Null before the first page view. Callers pass it on to analytics and removal calls as null
    // instead of waiting.
    private val pageViewId: UUID?
        get() = pageViewIdFlow.value

    // The flows are subscribed before the loading state is set. isLoading stays true until
    // refreshBasket finishes, which first happens from onScreenResumed or onScreenStarted.
    init {
        observePageViewId()
        observeCart()
        observeEmptiedCheckoutGroups()
        observeBasketErrorChanges()
        observeInstantShopAvailability()
        observeBadgeState()
        _state.update {
            it.copy(isLoading = true, errorDuringCartFetch = false, viewType = getBasketViewType())
        }
        basketAnalytics.trackBasketViewType(getBasketViewType())
        showUnknownErrorIfRequested()
        // Must run before openGroupFromArguments. That call nulls splitRestoreName, and this check
        // reads the argument value.
        showBookedSlotNotification()
        openGroupFromArguments()
        observeProductUpdates.launch(viewModelScope, this)
        loadAdverts()
        observeContentBlock()
    }

    private fun loginAndRefresh() {
        // Cancellation is rethrown so a cleared ViewModel is not reported as an error. Other
        // failures are logged and shown on the main dispatcher.
        viewModelScope.launch(dispatchers.io) {
            try {
                login.login(onAuthenticated = { refreshAfterLogin() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                withContext(dispatchers.main) {
                    Timber.e(e)
                    showUnknownError()
                }
            }
        }
    }

    private fun refreshAfterLogin() {
        refreshBasket()
        // Failed payments are reloaded only while the flag is armed, not on every refresh.
        if (isSubTotalsRefresh) {
            refreshFailedPayments()
            isSubTotalsRefresh = false
        }
    }

    private fun sendPageViewEvent() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.SMART_BASKET))
    }

    override fun onBannerStateChanged(horizontalBannerState: HorizontalBannerState) {
        _state.update {
            it.copy(
                horizontalBannerState = it.horizontalBannerState?.copy(currentPage = horizontalBannerState.currentPage),
            )
        }
    }

    fun isTaxNotesEnabled(): Boolean = isFeatureEnabled(FeatureFlag.TAX_NOTES)

    override fun onProductClicked(product: Product, index: Int) {
        productCardDelegate.onProductClicked(
            product,
            index,
            listName = basketProductListAnalytics().listName,
            listId = basketProductListAnalytics().listId,
        )
    }

    fun openGroupFromArguments() {
        // Only a successful fetch consumes the argument. A missing group shows the generic error
        // instead of a warning.
        val groupType = splitRestoreName ?: return
        viewModelScope.launch {
            val result = getCart.checkout(false)
            if (result is Outcome.Success<*>) {
                val group = (result.value as Cart).checkoutGroups.firstOrNull { it.shippingGroupType == groupType }
                splitRestoreName = null
                if (group == null) {
                    showUnknownError()
                    return@launch
                }
                showMinimumSpendWarning(
                    group.checkout.minimumCheckoutThreshold,
                    group.checkout.remainingAmountToThreshold,
                    group.totals.itemPriceAfterPromos,
                )
            }
        }
    }

    fun showInstantShopUnavailableIfNeeded() {
        val items = failedPaymentsList
        // Cleared before launching, so later onScreenStarted calls do not repeat the error.
        if (items != null && items.isEmpty()) {
            failedPaymentsList = null
            viewModelScope.launch {
                notificationsObservable.addNotification(
                    NotificationStatus.ERROR,
                    resources.getString(R.string.instant_shop_unavailable_error),
                )
            }
        }
    }

    fun showBookedSlotNotification() {
        val time = bookedSlotTime ?: return
        // The threshold-change message is suppressed when a specific group is being opened, since
        // that path shows its own minimum-spend warning.
        val showThresholdChange = isFromBookedSlot && splitRestoreName == null
        bookedSlotNotificationsDelegate.onSlotSelected(bookedSlotDetails, time, showThresholdChange, notificationsObservable)
    }

    fun dismissAlcoholAgeVerification() {
        _state.update { it.copy(ageVerificationCheckoutData = null) }
    }

    fun showUnknownErrorIfRequested() {
        // A missing key or a non-Boolean value compares unequal to true, so no error is shown.
        if (savedStateHandle.get<Any>("showUnknownError") == true) {
            showUnknownError()
        }
    }

    // isLoading is cleared whatever getCart returns. Cart contents reach the UI through
    // observeCart, not through this result.
    fun refreshBasket(): Job = viewModelScope.launch {
        _state.update { it.copy(isLoading = true, errorDuringCartFetch = false) }
        val isRegionChange = isRegionChangeFromUser()
        getCart.checkout(isRegionChange)
        _state.update { it.copy(isLoading = false) }
    }

    // Groups are matched by equality of the whole CheckoutUiData. A group whose data changed
    // since the click is left as it is.
    fun setGroupCheckoutLoading(data: CheckoutUiData, loading: Boolean) {
        _state.update { current ->
            current.copy(
                checkoutGroups = current.checkoutGroups.map { group ->
                    if (group is BasketSplitGroup.BagsDto && group.checkoutUiData == data) {
                        group.copy(isLoading = loading)
                    } else {
                        group
                    }
                },
            )
        }
    }

    // Returns null for a missing key or for a non-Group item with that key.
    fun findCheckoutGroup(groupKey: String): BasketSplitGroup.BagsDto? =
        state.value.checkoutGroups.firstOrNull { it.type == groupKey } as? BasketSplitGroup.BagsDto

    fun updateFailedPayments(failedPayments: FailedPayments) {
        _state.update { it.copy(failedPayments = failedPayments) }
    }

    override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {
        notificationsObservable.addNotification(status, text, closeAction)
    }

    // Invalid banners are filtered out first. The current banner state is handed to the mapper
    // along with the new data.
    fun mapBanners(advertisingBanners: AdvertisingBanners): HorizontalBannerState =
        horizontalBannerStateMapper.map(
            _state.value.horizontalBannerState,
            filterValidBanners(advertisingBanners.banners),
            advertisingBanners.trackId,
            AdvertPage.TROLLEY,
        )

    fun refreshProductCardPopup(
        productCardPopupData: ProductSelectionState,
        checkoutGroups: List<BasketSplitGroup>,
    ): ProductSelectionState {
        // A shown popup stays open with the refreshed product while that product id is still in
        // some group. Otherwise it closes.
        if (productCardPopupData is ProductSelectionState.Selected) {
            val updatedProduct = checkoutGroups
                .flatMap { it.products }
                .firstOrNull { it.product.productId == productCardPopupData.productCard.product.productId }
            return updatedProduct?.let { productCardPopupData.copy(productCard = it) }
                ?: ProductSelectionState.Empty
        }
        return ProductSelectionState.Empty
    }

    override fun onClearBasket() {
        trackClearBasketClicked()
        _state.update { it.copy(showClearBasketConfirmationDialog = true) }
    }

    override fun observeNotifications() = notificationsObservable.observeNotifications()

    fun loadAdverts() {
        viewModelScope.launch {
            val result = getAdverts(AdvertPlacement.Trolley)
            if (result is Outcome.Success) {
                _state.update { it.copy(horizontalBannerState = mapBanners(result.value)) }
            }
            // A failed load removes the banner rather than keeping a stale one.
            if (result is Outcome.Failure) {
                Timber.e(result.error)
                _state.update { it.copy(horizontalBannerState = null) }
            }
        }
    }

    suspend fun navigateToSlotBooking(data: CheckoutUiData) {
        // Null when the cart has not loaded or the group is gone. Slot-booking metrics are tracked
        // with null in that case.
        val deliveryMethod = checkoutGroupsMapperHolder?.checkoutGroups
            ?.firstOrNull { it.shippingGroupType == data.shippingGroupData.groupType }
            ?.checkout
            ?.fulfillment
            ?.slot
            ?.deliveryMethod
        // The trace is started before navigation, so it covers the transition to slot booking.
        firebasePerformanceMeter.startTrace("goToSlotBookingFromBasketPerformance")
        slotBookingMetricsTracker.track(SlotBookingSource.BASKET, deliveryMethod)
        _sideEffects.emitBookSlot(data.shippingGroupData)
    }

    fun observeBadgeState() {
        observeBadgeStateUseCase.observeBasketState()
            .onEach { badgeState ->
                _state.update { it.copy(selectedPropositionState = badgeState) }
            }
            .launchIn(viewModelScope)
    }

    fun observeCart() {
        viewModelScope.launch {
            // onEach stores the cart and tracks the initial load before mapping, so checkout
            // lookups see a cart at least as new as the rendered groups.
            observeOptimisticCart()
                .onEach { cart ->
                    checkoutGroupsMapperHolder = cart
                    trackInitialCartOnce(cart)
                }
                .collect { cart ->
                    val groups = checkoutGroupsMapper.map(cart)
                    _state.update {
                        it.copy(
                            checkoutGroups = groups,
                            productCardPopupData = refreshProductCardPopup(it.productCardPopupData, groups),
                        )
                    }
                    // The split use case is only consulted when at least one group reports it can
                    // be split.
                    if (shouldCheckSplitDialog(groups)) {
                        showSplitDialogIfNeeded(cart.checkoutGroups)
                    }
                }
        }
    }

    fun observeEmptiedCheckoutGroups() {
        viewModelScope.launch {
            // The emitted value is ignored; each emission shows one info message.
            asyncEmptyCheckoutGroupRepository.emptiedGroups().collect {
                showInfoMessage()
            }
        }
    }

    fun observeBasketErrorChanges() {
        viewModelScope.launch {
            // Every emission shows the generic error; the error content is not inspected.
            observeBasketErrors().collect {
                showUnknownError()
            }
        }
    }

    override fun onBannerImpression(
        banner: Banner,
        bannerImageUrl: String?,
        trackId: String?,
        placementTrackId: String?,
        bannerIndex: Int?,
        gridId: String?,
        gridCampaignId: String?,
    ) {
        bannerAnalyticsReporter.reportImpression(
            pageViewId,
            banner,
            bannerImageUrl,
            trackId,
            placementTrackId,
            AdvertPage.TROLLEY,
            bannerIndex = bannerIndex,
            gridId = gridId,
            gridCampaignId = gridCampaignId,
        )
    }

    fun observeInstantShopAvailability() {
        viewModelScope.launch {
            isInstantShopAvailable().collect { available ->
                _state.update { it.copy(showSmartShopCard = available) }
            }
        }
    }

    fun observePageViewId(): Job = viewModelScope.launch {
        // The initial null is skipped, so onPageViewed runs once per distinct page-view id.
        pageViewIdFlow.collect { id ->
            if (id != null) {
                onPageViewed(id)
            }
        }
    }

    fun onAlcoholAgeConfirmed(data: CheckoutUiData) {
        viewModelScope.launch {
            markAlcoholAgeVerified.execute()
            onCheckoutClicked(data)
        }
    }

    fun trackCheckoutGroupShown(groupType: String) {
        basketAnalytics.trackCheckoutGroupViewed(
            groupType,
            null,
            getBasketOrderAnalyticsData()?.orderId,
            freeDeliveryProgressAnalytics(findCheckoutGroup(groupType)?.freeDeliveryProgressBarState),
        )
    }

    override fun onConfirmClear() {
        // A failed clear only shows the generic error; a successful one reaches the UI through the
        // cart flow.
        viewModelScope.launch(dispatchers.main) {
            val result = emptyCart.sync(false)
            if (result is Outcome.Failure<*>) {
                showUnknownError()
            }
        }
    }

    fun onCheckoutClicked(data: CheckoutUiData) {
        // A second tap while a checkout attempt is still running is ignored. The job is only
        // replaced once the previous one has finished, so two checkouts for the same click never
        // run at once.
        if (checkoutJob?.isActive == true) return
        checkoutJob = viewModelScope.launch {
            // When age is not yet verified and the group holds BLURRED_FOP products, the click is
            // parked in ageVerificationCheckoutData and the coroutine stops. onAlcoholAgeConfirmed
            // marks verification and calls this method again. By then the earlier job has
            // finished, so the guard above lets it through.
            if (isAlcoholAgeVerified().value != true) {
                val products = checkoutGroupsMapperHolder?.checkoutGroups
                    ?.firstOrNull { it.shippingGroupType == data.shippingGroupData.groupType }
                    ?.products
                // Age-restricted products have to be confirmed before checking out.
                if (products != null && products.any { it.restrictedVisibility == RestrictedVisibility.BLURRED_FOP }) {
                    _state.update { it.copy(ageVerificationCheckoutData = data) }
                    return@launch
                }
            }
            // Null when the cart or the group is unavailable; tracked as null.
            val itemCount = checkoutGroupsMapperHolder?.checkoutGroups
                ?.firstOrNull { it.shippingGroupType == data.shippingGroupData.groupType }
                ?.products
                ?.sumOf { it.basketInfo.itemQuantity }
            val minimumSpendRules = data.minimumSpendRules
            // The click is tracked before the minimum-spend gate, so blocked clicks are counted
            // too. The second argument is true when there are no rules or the rules are met.
            val sourceEventId = basketAnalytics.trackCheckoutClicked(
                data.shippingGroupData.name,
                !(minimumSpendRules != null && !isMinimumSpendMet(minimumSpendRules)),
                getBasketOrderAnalyticsData()?.orderId,
                itemCount,
                data.shippingGroupData.groupType,
                freeDeliveryProgressAnalytics(findCheckoutGroup(data.shippingGroupData.groupType)?.freeDeliveryProgressBarState),
            )
            // With MIN_SPEND off, no local check happens here. The checkout use case can still
            // return BelowMinimumSpend, which is handled in the failure branch.
            if (isMinSpendEnabled()) {
                val rules = data.minimumSpendRules
                if (rules != null && !isMinimumSpendMet(rules)) {
                    showMinimumSpendWarning(
                        data.minimumCheckoutThreshold,
                        data.remainingAmountToThreshold,
                        data.itemPriceAfterPromos,
                    )
                    return@launch
                }
            }
            // Both outcome branches below reset the loading flag. Any new exit path between here
            // and there must reset it as well, or the button keeps spinning.
            setGroupCheckoutLoading(data, true)
            val result = startCheckoutIfEligible(
                data.shippingGroupData.groupType,
                data.hasSlot,
                data.minimumSpendRules,
            )
            when (result) {
                is Outcome.Success -> {
                    when (result.value) {
                        CheckoutUseCase.Result.Success.ProceedToCheckout -> {
                            // Started just before navigating, so the trace covers the move to
                            // checkout.
                            firebasePerformanceMeter.startTrace("goToCheckoutFromBasketPerformance")
                            goToCheckout(sourceEventId)
                        }
                        is CheckoutUseCase.Result.Success.BookSlot -> navigateToSlotBooking(data)
                    }
                    // Runs for both ProceedToCheckout and BookSlot, and only after their
                    // navigation calls return.
                    trackCheckoutStarted(data.shippingGroupData.groupType)
                    setGroupCheckoutLoading(data, false)
                }
                is Outcome.Failure -> {
                    when (val failure = result.error) {
                        CheckoutUseCase.Result.Failure.BelowMinimumSpend -> {
                            val notification = getBelowMinimumSpendNotification(
                                data.minimumCheckoutThreshold,
                                data.remainingAmountToThreshold,
                            )
                            notificationsObservable.addNotification(notification.status, notification.text)
                            // Here tracking depends on MIN_SPEND, whereas showMinimumSpendWarning
                            // tracks unconditionally.
                            if (isFeatureEnabled(FeatureFlag.MIN_SPEND)) {
                                basketAnalytics.trackMinimumSpendNotMet(
                                    data.minimumCheckoutThreshold.amount,
                                    data.itemPriceAfterPromos,
                                )
                            }
                        }
                        is CheckoutUseCase.Result.Failure.FailedPayments -> {
                            // Re-arms the failed-payments reload, so the list is fetched again on
                            // the next refreshAfterLogin after returning from that screen.
                            isSubTotalsRefresh = true
                            _sideEffects.navigateToFailedPayments(failure.paymentIds, pageViewId)
                        }
                        CheckoutUseCase.Result.Failure.ChangesRequired -> {
                            _sideEffects.emitInvalidSlotDialog(data.shippingGroupData)
                        }
                        else -> {
                            // This branch catches every remaining failure type. Only Unexpected
                            // carries a throwable worth logging; all of them show the generic
                            // error.
                            if (failure is CheckoutUseCase.Result.Failure.Unexpected) {
                                Timber.e(failure.throwable, "Unexpected error occurred when starting checkout")
                            }
                            showUnknownError()
                        }
                    }
                    setGroupCheckoutLoading(data, false)
                }
            }
        }
    }

    fun onUnknownError() {
        showUnknownError()
    }

    fun onRemoveUnavailableProducts() {
        // A missing cart is logged as non-fatal and the user sees nothing.
        val cart = checkoutGroupsMapperHolder
        if (cart == null) {
            Timber.logNonFatal(IllegalStateException("Cart can't be null when removing OOS products"))
            return
        }
        // MutableStateFlow.update is atomic, so updating state from the io dispatcher is allowed.
        viewModelScope.launch(dispatchers.io) {
            _state.update { it.copy(removeOutOfStockLoading = true) }
            // Each unavailable product is removed at its full basket quantity.
            val result = removeMultipleProductsFromBasket.submit(
                cart.unassignedProducts.map { BasketProductRequest(it.productId, it.basketInfo.itemQuantity) },
                pageViewId,
                true,
                null,
            )
            if (result is CheckoutEligibility.Error) {
                showUnknownError()
            }
            _state.update { it.copy(removeOutOfStockLoading = false) }
        }
    }

    fun onBackClicked(): Job = viewModelScope.launch {
        _sideEffects.emitNavigateBack()
    }

    fun onScreenStarted() {
        // Login and refresh run on every start; the instant shop error is shown at most once.
        loginAndRefresh()
        showInstantShopUnavailableIfNeeded()
    }

    fun dismissProductCardPopup() {
        _state.update { it.copy(productCardPopupData = ProductSelectionState.Empty) }
    }

    override fun removeNotification(id: UUID) {
        notificationsObservable.removeNotification(id)
    }

    fun onFailedPaymentClicked(failedPayments: List<String>) {
        viewModelScope.launch {
            isSubTotalsRefresh = true
            // Exactly one id opens that payment directly. Any other count, including zero, opens
            // the list.
            if (failedPayments.size == 1) {
                _sideEffects.emitPaymentMethod(failedPayments.first())
            } else {
                _sideEffects.emitOrderHistory()
            }
            basketAnalytics.trackFailedPaymentsClicked()
        }
    }

    fun onContentBlockClicked() {
        val contentBlock = _state.value.contentBlockUiModel?.contentBlock ?: return
        // The click is tracked before the target check, so a block without a target still counts a
        // click. sourceEventId is added only when a page view id exists.
        val sourceEventId = pageViewId?.let { contentBlockViewModelDelegate.sourceEventId(it) }
        val extraParameters = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            if (sourceEventId != null) {
                put("sourceEventId", sourceEventId)
            }
        }
        val targetUri = contentBlock.targetUri ?: return
        viewModelScope.launch {
            _sideEffects.navigateToContent(targetUri, extraParameters)
        }
    }

    override fun observeChanges(updateProducts: (Product) -> Product) {
        _state.update {
            it.copy(checkoutGroups = checkoutGroupsMapper.updateProducts(it.checkoutGroups, updateProducts))
        }
    }

    fun onFreeDeliveryProgressClicked(groupKey: String) {
        val group = findCheckoutGroup(groupKey) ?: return
        val progress = group.freeDeliveryProgressBarState ?: return
        freeDeliveryProgressDelegate.onProgressClicked(group.groupDisplayName, progress)
    }

    fun onGroupExpandToggled(groupKey: String) {
        // A key that is not present counts as collapsed, so the first toggle expands the group.
        val isExpanded = !(_state.value.checkoutGroupExpandedMap[groupKey] ?: false)
        basketAnalytics.trackGroupExpanded(isExpanded)
        _state.update {
            // A new map is built so the previous state keeps its own map and the StateFlow sees a
            // changed value.
            val checkoutGroupExpandedMap = it.checkoutGroupExpandedMap.toMutableMap()
            checkoutGroupExpandedMap[groupKey] = isExpanded
            it.copy(checkoutGroupExpandedMap = checkoutGroupExpandedMap)
        }
    }

    fun onPageViewed(pageViewId: UUID) {
        basketAnalytics.setPageViewId(pageViewId)
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
        viewModelScope.launch(dispatchers.io) {
            // Takes one snapshot of the cart per page view, not a live subscription.
            val cart = observeCartWithProducts.execute(true).first() as Cart
            reportRegularsInTrolley.updatePromotionCount(cart, pageViewId)
        }
    }

    fun showProductCardPopup(data: ProductSelectionState.Selected) {
        _state.update { it.copy(productCardPopupData = data) }
    }

    override fun onQuantityChanged(product: Product, delta: Int) {
        asyncEmptyCheckoutGroupRepository.onQuantityChanged(product, delta)
    }

    fun onLinkClicked(url: String) {
        viewModelScope.launch {
            _sideEffects.emitOpenLink(url)
        }
    }

    fun onScreenResumed() {
        // Re-arms initial cart tracking before the refresh that will emit a new cart.
        isInitialCartTracked = true
        sendPageViewEvent()
        checkAuthAndRefresh()
    }

    fun onEditGroupClicked(groupKey: String) {
        val group = findCheckoutGroup(groupKey) ?: return
        // Tracked even when the group has no action and nothing happens.
        trackGroupActionClicked(group)
        val action = group.action ?: return
        viewModelScope.launch {
            _sideEffects.navigateToGroupAction(action)
        }
    }

    fun onRemoveProductClicked(productItem: Product, analyticsData: ProductAnalyticsData) {
        removeProductFromBasket(pageViewId, productItem, productItem.quantityInBasket, analyticsData)
    }

    fun onChangeBasketViewClicked() {
        // On failure the view type in state stays unchanged and an error side effect is shown.
        val result = changeBasketViewType.mapToResult(state.value.viewType)
        if (result is Outcome.Success<*>) {
            val basketViewType = result.value as BasketProductUiModel
            _state.update { it.copy(viewType = basketViewType) }
            basketAnalytics.trackBasketViewType(basketViewType)
            productCardDelegate.onRefresh()
        }
        if (result is Outcome.Failure<*>) {
            viewModelScope.launch {
                _sideEffects.showBasketViewTypeError()
            }
        }
    }

    fun checkAuthAndRefresh() {
        viewModelScope.launch {
            // Success refreshes the basket; any exception in the Result shows the generic error.
            val result = login.awaitLoginResult()
            if (result.isSuccess) {
                refreshAfterLogin()
            }
            if (result.exceptionOrNull() != null) {
                viewModelScope.launch {
                    showUnknownError()
                }
            }
        }
    }

    override fun onCancel() {
        _state.update { it.copy(showClearBasketConfirmationDialog = false) }
    }

    override fun onDismiss() = onCancel()

    override fun onConfirm() = onConfirmClear()

    override fun onRetry() {
        refreshBasket()
    }

    fun refreshFailedPayments() {
        viewModelScope.launch {
            val result = refreshFailedPaymentsUseCase()
            // A failed load re-arms the reload, so the next resume retries it.
            if (result is Outcome.Failure) {
                Timber.e(result.error)
                isSubTotalsRefresh = true
            }
            if (result is Outcome.Success) {
                trackFailedPayments(result.value)
                updateFailedPayments(result.value)
            }
        }
    }

    fun onHelpClicked() {
        basketAnalytics.trackHelpClicked()
        viewModelScope.launch {
            _sideEffects.navigateToHelp()
        }
    }

    fun trackCheckoutStarted(groupType: String) {
        // Nothing is tracked when the group is no longer in the cached cart.
        val group = checkoutGroupsMapperHolder?.checkoutGroups
            ?.firstOrNull { it.shippingGroupType == groupType }
            ?: return
        basketAnalytics.trackCheckoutStarted(
            group.shippingGroupTypeDisplayName,
            group.totals.itemsRetailPrice,
            asyncEmptyCheckoutGroupRepository.resolveProductIds(group.products.map { it.retailerProductId }),
            getBasketOrderAnalyticsData()?.orderId,
        )
    }

    fun trackClearBasketClicked() {
        val analyticsData = getBasketOrderAnalyticsData()
        // Skipped when no order analytics data is available.
        if (analyticsData != null) {
            basketAnalytics.trackClearBasketClicked(analyticsData.itemCount)
        }
    }

    fun trackFailedPayments(failedPayments: FailedPayments) {
        // An empty failed-payments result is not tracked.
        if (failedPayments.orders.isEmpty()) return
        basketAnalytics.trackFailedPaymentsShown(failedPayments.amount.toString())
    }

    override fun dismissNotification(id: UUID) {
        notificationsObservable.dismissNotification(id)
    }

    fun trackGroupActionClicked(group: BasketSplitGroup.BagsDto) {
        basketAnalytics.trackGroupActionClicked(group.groupDisplayName, group.groupDisplayName)
    }

    fun trackInitialCartOnce(cart: Cart) {
        if (isInitialCartTracked) {
            isInitialCartTracked = false
            for (group in cart.checkoutGroups) {
                basketAnalytics.trackCheckoutGroupLoaded(
                    group.products,
                    group.totals.itemPriceAfterPromos,
                    group.shippingGroupTypeDisplayName,
                    getBasketOrderAnalyticsData()?.orderId,
                )
            }
        }
    }

    fun isMinSpendEnabled(): Boolean = isFeatureEnabled(FeatureFlag.MIN_SPEND)

    fun onSplitInfoShown() {
        basketAnalytics.trackSplitInfoViewed()
    }

    suspend fun goToCheckout(sourceEventId: UUID) {
        // coroutineScope waits for extendSlot to complete before navigating. If extendSlot throws,
        // the exception leaves this scope and no navigation happens.
        coroutineScope {
            launch { extendSlot().await() }
        }
        if (isFeatureEnabled(FeatureFlag.CHECKOUT_WALK)) {
            _sideEffects.emitSourceScreen(PageViewEvent.Source.BASKET, sourceEventId)
        } else {
            _sideEffects.emitCheckoutSummary()
        }
    }

    fun shouldCheckSplitDialog(checkoutGroups: List<BasketSplitGroup>): Boolean =
        checkoutGroups.any { it is BasketSplitGroup.BagsDto && it.checkoutUiData.canBeSplit }

    fun showSuccessMessage(): Job = viewModelScope.launch {
        notificationsObservable.addNotification(
            NotificationStatus.SUCCESS,
            resources.getString(R.string.basket_success_message),
        )
    }

    // Only a ShowDialog decision opens the dialog; any other decision does nothing.
    fun showSplitDialogIfNeeded(checkoutGroups: List<Cart.CheckoutGroup>): Job = viewModelScope.launch {
        val decision = shouldShowSplitDialog.split(checkoutGroups)
        if (decision !is SplitState.Show) return@launch
        _sideEffects.emitMultipleDeliveriesDialog(decision.deliveriesGroups)
    }

    fun showMinimumSpendWarning(
        minimumCheckoutThreshold: TaxationMoney,
        remainingAmountToThreshold: TaxationMoney,
        itemPriceAfterPromos: Money,
    ): Job = viewModelScope.launch {
        // Tracked on every call, regardless of the MIN_SPEND flag.
        basketAnalytics.trackMinimumSpendNotMet(minimumCheckoutThreshold.amount, itemPriceAfterPromos)
        notificationsObservable.addNotification(
            NotificationStatus.WARNING,
            presentationMapper.map(
                isTaxNotesEnabled(),
                isSubTotalsEnabled(),
                minimumCheckoutThreshold,
                remainingAmountToThreshold,
            ),
        )
    }

    fun showInfoMessage(): Job = viewModelScope.launch {
        notificationsObservable.addNotification(
            NotificationStatus.INFO,
            resources.getString(R.string.basket_info_message),
        )
    }

    fun showUnknownError(): Job = viewModelScope.launch {
        notificationsObservable.addNotification(
            NotificationStatus.ERROR,
            resources.getString(R.string.generic_error_message),
        )
    }

    override fun clear() {
        notificationsObservable.clear()
    }

    fun isSubTotalsEnabled(): Boolean = isFeatureEnabled(FeatureFlag.SUB_TOTALS)

    override fun onBannerClick(
        banner: Banner,
        bannerImageUrl: String?,
        trackId: String?,
        bannerIndex: Int?,
        gridCampaignId: String?,
    ) {
        // Banners without a target are neither reported as clicked nor navigated to.
        if (banner.target != null) {
            val sourceEventId = bannerAnalyticsReporter.reportClick(
                pageViewId,
                banner,
                bannerImageUrl,
                trackId,
                AdvertPage.TROLLEY,
                bannerIndex = bannerIndex,
                gridCampaignId = gridCampaignId,
            )
            viewModelScope.launch {
                _sideEffects.emitAdAction(BannerAction(sourceEventId, banner.target, banner.trackingId))
            }
        }
    }

    fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.observeContentBlock(viewModelScope) { contentBlock ->
                _state.update { it.copy(contentBlockUiModel = contentBlock) }
            }
        }
    }
}
