package com.renmero.mobile.android.feature.basket.ui.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.archcomponents.result.Result as Outcome
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.basket.domain.usecase.BookSlotMinimumChecker
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBadgeStateUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RegularsPromotionCounter
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceAttributes
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.feature.basket.ui.AlertType
import com.renmero.mobile.android.feature.basket.ui.BasketAnalyticsKt
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.logging.BasketStateLogger
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityStatusMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityTextMapper
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketPageTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketViewStateProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.IsBasketEmptyUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.MapToResultUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveSlotUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStatusUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemQuantityUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SetItemsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SyncBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.TrackItemUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.split.SplitBasketUseCase
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketUiMapper
import com.renmero.mobile.android.lib.checkout.usecase.BasketMapper
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase as StartCheckoutUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.instantshop.analytics.InstantShopAnalytics
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.slot.domain.BasketSlotUpdater
import com.renmero.mobile.android.lib.slot.domain.SlotLoader
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.lib.summarywidget.usecase.SummaryBuilder
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.feature.basket.R
import java.time.ZonedDateTime
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Shared view model of the basket and edit-order screens. Its state is built from the optimistic
 * cart (the first checkout group), with the failed payments, adverts and the cart's updating flag
 * read alongside it; quantity changes go through the product card delegate.
 */
