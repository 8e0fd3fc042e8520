/*
 * Drives the split basket screen by holding one BasketSplitUIState in a MutableStateFlow, which
 * every handler changes through update and which is exposed read-only as state. The init block
 * starts collectors for the cart, emptied groups, basket errors, instant shop availability, badge
 * state, page view ids and the content block. It then loads adverts and replays any error, booked
 * slot notice or group restore passed in the saved state. Each cart emission is kept in
 * checkoutGroupsMapperHolder, which checkout, analytics and out-of-stock removal read later, and
 * is mapped into the UI groups. Checkout clicks pass age verification, the minimum spend check and
 * the checkout use case before navigation is emitted through _sideEffects, and notifications go
 * through notificationsObservable, which this class also implements by delegation.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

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
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest
import com.renmero.mobile.android.lib.basket.domain.usecase.MapToResultUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketViewStateProvider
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
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.slot.domain.ExtendSlotUseCase
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingPath
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import kotlinx.coroutines.flow.Flow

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
 * Implements the selection, split basket, item count, advertisement and clear basket callback
 * interfaces, so this one object can be handed to the screen as their handler. NotificationHandler
 * calls are forwarded to notificationsObservable. Constructor parameters declared without val
 * (basketSplitArgsResolver, observeProductUpdates, productCardDelegateFactory,
 * instantShopNavigationParamMapper) are read only while properties are initialised.
 */