open class BaseBasketViewModel internal constructor(
    private var instantShopItems: List<InstantShopItem>?,
    private val showUnknownErrorOnEntry: Boolean,
    private val openInstantShopRestartedFlowImmediately: Boolean,
    private val openBookedSlotRestartedFlowImmediately: String?,
    private val shouldLoadAndDisplayPaymentError: Boolean,
    private val source: PageViewEvent.Source?,
    private val requestEventId: UUID?,
    val resources: Resources,
    val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val belowMinimumSpendMessageFormatter: BasketPresentationMapper,
    private val getBelowMinimumSpendNotification: BasketComparator,
    private val extendSlot: SlotLoader,
    val dispatchers: AppCoroutinesDispatchers,
    val login: LoginUseCase,
    private val hasPendingBasketChanges: IsBasketEmptyUseCase,
    private val getCurrentBasket: BasketSnapshotProvider,
    protected val instantShopAvailable: InstantShopStateUseCase,
    val analyticsManager: EventIdProvider,
    private val sendRemovalItemEvent: BasketPageTracker,
    val firebasePerformanceMeter: PerformanceTracer,
    val getNextAvailableSlot: BasketSlotUpdater,
    private val refreshFailedPayments: LoadBasketUseCase,
    val getCart: CheckoutUseCase,
    private val basketViewModelAnalyticsDelegate: BasketAnalyticsTracker,
    private val slotBookingMetricsTracker: SlotBookingEventTracker,
    private val getAdverts: LoadBannersUseCase,
    private val bannerAnalyticsReporter: AdvertisementAnalytics,
    private val horizontalBannerStateMapper: HorizontalBannerMapper,
    private val isEligibleForQuickAdd: IsQuickAddEnabled,
    private val getCheckoutDetailsFromCart: BasketMapper,
    private val getSummaryWidgetContentFromCart: SummaryBuilder,
    private val observeBadgeStateUseCase: ObserveBadgeStateUseCase,
    private val startCheckoutIfEligible: com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase,
    private val quickAddPageViewReporter: QuickAddPageViewReporter,
    private val emptyCart: SyncBasketUseCase,
    private val observeCartWithProducts: SplitBasketUseCase,
    private val observeOptimisticCart: ObserveStatusUseCase,
    private val reportRegularsInTrolley: RegularsPromotionCounter,
    private val getBasketViewType: BasketViewStateProvider,
    private val changeBasketViewType: MapToResultUseCase,
    private val observeProductUpdates: LaunchUseCase,
    private val instantShopAnalytics: InstantShopAnalytics,
    private val bookedSlotNotificationsDelegate: SlotEventListener,
    private val smallOrderChargeBottomSheetStateMapper: com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper,
    protected val freeDeliveryProgressDelegate: FreeDeliveryBarFactory,
    private val basketItemComposeMapper: BasketItemMapper,
    private val pharmacyBadgeResourceMapper: PharmacyBadgeChecker,
    private val shouldShowBookSlotButton: BookSlotMinimumChecker,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val basketItemsOptionsCardDataMapper: BasketUiMapper,
    private val basketItemsSelectionStateMapper: QuantityStatusMapper,
    protected val getBasketOrderAnalyticsData: BasketAnalyticsProvider,
    private val notificationsObservable: NotificationHandler,
    private val basketSummaryButtonTextMapper: QuantityTextMapper,
    protected val observeBasketLoading: ObserveSlotUseCase,
    private val observeBasket: ObserveItemsUseCase,
    private val editBasketItemSelectionUseCase: SetItemQuantityUseCase,
    protected val editBasketItemsSelectionsUseCase: SetItemsUseCase,
    protected val removeProductFromBasket: TrackItemUseCase,
    private val observeBasketErrors: ObserveBasketUseCase,
    private val basketLogging: BasketStateLogger,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val isAlcoholAgeVerified: FlowUseCase,
    protected val markAlcoholAgeVerified: ActionUseCase,
    private val renderPerformanceTracker: AnalyticsTracker,
    private val performanceTracingScreen: BasketPerformanceScreen,
    private val bookedSlotMinimumOrder: TaxationMoney?,
    private val bookedSlotExpiryTime: ZonedDateTime?,
    private val minimumSpendThresholdChanged: Boolean,
    private val productCardDelegateFactory: ProductCardContract.ProductCardFactory,
) : ViewModel(),
    SelectionCallback<ProductItem>,
    AdvertisementCallbacks {

    // The current basket page view, under which events and edits are reported.
    var pageViewId: UUID? = null
        private set

    // The current page view id, under which the product cards report; null before the first.
    val stateFlow = MutableStateFlow<UUID?>(null)

    // The subclasses read the flags, the analytics tracker and the basket through these.
    val featureFlags: IsFeatureEnabledUseCase get() = isFeatureEnabled

    val analyticsLogger: BasketAnalyticsTracker get() = basketViewModelAnalyticsDelegate

    // The shown state; null until the first load starts.
    val basketStateFlow = MutableStateFlow<Resource<BasketViewState>?>(null)

    // True while the cart is being fetched.
    val loadingFlow = MutableStateFlow(false)

    // One-shot screen events; EventState marks each as consumed once read.
    val eventFlowState = MutableStateFlow(EventState<BasketEvent>(null))

    // Raised when logging in before the basket loads fails.
    val dialogEventFlowState = MutableStateFlow(EventState<Unit>(null))

    // The product cards' actions (quantity changes, favourites, details) on the basket page.
    val productCardState: ProductCardContract =
        productCardDelegateFactory.create(PageId.SMART_BASKET, true, null, null, null, null, null, true, null)

    private val failedPayments = MutableStateFlow(BasketBlockers())
    private val advertisingBanners = MutableStateFlow(AdvertisingBanners())
    private var contentBlock: ContentBlockUiModel? = null
    private var selectedProposition: PropositionBadgeState = PropositionBadgeState.HiddenState

    // The checkout group the shown state was built from; checkout and removals act on it.
    private var shownGroup: Cart.CheckoutGroup? = null

    // The screen's load state, read from the base's view state (nothing set yet counts as idle).
    val screenState: StateFlow<LoadState<BasketViewState>> =
        basketStateFlow.map { state ->
            when (state) {
                is Resource.Success -> LoadState.SuccessState(state.data)
                Resource.Loading -> LoadState.LoadingState
                is Resource.Error -> LoadState.ErrorState(state.data)
                Resource.Idle, null -> LoadState.IdleState
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadState.IdleState)

    // True while the cart is being fetched (the pull-to-refresh indicator).
    val isUpsellVisible: StateFlow<Boolean> = loadingFlow

    // The checkout button is dimmed while the cart is being updated.
    val basketDataFlow: StateFlow<Float?> =
        (observeBasketLoading() as Flow<Boolean>).map { if (it) 0.4f else 1f }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The free-delivery bar was shown: its state is reported for the shown group.
    open fun onFreeDeliveryProgressBarImpression() {
        val state = mapBasketState(basketStateFlow.value)?.freeDeliveryProgressBarState ?: return
        shownGroup?.orderId?.let { freeDeliveryProgressDelegate.pushBar(it, state) }
    }

    // The book-slot button was shown: whether it is enabled is recorded.
    open fun onActionButtonImpression(isBookSlot: Boolean) {
        if (isBookSlot) analyticsLogger.trackCheckoutBookSlot(mapBasketState(basketStateFlow.value)?.shouldShowBookSlotButton)
    }

    // Item state of a shown basket, or null while loading, on error, or when the basket is empty.
    fun mapBasketState(state: Resource<BasketViewState>?): BasketViewState.Basket.WithItemsOrEditing? =
        (state as? Resource.Success)?.data?.basket?.asWithItems()

    fun getBasketUseCase(): Flow<Basket> = observeBasket()

    fun getBasketRepository(): Basket? = getCurrentBasket()

    open fun isSelectiveCheckoutEnabled(): Boolean = isFeatureEnabled.isEnabled(FeatureFlag.SELECTIVE_CHECKOUT)

    // A fresh id for each request that needs one.
    fun uuid(): UUID = UUID.randomUUID()

    init {
        observeCart()
        observeBasketErrorChanges()
        observeBadgeState()
        observeProductUpdates.launch(viewModelScope, this)
        loadData()
        loadAdBanners()
        observeContentBlock()
        notifyUnknownErrorIfNeeded()
        showAddressNotificationIfNeeded()
        showBookedSlotNotification()
    }

    // Each cart, failed-payments, advert or updating-flag emission rebuilds the whole state.
    private fun observeCart() {
        @Suppress("UNCHECKED_CAST")
        val cart = combine(observeOptimisticCart() as Flow<Cart>, instantShopAvailable() as Flow<Boolean>, CombineBasketFlagLambda()::combine)
        val inputs = combine(failedPayments, advertisingBanners, observeBasketLoading() as Flow<Boolean>, CombineBasketInputsLambda()::combine)
        combine(cart, inputs, CombineStateLambda()::combine)
            .onEach { setBasketViewState(createBasketViewStateFromCart(it)) }
            .launchIn(viewModelScope)
    }

    private fun observeBasketErrorChanges() {
        // Every emission shows the generic error; the error itself is not inspected.
        observeBasketErrors().onEach { showErrorNotification() }.launchIn(viewModelScope)
    }

    private fun observeBadgeState() {
        observeBadgeStateUseCase.observeBasketState()
            .onEach { badge ->
                selectedProposition = badge
                updateBasket { it.copy(selectedProposition = badge) }
            }
            .launchIn(viewModelScope)
    }

    private fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.observeContentBlock(viewModelScope) { block ->
                contentBlock = block
                (basketStateFlow.value as? Resource.Success)?.let {
                    basketStateFlow.value = Resource.Success(it.data.copy(contentBlockUiModel = block))
                }
            }
        }
    }

    // Loading is shown before the login, so it stays visible while login runs. A failed login
    // raises dialogEventFlowState.
    fun loadData() {
        basketStateFlow.value = Resource.Loading
        viewModelScope.launch(dispatchers.io) {
            try {
                login.login(onAuthenticated = {
                    refreshFailedPayments()
                    fetchBasket()
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                withContext(dispatchers.main) {
                    BasketLogger.logError(Timber.Forest, "login process failure", e, false)
                    dialogEventFlowState.value = EventState(Unit)
                }
            }
        }
    }

    // Fetches the cart; its contents reach the screen through observeCart. With setLoadingState,
    // a pending screen event is dropped first.
    open fun fetchBasket(setLoadingState: Boolean = false, regionChangeFromUser: Boolean = false): Job =
        viewModelScope.launch {
            if (setLoadingState) {
                replaceDialogState(eventFlowState)
            }
            loadingFlow.value = true
            val result = getCart.checkout(regionChangeFromUser)
            if (result is Outcome.Failure<*>) {
                val error = result.error as Throwable
                BasketLogger.logError(Timber.Forest, "cart refresh failure", error, false)
                renderPerformanceTracker.reportError(
                    BasketPerformanceAttributes.traceName(performanceTracingScreen),
                    "Basket fetch failed",
                    error,
                )
            }
            loadingFlow.value = false
        }

    // A refresh the screen asks for (isRefresh) drops the pending screen event first.
    fun refreshBasket(isRefresh: Boolean): Job = fetchBasket(setLoadingState = isRefresh)

    // Marks the event held in state as consumed, so the screen does not act on it again.
    fun replaceDialogState(state: MutableStateFlow<out EventState<*>>) {
        state.value.consumed = true
    }

    // Failed payments are loaded once per load; a failure leaves the last value shown.
    fun refreshFailedPayments() {
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val result = refreshFailedPayments.load() as Outcome<BasketBlockers, Throwable>
            if (result is Outcome.Success) {
                failedPayments.value = result.value
                if (result.value.hasFailedPayments) {
                    basketViewModelAnalyticsDelegate.trackFailedPaymentsWarningDisplayed(result.value.failedPaymentIds.joinToString())
                }
            }
            if (result is Outcome.Failure) {
                Timber.e(result.error)
            }
        }
    }

    // A failed advert load leaves the basket without a header banner.
    fun loadAdBanners() {
        viewModelScope.launch {
            val result = getAdverts(AdvertPage.TROLLEY)
            if (result is Outcome.Success<*>) {
                advertisingBanners.value = result.value as AdvertisingBanners
            }
        }
    }

    private fun notifyUnknownErrorIfNeeded() {
        if (showUnknownErrorOnEntry) {
            showErrorNotification()
        }
    }

    fun showAddressNotificationIfNeeded() {
        if (openInstantShopRestartedFlowImmediately) {
            showNotification(NotificationStatus.SUCCESS, resources.getString(R.string.basket_address_updated))
        }
    }

    // A booked slot's expiry time (from the slot booking that opened the screen) is announced once.
    fun showBookedSlotNotification() {
        val time = bookedSlotExpiryTime ?: return
        bookedSlotNotificationsDelegate.onSlotSelected(bookedSlotMinimumOrder, time, minimumSpendThresholdChanged, notificationsObservable)
    }

    // The view is ready: the shown state is rebuilt from the latest inputs.
    open fun onViewReady() {
        emitBasketUpdated()
    }

    // The screen is no longer shown: impressions of this page view end.
    open fun onPause() {
        productCardState.onRefresh()
    }

    // A user-requested refresh.
    open fun onRefreshRequested() {
        refresh()
    }

    // Each visit (the screen resumed) is a new basket page view, and the basket is fetched again.
    fun refresh() {
        onPageViewIdChanged(pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.SMART_BASKET)))
        onUserLoggedIn { fetchBasket(setLoadingState = true) }
    }

    private fun onUserLoggedIn(block: () -> Unit) {
        viewModelScope.launch(dispatchers.io) {
            try {
                login.login(onAuthenticated = block)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                dialogEventFlowState.value = EventState(Unit)
            }
        }
    }

    open fun onPageViewIdChanged(pageViewId: UUID) {
        this.pageViewId = pageViewId
        stateFlow.value = pageViewId
        basketViewModelAnalyticsDelegate.setUuid(pageViewId)
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
        viewModelScope.launch {
            // The first cart only, so each page view reports its regulars once.
            @Suppress("UNCHECKED_CAST")
            (observeOptimisticCart() as Flow<Cart>).firstOrNull()?.let { reportRegularsInTrolley.updatePromotionCount(it, pageViewId) }
        }
    }

    // Rebuilds the shown state from the latest cart.
    fun emitBasketUpdated() {
        basketStateFlow.update { state ->
            (state as? Resource.Success)?.let { Resource.Success(it.data.copy()) } ?: state
        }
    }

    // Product changes made elsewhere (favourites, lists, regulars) are applied to the shown items.
    override fun observeChanges(update: (ProductItem) -> ProductItem) {
        updateBasket { state ->
            state.copy(itemsPerGroup = state.itemsPerGroup.map { ProductItemsPerGroup(it.groupName, it.items.map(update)) })
        }
    }

    // Does nothing unless a basket with items is shown.
    fun updateBasket(updateAction: (BasketViewState.Basket.WithItemsOrEditing) -> BasketViewState.Basket.WithItemsOrEditing) {
        basketStateFlow.update { value ->
            val withItems = mapBasketState(value) ?: return@update value
            Resource.Success((value as Resource.Success).data.copy(basket = updateAction(withItems)))
        }
    }

    fun setBasketViewState(basketViewState: BasketViewState.Basket) {
        basketStateFlow.value = Resource.Success(BasketViewState(basketViewState, contentBlock))
    }

    // An empty first checkout group (outside order edit) shows the empty basket.
    internal fun createBasketViewStateFromCart(data: CartData): BasketViewState.Basket {
        val cart = data.cart
        val group = cart.checkoutGroups.firstOrNull()
        shownGroup = group
        if (group == null || (group.products.isEmpty() && !cart.isOrderEdit)) {
            return BasketViewState.Basket.Empty(data.instantShopAvailable, data.failedPayments, !data.cartIsUpdating, selectedProposition)
        }
        val previous = mapBasketState(basketStateFlow.value)
        val fulfillment = group.checkout.fulfillment
        return BasketViewState.Basket.WithItemsOrEditing(
            checkoutDetails = getCheckoutDetailsFromCart.map(group, cart.isOrderEdit, group.isCheckedOut),
            summaryDetails = group.summary,
            paymentSplit = group.paymentSplit,
            summaryDetailsExpanded = previous?.summaryDetailsExpanded ?: false,
            isRegularFeatureEnabled = isFeatureEnabled.isEnabled(FeatureFlag.REGULARS),
            itemsPerGroup = group.itemsPerGroup,
            itemViewType = getBasketViewType(),
            taxesNotIncludedMessage = cart.taxesNotIncludedMessage,
            failedPayments = data.failedPayments,
            nextAvailableSlot = group.nextAvailableSlot?.let { Result.success(it) } ?: Result.failure(NoSuchElementException()),
            summaryWidgetContent = getSummaryWidgetContentFromCart.buildSummary(group, true, isQuickAddEnabled()),
            deliveryDestinationId = cart.deliveryDestinationId,
            horizontalBannerState = mapBanners(previous?.horizontalBannerState, data.advertisingBanners),
            popupItem = previous?.popupItem?.let { popup ->
                // The open popup follows its product; it closes when the product is gone.
                val index = group.products.indexOfFirst { it.retailerProductId == popup.productImpression.retailerProductId }
                group.products.getOrNull(index)?.let { basketItemComposeMapper.toItemModel(it, index, false) }
            },
            smallOrderChargeBottomSheetState = group.smallOrderCharge?.let(smallOrderChargeBottomSheetStateMapper::map),
            itemsPerGroupCompose = basketItemComposeMapper.mapSections(group.itemsPerGroup, false),
            shouldShowPharmacyBadge = pharmacyBadgeResourceMapper.isEligible(),
            shouldShowBookSlotButton = fulfillment != null &&
                shouldShowBookSlotButton.isBelowMinimumBookSlot(group.checkout.restricted, fulfillment, group.isCheckedOut),
            editOrderOptionsCardData = if (cart.isOrderEdit && fulfillment != null) {
                group.orderEditChangesBy?.let { basketItemsOptionsCardDataMapper.map(it, fulfillment) }
            } else {
                null
            },
            selectiveCheckoutEnabled = isSelectiveCheckoutEnabled(),
            trashButtonEnabled = group.products.isNotEmpty(),
            itemsSelectionState = basketItemsSelectionStateMapper.map(group.products),
            emptyBasketBottomSheetState = previous?.emptyBasketBottomSheetState,
            summaryButtonText = belowMinimumSpendMessageFormatter.buildBasketSummaryText(
                isFeatureEnabled.isEnabled(FeatureFlag.TAX_NOTES),
                isFeatureEnabled.isEnabled(FeatureFlag.SUB_TOTALS),
                group.checkout.minimumCheckoutThreshold,
                group.checkout.remainingAmountToThreshold.money,
            ),
            selectedProposition = selectedProposition,
            isPullToRefreshEnabled = !data.cartIsUpdating,
            freeDeliveryProgressBarState = freeDeliveryProgressDelegate.createBar(group),
        )
    }

    private fun isQuickAddEnabled(): Boolean =
        isFeatureEnabled.isEnabled(FeatureFlag.QUICK_ADD) && runCatching { isEligibleForQuickAdd() }.getOrDefault(false)

    // Only product adverts are shown in the header banner; the previous banner state carries over.
    fun mapBanners(previous: HorizontalBannerState?, advertisingBanners: AdvertisingBanners): HorizontalBannerState? =
        horizontalBannerStateMapper.buildHorizontalBanner(
            previous,
            advertisingBanners.banners.filterIsInstance<ProductsAdBanner>(),
            advertisingBanners.randomizeInitialHorizontalAdvert,
            AdPlacement.BELOW_GRID,
        )

    fun showNotification(status: NotificationStatus, message: CharSequence, dismissIfClicked: Boolean = false) {
        notificationsObservable.addNotification(status, message) { if (dismissIfClicked) notificationsObservable.clear() }
    }

    fun showErrorNotification() {
        showNotification(NotificationStatus.ERROR, resources.getString(R.string.basket_error_generic))
    }

    fun showEmptyBasketDialog() {
        eventFlowState.value = EventState(BasketEvent.ShowEmptyBasketDialog)
    }

    // Empties the whole basket; the emptied cart reaches the screen through observeCart.
    fun onEmptyBasket() {
        basketStateFlow.value = Resource.Loading
        basketViewModelAnalyticsDelegate.trackEmptyBasket(shownGroup?.orderId.orEmpty())
        viewModelScope.launch(dispatchers.io) {
            emptyCart.sync(false)
        }
    }

    fun onDismissItemPopup() {
        updateBasket { it.copy(popupItem = null) }
    }

    // With exactly one failed order, that order is opened directly; otherwise the orders screen.
    fun onFailedPaymentsWarningClicked() {
        val ids = failedPayments.value.failedPaymentIds
        eventFlowState.value = EventState(
            if (ids.size == 1) BasketEvent.UpdateFailedPaymentEvent(ids.first()) else BasketEvent.OrdersEvent,
        )
    }

    // Switches between the list and grid layouts where the device allows it.
    fun toggleViewType() {
        val current = getBasketViewType()
        changeBasketViewType.mapToResult(current)
        basketViewModelAnalyticsDelegate.trackBasketChangeViewType(getBasketViewType())
        updateBasket { it.copy(itemViewType = getBasketViewType()) }
    }

    // Starts checkout of the current basket: the checkout walk, or slot booking when no slot is
    // booked; failures show the failed payments, the invalid-slot sheet or the generic error.
    fun onCheckoutClicked(pageViewId: UUID?) {
        val group = shownGroup ?: return
        viewModelScope.launch {
            val result = startCheckoutIfEligible.execute(group.shippingGroupType, group.isCheckedOut, group.checkout.checkoutRestrictions)
            val event = when (result) {
                is Outcome.Success -> when (result.value) {
                    StartCheckoutUseCase.CheckoutOutcome.CheckoutNavigation.ShowCheckoutWalk -> {
                        firebasePerformanceMeter.startTrace("goToCheckoutFromBasketPerformance")
                        BasketEvent.CheckoutWalkEvent(PageViewEvent.Source.BASKET, pageViewId)
                    }
                    StartCheckoutUseCase.CheckoutOutcome.CheckoutNavigation.ShowSlotBooking -> BasketEvent.BookSlotEvent(true)
                    else -> null
                }
                is Outcome.Failure -> when (val failure = result.error) {
                    is StartCheckoutUseCase.CheckoutOutcome.CheckoutFailure.FailedPayments -> BasketEvent.FailedPaymentsWarningEvent(failure.failedPayments)
                    StartCheckoutUseCase.CheckoutOutcome.CheckoutFailure.InvalidSlot -> BasketEvent.ShowInvalidSlotDialog
                    else -> {
                        if (failure is StartCheckoutUseCase.CheckoutOutcome.CheckoutFailure.UnknownFailure) {
                            Timber.e(failure.throwable, "Unexpected error occurred when starting checkout")
                        }
                        showErrorNotification()
                        null
                    }
                }
            }
            event?.let { eventFlowState.value = EventState(it) }
        }
    }

    // The summary widget (totals) drawn under the items; null while no basket with items is shown.
    val checkoutFlow: Flow<SummaryWidgetContent?> = basketStateFlow.map { mapBasketState(it)?.summaryWidgetContent }

    // Removes the selected items (the empty-basket sheet's remove-selected).
    fun processRemoval() {
        val selected = mapBasketState(basketStateFlow.value)?.allItems?.filter { it.isSelected } ?: return
        selected.forEachIndexed { index, item ->
            removeProductFromBasket.trackItem(pageViewId, item, false, BasketAnalyticsKt.basketAnalyticsEvent(item, index))
        }
        updateBasket { it.copy(emptyBasketBottomSheetState = null) }
    }

    fun onEmptyBasketBottomSheetAction(action: EmptyBasketBottomSheetAction) {
        when (action) {
            is EmptyBasketBottomSheetAction.RemoveAll -> onEmptyBasket()
            is EmptyBasketBottomSheetAction.RemoveSelected -> processRemoval()
            is EmptyBasketBottomSheetAction.Cancel -> updateBasket { it.copy(emptyBasketBottomSheetState = null) }
        }
    }

    // The book-slot button opens slot booking.
    fun onBookSlotButtonClicked() {
        analyticsLogger.trackBookSlot(shownGroup?.shippingGroupType.orEmpty(), mapBasketState(basketStateFlow.value)?.shouldShowBookSlotButton)
        eventFlowState.value = EventState(BasketEvent.BookSlotEvent(false))
    }

    fun onTitleAnimationFinished() {
        onViewReady()
    }

    fun onSavingsInfoClicked(url: String) {
        refreshFlow.tryEmit(url)
    }

    // A summary line's icon: the small order charge explains itself in its sheet.
    fun onSummaryLineIconClicked(line: SummaryLineUI) {
        if (line.subtype == SummaryItem.ChargeKind.SmallOrderCharge) onSmallOrderChargeInfoClicked()
    }

    fun onSmallOrderChargeInfoClicked() {
        val sheet = mapBasketState(basketStateFlow.value)?.smallOrderChargeBottomSheetState ?: return
        analyticsLogger.trackSmallOrderChargeInfo(shownGroup?.shippingGroupType.orEmpty(), shownGroup?.orderId.orEmpty())
        eventFlowState.value = EventState(BasketEvent.ShowSmallOrderChargeBottomSheet(sheet))
    }

    // The age-verification alert was confirmed: the customer is marked as age-verified.
    fun onAlertConfirmed(alert: AlertType) {
        viewModelScope.launch {
            markAlcoholAgeVerified.execute()
        }
    }

    // URLs the screen opens in the browser (savings and summary line information).
    val refreshFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    // The content block was tapped: the screen opens it.
    val contentBlockFlow = MutableStateFlow(Event(Unit).also { it.getContentIfNotHandled() })

    fun onContentBlockClicked() {
        contentBlockFlow.value = Event(Unit)
    }

    // The grid layout is not offered while accessibility services run: the layout is read again.
    fun onAccessibilityChanged() {
        updateBasket { it.copy(itemViewType = getBasketViewType()) }
    }

    // The expired-products dialog's button: the products no longer available leave the basket.
    fun removeBasketItems(remove: Boolean) {
        val shown = mapBasketState(basketStateFlow.value) ?: return
        val available = shownGroup?.availableProducts.orEmpty().map { it.retailerProductId }.toSet()
        editBasketItemsSelectionsUseCase.setItems(pageViewId, shown.allItems.filter { it.retailerProductId !in available }, remove)
    }

    // A failed payment was paid again: the basket and failed payments are loaded again.
    fun initBasketFlow() {
        refreshFailedPayments()
        fetchBasket()
    }

    fun showLoadFailure() {
        showErrorNotification()
    }

    // The invalid-slot sheet asks for another slot.
    fun goToSlotBooking() {
        eventFlowState.value = EventState(BasketEvent.BookSlotEvent(false))
    }

    // The popup shows the card of this product.
    fun onProductPopupShown(item: ProductItem) {
        updateBasket { state ->
            val index = state.allItems.indexOfFirst { it.retailerProductId == item.retailerProductId }
            state.copy(popupItem = basketItemComposeMapper.toItemModel(item, index, false))
        }
    }

    fun isTrashButtonEnabled(): Boolean = mapBasketState(basketStateFlow.value)?.trashButtonEnabled ?: false

    fun isUnitEquivalentPriceEnabled(): Boolean = isFeatureEnabled.isEnabled(FeatureFlag.UNIT_EQUIVALENT_PRICE)

    // A card's selection checkbox (selective checkout).
    fun onSelectionChanged(checked: Boolean, product: ProductItem, index: Int) {
        editBasketItemSelectionUseCase.setQuantity(pageViewId, product, checked, index)
    }

    // A card's remove button: the product leaves the basket and its removal is reported.
    fun sendRemoveAnalytics(product: ProductItem, data: AnalyticsProductListData) {
        removeProductFromBasket.trackItem(pageViewId, product, false, data)
    }

    fun showBulkQuickAdd() {
        quickAddPageViewReporter.onQuickAddPageViewReported()
        eventFlowState.value = EventState(BasketEvent.ShowBulkQuickAddBottomSheet(mapBasketState(basketStateFlow.value)?.allItems.orEmpty()))
    }

    // A horizontal banner's state as the banner reports it.
    override fun bindHorizontalBanner(horizontalBannerState: HorizontalBannerState) {
        updateBasket { it.copy(horizontalBannerState = horizontalBannerState) }
    }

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

    // Banners without a target are neither reported as clicked nor opened.
    override fun onBannerClick(
        advertisement: Advertisement,
        screenName: String?,
        sectionName: String?,
        position: Int?,
        trackId: String?,
    ) {
        val action = advertisement.action ?: return
        val sourceEventId = bannerAnalyticsReporter.reportBannerClick(
            pageViewId, advertisement, screenName, sectionName, AdPlacement.BELOW_GRID, trackId, position, null,
        )
        eventFlowState.value = EventState(BasketEvent.ShowBannerActionResult(BannerAction(sourceEventId, action, advertisement.analyticsName)))
    }
}