@HiltViewModel
internal class BasketSplitViewModel @Inject constructor(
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
    val startCheckoutIfEligible: CheckoutUseCase,
    val extendSlot: ExtendSlotUseCase,
    val refreshFailedPaymentsUseCase: LoadBasketUseCase,
    val savedStateHandle: SavedStateHandle,
    val pageViewEventReporterHelper: PageViewTracker,
    val asyncEmptyCheckoutGroupRepository: AsyncEmptyCheckoutGroupRepository,
    val isInstantShopAvailable: IsInstantShopAvailableUseCase,
    val getAdverts: LoadBannersUseCase,
    val horizontalBannerStateMapper: HorizontalBannerMapper,
    val bannerAnalyticsReporter: AdvertisementAnalytics,
    val reportRegularsInTrolley: RegularsPromotionCounter,
    val firebasePerformanceMeter: PerformanceMeter,
    val slotBookingMetricsTracker: SlotBookingEventTracker,
    basketSplitArgsResolver: BasketSplitArgsResolver,
    val basketAnalytics: BasketAnalytics,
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
    SelectionCallback<List<ProductItem>>,
    SplitBasketCallbacks,
    ItemCountCallback,
    AdvertisementCallbacks,
    ClearBasketCallbacks,
    NotificationHandler by notificationsObservable {

    // Latest Cart seen by observeCart, or null before the first emission.
    // onRemoveUnavailableProducts logs and returns when it is null, while the checkout and
    // tracking lookups simply get null and go on with it.
    var checkoutGroupsMapperHolder: Cart? = null

    // Job of the running checkout click. onCheckoutClicked drops a new click while this job is
    // active, so a double tap can't start two checkouts at once.
    var checkoutJob: Job? = null

    // Created once for the SMART_BASKET page. onChangeBasketViewClicked calls onRefresh on it
    // after the view type changes.
    val productCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.SMART_BASKET, true, null, null, null, null, null, true, null)

    // Same instance as _sideEffects, exposed under a second name.
    val sideEffects: BasketNavigationDispatcher = _sideEffects

    // Arguments are resolved from the SavedStateHandle once, at construction, and the fields below
    // are all derived from this object.
    val navigationParam = basketSplitArgsResolver.resolve(savedStateHandle)

    // Group type to reopen with a minimum spend warning. openGroupFromArguments clears it only
    // after a successful cart fetch, and showBookedSlotNotification checks whether it is still
    // set.
    var splitRestoreName: String? = navigationParam.checkoutGroupTypeMinimumNotMet

    // Items from the instant shop state in the arguments. An empty, non-null list means instant
    // shop is unavailable; showInstantShopUnavailableIfNeeded then sets this to null so the error
    // is shown once.
    var failedPaymentsList = instantShopNavigationParamMapper.toModel(navigationParam.instantShopState)?.items

    // True only when booked slot arguments exist and report that the minimum spend threshold
    // changed; false when those arguments are absent.
    val isFromBookedSlot: Boolean = navigationParam.bookedSlotBasketNavigationParam?.minimumSpendThresholdChanged ?: false
    val bookedSlotDetails: TaxationMoney? = navigationParam.bookedSlotBasketNavigationParam?.bookedSlotMinimumOrder
    val bookedSlotTime: ZonedDateTime? = navigationParam.bookedSlotBasketNavigationParam?.bookedSlotExpiryTime

    // Single source of UI state. Every change goes through update, so concurrent coroutines each
    // apply their copy to the latest value instead of overwriting one another.
    val _state: MutableStateFlow<BasketSplitUIState> = MutableStateFlow(BasketSplitUIState())
    val state: StateFlow<BasketSplitUIState> = _state.asStateFlow()

    // When true, the next refreshAfterLogin also reloads failed payments and then sets this to
    // false. It is set to true again by a failed payment click, by a FailedPayments checkout
    // failure and by a failed reload, so the list is fetched again after any of these.
    var isSubTotalsRefresh = true
    // Gate for trackInitialCartOnce. Starts true, so the first cart after creation is tracked, and
    // onScreenResumed sets it to true again.
    var isInitialCartTracked = true

    // Started eagerly, so the latest SMART_BASKET page view id is held from creation on. Events
    // for other pages are dropped, and the value stays null until a matching event arrives.
    val pageViewIdFlow: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.SMART_BASKET }
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Snapshot of the latest page view id, possibly null. It is passed as it is to banner
    // analytics and to product removal.
    private val pageViewId: UUID?
        get() = pageViewIdFlow.value

    // The collectors are launched first. Then the state is marked as loading with the current view
    // type, and that view type is reported once to analytics.
    init {
        observePageViewId()
        observeCart()
        observeEmptiedCheckoutGroups()
        observeBasketErrorChanges()
        observeInstantShopAvailability()
        observeBadgeState()
        // Within this class only refreshBasket sets isLoading back to false.
        _state.update {
            it.copy(isLoading = true, errorDuringCartFetch = false, viewType = getBasketViewType())
        }
        basketAnalytics.trackBasketViewType(getBasketViewType())
        showUnknownErrorIfRequested()
        // Runs before openGroupFromArguments, whose coroutine clears splitRestoreName only after
        // the cart fetch, so the threshold-change flag computed here sees the value taken from the
        // arguments.
        showBookedSlotNotification()
        openGroupFromArguments()
        // Passes this view model to the use case; its observeChanges override applies product
        // updates to the current groups.
        observeProductUpdates.launch(viewModelScope, this)
        loadAdverts()
        observeContentBlock()
    }

    // Runs login on the io dispatcher, and refreshAfterLogin runs from the onAuthenticated
    // callback. CancellationException is rethrown so cancelling viewModelScope still stops the
    // coroutine. Any other error is logged and shown on the main dispatcher.
    private fun loginAndRefresh() {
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

    // Always reloads the basket. Failed payments are reloaded only when isSubTotalsRefresh is
    // armed, and the flag is cleared right after the reload is launched, not after it finishes.
    private fun refreshAfterLogin() {
        refreshBasket()
        if (isSubTotalsRefresh) {
            refreshFailedPayments()
            isSubTotalsRefresh = false
        }
    }

    // Reports a SMART_BASKET page view to the tracker. pageViewIdFlow filters the tracker's
    // eventFlow for this same page id.
    private fun sendPageViewEvent() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.SMART_BASKET))
    }

    override fun bindHorizontalBanner(horizontalBannerState: HorizontalBannerState) {
        _state.update { it.copy(horizontalBannerState = horizontalBannerState) }
    }

    fun isTaxNotesEnabled(): Boolean = isFeatureEnabled(FeatureFlag.TAX_NOTES)

    // Fetches the cart with false as the region change flag. On success it looks for the first
    // group whose shippingGroupType equals the restored name, clears the name, and then shows
    // either the generic error (no such group) or a minimum spend warning built from that group's
    // checkout thresholds and promo price. When the result is not a Success, nothing is shown and
    // splitRestoreName stays set.
    fun openGroupFromArguments() {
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

    // Called from onScreenStarted. A null list (nothing passed, or already shown) and a non-empty
    // list both do nothing; only an empty list shows the error.
    fun showInstantShopUnavailableIfNeeded() {
        val items = failedPaymentsList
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

    // Does nothing without a slot expiry time. The threshold change is shown only when arriving
    // from a booked slot with no group restore pending. For example, isFromBookedSlot true with
    // splitRestoreName set gives false.
    fun showBookedSlotNotification() {
        val time = bookedSlotTime ?: return
        val showThresholdChange = isFromBookedSlot && splitRestoreName == null
        bookedSlotNotificationsDelegate.onSlotSelected(bookedSlotDetails, time, showThresholdChange, notificationsObservable)
    }

    fun dismissAlcoholAgeVerification() {
        _state.update { it.copy(ageVerificationCheckoutData = null) }
    }

    // Only a stored Boolean true under this key shows the error. An absent key or any other value
    // shows nothing.
    fun showUnknownErrorIfRequested() {
        if (savedStateHandle.get<Any>("showUnknownError") == true) {
            showUnknownError()
        }
    }

    // The fetch result is discarded here. Groups in the state change only when observeCart's flow
    // emits, and isLoading is cleared once the fetch returns, whatever its outcome.
    fun refreshBasket(): Job = viewModelScope.launch {
        _state.update { it.copy(isLoading = true, errorDuringCartFetch = false) }
        val isRegionChange = isRegionChangeFromUser()
        getCart.checkout(isRegionChange)
        _state.update { it.copy(isLoading = false) }
    }

    // Groups are matched by equality of the whole CheckoutUiData. A group whose data changed
    // since the click is left as it is.
    fun setGroupCheckoutLoading(data: CheckoutUiData, loading: Boolean) {
        // Only BagsDto groups carry a loading flag; every other kind of group passes through
        // unchanged.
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

    // Takes the first group with a matching type. If that first match is not a BagsDto the result
    // is null, even when a later BagsDto has the same type.
    fun findCheckoutGroup(groupKey: String): BasketSplitGroup.BagsDto? =
        state.value.checkoutGroups.firstOrNull { it.type == groupKey } as? BasketSplitGroup.BagsDto

    fun updateFailedPayments(failedPayments: BasketBlockers) {
        _state.update { it.copy(failedPayments = failedPayments) }
    }

    // Keeps only ProductsAdBanner entries and passes the current banner state so the mapper can
    // build on it. The placement is always BELOW_GRID.
    fun mapBanners(advertisingBanners: AdvertisingBanners): HorizontalBannerState? =
        horizontalBannerStateMapper.buildHorizontalBanner(
            _state.value.horizontalBannerState,
            advertisingBanners.banners.filterIsInstance<ProductsAdBanner>(),
            advertisingBanners.randomizeInitialHorizontalAdvert,
            AdPlacement.BELOW_GRID,
        )

    // Keeps an open product popup in step with new groups. For a Selected state it searches the
    // items of all groups for the same productId and swaps in the fresh product. If no group holds
    // that product any more, the popup closes. Any state other than Selected also becomes Empty.
    fun refreshProductCardPopup(
        productCardPopupData: ProductSelectionState,
        checkoutGroups: List<BasketSplitGroup>,
    ): ProductSelectionState {
        if (productCardPopupData is ProductSelectionState.Selected) {
            val updatedProduct = checkoutGroups
                .flatMap { it.itemsDetailed }
                .firstOrNull { it.product?.productId == productCardPopupData.selectedProduct.product.productId }
                ?.product
            return updatedProduct?.let { productCardPopupData.copy(selectedProduct = productCardPopupData.selectedProduct.copy(product = it)) }
                ?: ProductSelectionState.Empty
        }
        return ProductSelectionState.Empty
    }

    // Only asks for confirmation here. The basket is cleared in onConfirmClear, which is reached
    // through onConfirm.
    override fun onClearBasket() {
        trackClearBasketClicked()
        _state.update { it.copy(showClearBasketConfirmationDialog = true) }
    }

    // Success maps the banners into state, and Failure logs the error and clears the banner. A
    // result of any other kind leaves the banner state as it is.
    fun loadAdverts() {
        viewModelScope.launch {
            val result = getAdverts(AdvertPage.TROLLEY)
            if (result is Outcome.Success<*>) {
                _state.update { it.copy(horizontalBannerState = mapBanners(result.value as AdvertisingBanners)) }
            }
            if (result is Outcome.Failure<*>) {
                Timber.e(result.error as Throwable)
                _state.update { it.copy(horizontalBannerState = null) }
            }
        }
    }

    // The delivery method is looked up in the held cart by group type. It is null when the cart or
    // the group is missing, and the metric is still tracked with null. The performance trace
    // starts before the navigation event is emitted.
    suspend fun navigateToSlotBooking(data: CheckoutUiData) {
        val deliveryMethod = checkoutGroupsMapperHolder?.checkoutGroups
            ?.firstOrNull { it.shippingGroupType == data.shippingGroupData.groupType }
            ?.checkout
            ?.fulfillment
            ?.slot
            ?.deliveryMethod
        firebasePerformanceMeter.startTrace("goToSlotBookingFromBasketPerformance")
        slotBookingMetricsTracker.trackSlotBookingMetric(SlotBookingPath.CHECKOUT, deliveryMethod)
        _sideEffects.emitBookSlot(data.shippingGroupData)
    }

    // Each badge state emission replaces selectedPropositionState.
    fun observeBadgeState() {
        observeBadgeStateUseCase.observeBasketState()
            .onEach { badgeState ->
                _state.update { it.copy(selectedPropositionState = badgeState) }
            }
            .launchIn(viewModelScope)
    }

    // onEach stores the cart and runs the one-time tracking before collect maps it, so
    // checkoutGroupsMapperHolder already holds a cart by the time its groups reach the state.
    fun observeCart() {
        viewModelScope.launch {
            (observeOptimisticCart() as Flow<Cart>)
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
                    // The split dialog is considered only with more than one BagsDto group. For
                    // example, two delivery groups are checked, while one delivery group plus an
                    // out-of-stock group is not.
                    if (shouldCheckSplitDialog(groups)) {
                        showSplitDialogIfNeeded(cart.checkoutGroups)
                    }
                }
        }
    }

    // Every emission shows the info message; the emitted value itself is not used.
    fun observeEmptiedCheckoutGroups() {
        viewModelScope.launch {
            asyncEmptyCheckoutGroupRepository.emptiedGroups().collect {
                showInfoMessage()
            }
        }
    }

    // Every emission shows the generic error; what the error contains is ignored.
    fun observeBasketErrorChanges() {
        viewModelScope.launch {
            observeBasketErrors().collect {
                showUnknownError()
            }
        }
    }

    // Reported with the current page view id, which is null before a page view arrives, and with
    // the BELOW_GRID placement. source is given for two of the reporter's parameters.
    override fun onBannerImpression(
        advertisement: Advertisement,
        screenName: String?,
        sectionName: String?,
        source: String?,
        position: Int?,
        trackId: String?,
        name: String?,
    ) {
        bannerAnalyticsReporter.reportBannerImpression(
            pageViewId, advertisement, screenName, sectionName, source, AdPlacement.BELOW_GRID, trackId, position, true, source, name,
        )
    }

    // Each availability value directly sets whether the smart shop card is shown.
    fun observeInstantShopAvailability() {
        viewModelScope.launch {
            isInstantShopAvailable().collect { available ->
                _state.update { it.copy(showSmartShopCard = available) }
            }
        }
    }

    // Calls onPageViewed only for non-null ids. Since a StateFlow skips values equal to the
    // current one, the same id isn't handled twice in a row.
    fun observePageViewId(): Job = viewModelScope.launch {
        pageViewIdFlow.collect { id ->
            if (id != null) {
                onPageViewed(id)
            }
        }
    }

    // onCheckoutClicked is called only after execute returns, so the retried click runs once the
    // verification has been marked.
    fun onAlcoholAgeConfirmed(data: CheckoutUiData) {
        viewModelScope.launch {
            markAlcoholAgeVerified.execute()
            onCheckoutClicked(data)
        }
    }

    // The free delivery progress state is null when no BagsDto group has this type.
    fun trackCheckoutGroupShown(groupType: String) {
        basketAnalytics.trackCheckoutGroupViewed(
            groupType,
            null,
            getBasketOrderAnalyticsData()?.orderId,
            findCheckoutGroup(groupType)?.freeDeliveryProgressBarState,
        )
    }

    // Runs the sync on the main dispatcher, and only a Failure result shows the error.
    override fun onConfirmClear() {
        viewModelScope.launch(dispatchers.main) {
            val result = emptyCart.sync(false)
            if (result is Outcome.Failure<*>) {
                showUnknownError()
            }
        }
    }

    fun onCheckoutClicked(data: CheckoutUiData) {
        // A click is dropped while an earlier checkout coroutine is still active. A finished job,
        // or no job at all, lets the click through.
        if (checkoutJob?.isActive == true) return
        checkoutJob = viewModelScope.launch {
            // When age is not yet verified and the group holds BLURRED_FOP products, the click is
            // parked in ageVerificationCheckoutData and the coroutine stops. onAlcoholAgeConfirmed
            // marks verification and calls this method again. By then the earlier job has
            // finished, so the guard above lets it through.
            if (isAlcoholAgeVerified().value != true) {
                // When the cart isn't loaded or no group matches, products is null and the age
                // check lets the click go on.
                val products = checkoutGroupsMapperHolder?.checkoutGroups
                    ?.firstOrNull { it.shippingGroupType == data.shippingGroupData.groupType }
                    ?.products
                // Age-restricted products have to be confirmed before checking out.
                if (products != null && products.any { it.restrictedVisibility == RestrictedVisibility.BLURRED_FOP }) {
                    _state.update { it.copy(ageVerificationCheckoutData = data) }
                    return@launch
                }
            }
            // Total quantity of the group's products, for example quantities 2 and 3 give 5. It is
            // null when the cart or the group is missing and is passed to analytics as null.
            val itemCount = checkoutGroupsMapperHolder?.checkoutGroups
                ?.firstOrNull { it.shippingGroupType == data.shippingGroupData.groupType }
                ?.products
                ?.sumOf { it.basketInfo.itemQuantity }
            // Met when the remaining amount is zero or negative. For example, 0.00 remaining
            // counts as met, while 2.50 remaining does not.
            val minimumSpendMet = !data.remainingAmountToThreshold.money.isPositive
            // The returned sourceEventId is handed on to goToCheckout. The display name falls back
            // to the raw group type when no BagsDto group matches.
            val sourceEventId = basketAnalytics.trackCheckoutClicked(
                findCheckoutGroup(data.shippingGroupData.groupType)?.groupDisplayName ?: data.shippingGroupData.groupType,
                minimumSpendMet,
                getBasketOrderAnalyticsData()?.orderId,
                itemCount,
                data.shippingGroupData.groupType,
                findCheckoutGroup(data.shippingGroupData.groupType)?.freeDeliveryProgressBarState,
            )
            // With MIN_SPEND on, unmet spend shows the warning and stops before the use case. With
            // it off, the use case decides and may return BasketBelowThreshold instead.
            if (isMinSpendEnabled()) {
                if (!minimumSpendMet) {
                    showMinimumSpendWarning(
                        data.minimumCheckoutThreshold,
                        data.remainingAmountToThreshold,
                        data.itemPriceAfterPromos,
                    )
                    return@launch
                }
            }
            // The group is matched by its CheckoutUiData. Both outcome branches below clear the
            // flag again.
            setGroupCheckoutLoading(data, true)
            val result = startCheckoutIfEligible.execute(
                data.shippingGroupData.groupType,
                data.isCheckedOut,
                data.checkoutRestrictions as List<ExternalAddress>?,
            )
            // ShowCheckoutWalk extends the slot and then navigates to checkout, ShowSlotBooking
            // opens slot booking, and any other value navigates nowhere. In every Success case
            // checkout started is tracked and the loading flag is cleared.
            when (result) {
                is Outcome.Success -> {
                    when (result.value) {
                        CheckoutUseCase.CheckoutOutcome.CheckoutNavigation.ShowCheckoutWalk -> {
                            firebasePerformanceMeter.startTrace("goToCheckoutFromBasketPerformance")
                            goToCheckout(sourceEventId)
                        }
                        CheckoutUseCase.CheckoutOutcome.CheckoutNavigation.ShowSlotBooking -> navigateToSlotBooking(data)
                        else -> Unit
                    }
                    trackCheckoutStarted(data.shippingGroupData.groupType)
                    setGroupCheckoutLoading(data, false)
                }
                is Outcome.Failure -> {
                    when (val failure = result.error) {
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.BasketBelowThreshold -> {
                            showMinimumSpendWarning(
                                data.minimumCheckoutThreshold,
                                data.remainingAmountToThreshold,
                                data.itemPriceAfterPromos,
                            )
                        }
                        is CheckoutUseCase.CheckoutOutcome.CheckoutFailure.FailedPayments -> {
                            // Makes sure failed payments are reloaded on the next
                            // refreshAfterLogin once the user returns from the payment screens.
                            isSubTotalsRefresh = true
                            onFailedPaymentClicked(failure.failedPayments)
                        }
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.InvalidSlot -> {
                            _sideEffects.emitInvalidSlotDialog(data.shippingGroupData)
                        }
                        else -> {
                            // Only UnknownFailure carries a throwable to log. Every other failure
                            // not matched above just shows the generic error.
                            if (failure is CheckoutUseCase.CheckoutOutcome.CheckoutFailure.UnknownFailure) {
                                Timber.e(failure.throwable, "Unexpected error occurred when starting checkout")
                            }
                            showUnknownError()
                        }
                    }
                    // Cleared after every failure kind, including the ones that only show a
                    // notification or a dialog.
                    setGroupCheckoutLoading(data, false)
                }
            }
        }
    }

    fun onUnknownError() {
        showUnknownError()
    }

    // Removes every unassigned product with its full basket quantity in one request, with the
    // current page view id. A null cart is logged as a non-fatal and nothing is sent. The loading
    // flag is set on the io dispatcher and is cleared whatever the result; only
    // CheckoutEligibility.Error shows the error.
    fun onRemoveUnavailableProducts() {
        val cart = checkoutGroupsMapperHolder
        if (cart == null) {
            Timber.logNonFatal(IllegalStateException("Cart can't be null when removing OOS products"))
            return
        }
        viewModelScope.launch(dispatchers.io) {
            _state.update { it.copy(removeOutOfStockLoading = true) }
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

    fun onStartShoppingClick(): Job = viewModelScope.launch {
        _sideEffects.emitBrowse()
    }

    // The out-of-stock group's action removes its products.
    override fun onCheckoutGroupAction(group: BasketSplitGroup) {
        if (group is BasketSplitGroup.AddedToTrolleyMeal) onRemoveUnavailableProducts()
    }

    // Login has to finish before the refresh inside loginAndRefresh runs. The instant shop check
    // does not wait for it.
    fun onScreenStarted() {
        loginAndRefresh()
        showInstantShopUnavailableIfNeeded()
    }

    fun dismissProductCardPopup() {
        _state.update { it.copy(productCardPopupData = ProductSelectionState.Empty) }
    }

    // Exactly one id opens the payment method screen for that id, for example ["a"]. Zero ids or
    // several ids open order history. The flag is set first so failed payments are reloaded after
    // the user comes back.
    fun onFailedPaymentClicked(failedPayments: List<String>) {
        viewModelScope.launch {
            isSubTotalsRefresh = true
            if (failedPayments.size == 1) {
                _sideEffects.emitPaymentMethod(failedPayments.first())
            } else {
                _sideEffects.emitOrderHistory()
            }
            basketAnalytics.trackFailedPaymentsClicked()
        }
    }

    // Returns without navigating when there is no content block or it has no uri. sourceEventId is
    // added to the parameters only when both the page view id and the value derived from it are
    // non-null.
    fun onContentBlockClicked() {
        val contentBlock = _state.value.contentBlockUiModel ?: return
        val sourceEventId = pageViewId?.let { contentBlockViewModelDelegate.sourceEventId(it) }
        val extraParameters = buildMap<String, String> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK.toString())
            if (sourceEventId != null) {
                put("sourceEventId", sourceEventId.toString())
            }
        }
        val targetUri = contentBlock.contentBlock.uri ?: return
        viewModelScope.launch {
            _sideEffects.emitDeepLink(targetUri, extraParameters)
        }
    }

    // Applies the update function to the products in the current UI groups.
    // checkoutGroupsMapperHolder is not touched, so the next cart emission in observeCart replaces
    // these groups.
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        _state.update {
            it.copy(checkoutGroups = checkoutGroupsMapper.applyItemUpdates(it.checkoutGroups, updateProducts))
        }
    }

    // A missing key counts as collapsed, so the first toggle expands the group: absent gives true,
    // then true gives false. Analytics receives the new value.
    fun onGroupExpandToggled(groupKey: String) {
        val isExpanded = !(_state.value.checkoutGroupExpandedMap[groupKey] ?: false)
        basketAnalytics.trackGroupExpanded(isExpanded)
        _state.update {
            val checkoutGroupExpandedMap = it.checkoutGroupExpandedMap.toMutableMap()
            checkoutGroupExpandedMap[groupKey] = isExpanded
            it.copy(checkoutGroupExpandedMap = checkoutGroupExpandedMap)
        }
    }

    // Hands the id to analytics and to the content block delegate. It then takes the first cart
    // from observeCartWithProducts on the io dispatcher and updates the promotion count for this
    // page view.
    fun onPageViewed(pageViewId: UUID) {
        basketAnalytics.setPageViewId(pageViewId)
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
        viewModelScope.launch(dispatchers.io) {
            val cart = observeCartWithProducts.execute(true).first() as Cart
            reportRegularsInTrolley.updatePromotionCount(cart, pageViewId)
        }
    }

    fun showProductCardPopup(data: ProductSelectionState.Selected) {
        _state.update { it.copy(productCardPopupData = data) }
    }

    // Forwarded to the same repository whose emptiedGroups flow drives showInfoMessage.
    override fun onQuantityChanged(product: ProductItem, delta: Int) {
        asyncEmptyCheckoutGroupRepository.onQuantityChanged(product, delta)
    }

    fun onLinkClicked(url: String) {
        viewModelScope.launch {
            _sideEffects.emitOpenLink(url)
        }
    }

    // Sets the tracking flag again so the next cart emission after a resume is tracked. It also
    // reports a new page view and refreshes once login settles.
    fun onScreenResumed() {
        isInitialCartTracked = true
        sendPageViewEvent()
        checkAuthAndRefresh()
    }

    // An unknown key or a group that isn't a BagsDto does nothing. Otherwise the click is tracked
    // and slot booking opens for that group.
    fun onEditGroupClicked(groupKey: String) {
        val group = findCheckoutGroup(groupKey) ?: return
        trackGroupActionClicked(group)
        viewModelScope.launch {
            navigateToSlotBooking(group.checkoutUiData)
        }
    }

    // The use case derives the next view type from the current one. Success stores it, reports it
    // and refreshes the product cards, and Failure shows the generic error.
    fun onChangeBasketViewClicked() {
        val result = changeBasketViewType.mapToResult(state.value.viewType)
        if (result is Outcome.Success<*>) {
            val basketViewType = result.value as BasketProductUiModel
            _state.update { it.copy(viewType = basketViewType) }
            basketAnalytics.trackBasketViewType(basketViewType)
            productCardDelegate.onRefresh()
        }
        if (result is Outcome.Failure<*>) {
            viewModelScope.launch {
                showUnknownError()
            }
        }
    }

    // Waits for the login result. Success runs refreshAfterLogin, and a result carrying an
    // exception shows the generic error.
    fun checkAuthAndRefresh() {
        viewModelScope.launch {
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

    // Dismissing the clear basket dialog behaves like cancelling it: the dialog flag is reset.
    override fun onDismiss() = onCancel()

    // Confirming the dialog clears the basket through onConfirmClear.
    override fun onConfirm() = onConfirmClear()

    override fun onRetry() {
        refreshBasket()
    }

    // Failure logs the error and sets isSubTotalsRefresh again so the next refreshAfterLogin
    // retries. Success reports the failed payments and stores the blockers in the state.
    fun refreshFailedPayments() {
        viewModelScope.launch {
            val result = refreshFailedPaymentsUseCase.load() as Outcome<BasketBlockers, Throwable>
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
            _sideEffects.emitOrderHistory()
        }
    }

    // Tracks nothing when the cart or the group is missing. Otherwise it sends the group's retail
    // total and the ids of all its products.
    fun trackCheckoutStarted(groupType: String) {
        val group = checkoutGroupsMapperHolder?.checkoutGroups
            ?.firstOrNull { it.shippingGroupType == groupType }
            ?: return
        basketAnalytics.trackCheckoutStarted(
            group.shippingGroupTypeDisplayName,
            group.totals.itemsRetailPrice,
            group.products.map { it.productId },
            getBasketOrderAnalyticsData()?.orderId,
        )
    }

    // Tracked only when order analytics data exists. The count adds up item quantities across the
    // cart, for example 2 and 3 give 5, or 0 when there is no cart.
    fun trackClearBasketClicked() {
        val analyticsData = getBasketOrderAnalyticsData()
        if (analyticsData != null) {
            basketAnalytics.trackClearBasketClicked(checkoutGroupsMapperHolder?.items?.sumOf { it.basketInfo.itemQuantity } ?: 0)
        }
    }

    // Skipped when there are no failed payment ids. The count is sent as a string, for example 3
    // ids give "3".
    fun trackFailedPayments(failedPayments: BasketBlockers) {
        if (failedPayments.failedPaymentIds.isEmpty()) return
        basketAnalytics.trackFailedPaymentsShown(failedPayments.failedPaymentIds.size.toString())
    }

    fun trackGroupActionClicked(group: BasketSplitGroup.BagsDto) {
        basketAnalytics.trackGroupActionClicked(group.groupDisplayName, group.groupDisplayName)
    }

    // Sends one group loaded event for each checkout group of the first cart after creation or
    // after a resume. Later emissions are skipped until onScreenResumed sets the flag again.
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
        // the error is logged and shown and no navigation happens.
        try {
            coroutineScope {
                launch { extendSlot().await() }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            showUnknownError()
            return
        }
        // CHECKOUT_WALK chooses between the source screen event, which carries the BASKET source
        // and the sourceEventId from the checkout click tracking, and the plain checkout summary.
        if (isFeatureEnabled(FeatureFlag.CHECKOUT_WALK)) {
            _sideEffects.emitSourceScreen(PageViewEvent.Source.BASKET, sourceEventId)
        } else {
            _sideEffects.emitCheckoutSummary()
        }
    }

    // Counts only BagsDto groups. For example, one BagsDto plus an out-of-stock group gives false,
    // while two BagsDto groups give true.
    fun shouldCheckSplitDialog(checkoutGroups: List<BasketSplitGroup>): Boolean =
        checkoutGroups.count { it is BasketSplitGroup.BagsDto } > 1

    fun showSuccessMessage(): Job = viewModelScope.launch {
        notificationsObservable.addNotification(
            NotificationStatus.SUCCESS,
            resources.getString(R.string.basket_success_message),
        )
    }

    // Takes the domain checkout groups of the cart, not the UI groups. Only a SplitState.Show
    // decision emits the dialog, together with the delivery groups it carries.
    fun showSplitDialogIfNeeded(checkoutGroups: List<Cart.CheckoutGroup>): Job = viewModelScope.launch {
        val decision = shouldShowSplitDialog.split(checkoutGroups)
        if (decision !is SplitState.Show) return@launch
        _sideEffects.emitMultipleDeliveriesDialog(decision.deliveriesGroups)
    }

    // Reports the threshold and promo price to analytics first. The warning text is then built
    // with the current TAX_NOTES and SUB_TOTALS flags and the remaining amount.
    fun showMinimumSpendWarning(
        minimumCheckoutThreshold: TaxationMoney,
        remainingAmountToThreshold: TaxationMoney,
        itemPriceAfterPromos: Money,
    ): Job = viewModelScope.launch {
        basketAnalytics.trackMinimumSpendNotMet(minimumCheckoutThreshold.money, itemPriceAfterPromos)
        notificationsObservable.addNotification(
            NotificationStatus.WARNING,
            presentationMapper.buildBasketSummaryText(
                isTaxNotesEnabled(),
                isSubTotalsEnabled(),
                minimumCheckoutThreshold,
                remainingAmountToThreshold.money,
            ),
        )
    }

    fun showInfoMessage(): Job = viewModelScope.launch {
        notificationsObservable.addNotification(
            NotificationStatus.INFO,
            resources.getString(R.string.basket_info_message),
        )
    }

    // Shared by most failure paths. Each call launches its own coroutine, so it can be called from
    // code that doesn't suspend.
    fun showUnknownError(): Job = viewModelScope.launch {
        notificationsObservable.addNotification(
            NotificationStatus.ERROR,
            resources.getString(R.string.generic_error_message),
        )
    }

    fun isSubTotalsEnabled(): Boolean = isFeatureEnabled(FeatureFlag.SUB_TOTALS)

    // Banners without an action are ignored and no click is reported. The sourceEventId returned
    // by click reporting travels on in the BannerAction.
    override fun onBannerClick(
        advertisement: Advertisement,
        screenName: String?,
        sectionName: String?,
        position: Int?,
        trackId: String?,
    ) {
        if (advertisement.action != null) {
            val sourceEventId = bannerAnalyticsReporter.reportBannerClick(
                pageViewId, advertisement, screenName, sectionName, AdPlacement.BELOW_GRID, trackId, position, null,
            )
            viewModelScope.launch {
                _sideEffects.emitAdAction(BannerAction(sourceEventId, advertisement.action, advertisement.analyticsName))
            }
        }
    }

    // Each content block from the delegate is written into the state, and onContentBlockClicked
    // reads it back from there.
    fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.observeContentBlock(viewModelScope) { contentBlock ->
                _state.update { it.copy(contentBlockUiModel = contentBlock) }
            }
        }
    }
}
