package com.renmero.mobile.android.feature.basket.ui.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.feature.basket.domain.usecase.BookSlotMinimumChecker
import com.renmero.mobile.android.feature.basket.domain.usecase.ObserveBadgeStateUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RegularsPromotionCounter
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.feature.basket.ui.logging.BasketStateLogger
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityStatusMapper
import com.renmero.mobile.android.feature.basket.ui.mapper.QuantityTextMapper
import com.renmero.mobile.android.lib.advertisement.analytics.AdvertisementAnalytics
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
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
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketUiMapper
import com.renmero.mobile.android.lib.checkout.usecase.BasketMapper
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.instantshop.analytics.InstantShopAnalytics
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.slot.domain.BasketSlotUpdater
import com.renmero.mobile.android.lib.slot.domain.SlotLoader
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.lib.summarywidget.usecase.SummaryBuilder
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.time.ZonedDateTime
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.promotionType
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.Reference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.VoiceoverIndicator
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.analytics.BasketPageEventMapper
import com.renmero.mobile.android.feature.basket.analytics.event.BasketChangeViewTypeEvent
import com.renmero.mobile.android.feature.basket.analytics.event.FailedPaymentsWarningAlertClickedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.FailedPaymentsWarningDisplayedEvent
import com.renmero.mobile.android.feature.basket.domain.model.FailedPayments
import com.renmero.mobile.android.feature.basket.domain.usecase.EditBasketQuantityUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.RefreshFailedPaymentsUseCase
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.BasketPopupItem
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.BasketViewType
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerUIState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerUIStateMapper
import com.renmero.mobile.android.lib.basket.domain.model.ProductItemsPerGroup
import com.renmero.mobile.android.lib.basket.domain.usecase.EmptyCartUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.GetCartUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.SendRemovalItemEventUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.split.ObserveCartUseCase
import com.renmero.mobile.android.lib.checkout.usecase.GetCheckoutDetailsFromBasketUseCase
import com.renmero.mobile.android.lib.checkout.usecase.GetCheckoutDetailsFromCartUseCase
import com.renmero.mobile.android.lib.checkout.usecase.StartCheckoutIfEligibleUseCase
import com.renmero.mobile.android.lib.instantshop.data.mapper.InstantShopItemToBasketUpdateDtoMapper
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.payment.usecase.GetFailedPaymentsUseCase
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserver
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase
import com.renmero.mobile.android.lib.quickadd.ui.model.toBulkQuickCartUIModel
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.lib.slot.domain.ExtendSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.GetNextAvailableSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.model.NextAvailableSlotResponse
import com.renmero.mobile.android.lib.summarywidget.usecase.GetSummaryWidgetContentFromBasketUseCase
import com.renmero.mobile.android.lib.summarywidget.usecase.GetSummaryWidgetContentFromCartUseCase
import com.renmero.mobile.android.service.analytics.AnalyticsCacheReportHelper
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.AnalyticsReportHelper
import com.renmero.mobile.android.service.analytics.OldPageEventReporter
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper
import com.renmero.mobile.android.service.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.service.analytics.events.OldPageEvent
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateAnalyticsDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.feature.basket.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import org.joda.money.Money
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Shared view model for the basket screen. It builds its state either from the cart (when
 * ENABLE_BASKET_SPLIT_API is on) or from the basket, and reports analytics through the delegates
 * it wraps.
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
    private val instantShopAvailable: InstantShopStateUseCase,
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
    private val getBasketOrderAnalyticsData: BasketAnalyticsProvider,
    private val notificationsObservable: NotificationHandler,
    private val basketSummaryButtonTextMapper: QuantityTextMapper,
    private val observeBasketLoading: ObserveSlotUseCase,
    private val observeBasket: ObserveItemsUseCase,
    private val editBasketItemSelectionUseCase: SetItemQuantityUseCase,
    private val editBasketItemsSelectionsUseCase: SetItemsUseCase,
    private val removeProductFromBasket: TrackItemUseCase,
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
) : AutoClearViewModel(),
    DynamicProductUpdateCallbacks,
    BasketViewModelAnalytics,
    ProductUIConfigsObserver,
    ProductImpressionReporter {

    // Last built state plus its BasketData. It is null before the first non-empty state and after
    // the basket becomes empty. Edits, checkout and the minimum-spend message do nothing while it
    // is null.
    var basketState: BasketState? = null

    // The minimum-not-met message is on when the screen was opened for a checkout group type whose
    // minimum is not met, and enableMinimumNotMetMessage turns it on later.
    private var showMinimumNotMet = openBookedSlotRestartedFlowImmediately != null

    var pageViewId: UUID? = null
        private set

    val viewStateLiveData = MutableLiveData<Resource<BasketViewState>>()
    val viewState: LiveData<Resource<BasketViewState>> get() = viewStateLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    val eventLiveData = MutableLiveData<Event<BasketEvent>>()
    val events: LiveData<Event<BasketEvent>> get() = eventLiveData

    val loginEventLiveData = MutableLiveData<Event<Unit>>()
    val loginEvents: LiveData<Event<Unit>> get() = loginEventLiveData

    private val messageSubject = PublishSubject.create<String>()
    fun getMessageObservable(): Observable<String> = messageSubject

    // Seeded with Unit so the first combined state doesn't wait for emitBasketUpdated. Each later
    // onNext only forces a rebuild with the latest inputs.
    private val basketUpdateSubject = BehaviorSubject.createDefault(Unit)
    // Seeded with an empty FailedPayments so the basket renders before the refresh returns. A
    // failed refresh leaves the last value in place.
    private val failedPaymentsSubject = BehaviorSubject.createDefault(FailedPayments())

    // Completes once through signalBasketEmptied. Completion is terminal, so the empty-basket
    // message can fire at most once per instance.
    private val completionSubject = CompletableSubject.create()

    private val displayedReportHelper = AnalyticsReportHelper<FailedPaymentsWarningDisplayedEvent, UUID>(schedulers)
    private val alertClickedReportHelper = AnalyticsReportHelper<FailedPaymentsWarningAlertClickedEvent, UUID>(schedulers)
    private val viewTypeReportHelper = AnalyticsCacheReportHelper<BasketChangeViewTypeEvent, UUID>(schedulers)

    private var isInitialLoad = true

    val stateFlow = notificationsObservable.observeNotifications()

    // The subclasses read the flags, the analytics tracker and the basket through these.
    val featureFlags: IsFeatureEnabledUseCase get() = isFeatureEnabled

    val analyticsLogger: BasketAnalyticsTracker get() = basketViewModelAnalyticsDelegate

    // Mirrors viewStateLiveData for readers of the flow; null until the first state is set.
    val basketStateFlow: StateFlow<Resource<BasketViewState>?> =
        viewStateLiveData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Item state of a shown basket, or null while loading, on error, or when the basket is empty.
    fun mapBasketState(state: Resource<BasketViewState>?): BasketViewState.Basket.WithItemsOrEditing? =
        (state as? Resource.Success)?.data?.basket?.asWithItems()

    fun getBasketUseCase(): Flow<Basket> = observeBasket()

    fun getBasketRepository(): Basket? = getCurrentBasket()

    open fun isSelectiveCheckoutEnabled(): Boolean = isFeatureEnabled.isEnabled(FeatureFlag.SELECTIVE_CHECKOUT)

    // One-shot screen events sent by the subclasses; EventState marks each as consumed once read.
    val eventFlowState = MutableStateFlow(EventState<BasketEvent>(null))

    // A fresh id for each request that needs one.
    fun uuid(): UUID = UUID.randomUUID()

    // The view is ready: the shown state is rebuilt from the latest inputs.
    open fun onViewReady() {
        emitBasketUpdated()
    }

    // The screen is no longer shown, so the basket page view ends.
    open fun onPause() {
        pageViewId?.let(::reportBasketHidden)
    }

    // A user-requested refresh.
    open fun onRefreshRequested() {
        refresh()
    }

    // The first refresh() call skips the fetch because loadData() in init has already fetched.
    private var isFirstRefresh = true

    // Observers and reporters are wired before loadData() sets Loading and starts the fetch. The
    // initial view-type report comes after subscribeToEventReporters().
    init {
        checkUserIsLoggedIn()
        observeBasketLoadingState()
        observeBasketState()
        subscribeToEventReporters()
        dynamicProductUpdateObserver.observe(viewModelScope, this)
        checkEmptyBasketOnComplete()
        loadData()
        notifyUnknownErrorIfNeeded()
        showAddressNotificationIfNeeded()
        reportViewTypeChanged(defaultViewType)
        observeToReportViewBasketEvent()
    }

    private fun checkUserIsLoggedIn() {
        if (!isFeatureEnabled.isEnabled(FeatureFlag.NEW_AUTH)) return
        // The login failure is logged and signalled through loginEvents.
        viewModelScope.launch(context = dispatchers.io) {
            try {
                login.login()
            } catch (cancellationException: CancellationException) {
                // Rethrown so scope cancellation isn't swallowed by the Throwable catch below.
                throw cancellationException
            } catch (throwable: Throwable) {
                withContext(dispatchers.default) {
                    Timber.e(throwable)
                    loginEventLiveData.value = Event.empty()
                }
            }
        }
    }

    private fun refreshFailedPayments() {
        // Each refresh result is pushed into failedPaymentsSubject, which rebuilds the basket
        // state. Errors are only logged.
        val disposable = refreshFailedPayments.refresh(displayedReportHelper::report)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribe(failedPaymentsSubject::onNext, Timber::e)
        addDisposable(disposable)
    }

    // combineLatest waits until every source has emitted once. That is why the subjects have
    // defaults and the quick-add and banner sources fall back instead of failing. Cart,
    // failed-payment and basketUpdateSubject emissions each rebuild the whole state. The map runs
    // after observeOn, so the state is built on the UI scheduler.
    private fun observeCart() {
        val disposable = Observables.combineLatest(
            observeCartWithProducts.cartUpdates(false).asObservable(viewModelScope.coroutineContext),
            instantShopAvailable(),
            getIsQuickAddEnabled(),
            failedPaymentsSubject,
            basketUpdateSubject,
            loadAdBanners(),
        ) { cart, instantShopAvailable, isEligibleForQuickAdd, failedPayments, _, advertisingBanners ->
            CartViewStateInputs(cart, instantShopAvailable, isEligibleForQuickAdd, failedPayments, advertisingBanners)
        }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .map { (cart, instantShopAvailable, isEligibleForQuickAdd, failedPayments, advertisingBanners) ->
                createBasketViewStateFromCart(cart, instantShopAvailable, isEligibleForQuickAdd, failedPayments, advertisingBanners)
            }
            .filter { it !is BasketViewState.Basket.OutOfSync }
            .subscribe(::setBasketViewState) { Timber.e(it) }
        addDisposable(disposable)
    }

    private fun editQuantity(
        delta: Int,
        product: ProductItem,
        addedByFunction: AddedByFunction? = null,
        analyticsData: AnalyticsProductListData,
    ) {
        // Quantity changes are dropped while there is no BasketData, that is, when the basket is
        // empty or not loaded yet.
        if (basketState?.newBasket != null) {
            editBasketQuantity.updateProductQuantity(pageViewId, delta, product, addedByFunction, analyticsData, true)
        }
    }

    private fun isSubTotalsEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.SUB_TOTALS)

    private fun isTaxNotesEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.TAX_NOTES)

    private fun notifyUnknownErrorIfNeeded() {
        if (showUnknownErrorOnEntry) {
            showErrorNotification()
        }
    }

    fun onProductSelected(product: ProductItem, analyticsData: AnalyticsProductListData) {
        openProductDetailsEvent(product, analyticsData, null)
    }

    // Returns false when QUICK_ADD is off or the eligibility check fails, so a failure never
    // errors the combined basket stream.
    fun getIsQuickAddEnabled(): Observable<Boolean> =
        rxSingle(dispatchers.default) {
            if (!isFeatureEnabled.isEnabled(FeatureFlag.QUICK_ADD)) {
                false
            } else {
                val result = try {
                    Result.success(isEligibleForQuickAdd())
                } catch (cancellationException: CancellationException) {
                    // Cancellation is passed on rather than being turned into a false result.
                    throw cancellationException
                } catch (throwable: Throwable) {
                    Result.failure(throwable)
                }
                if (result.exceptionOrNull() != null) {
                    Timber.a.q("getIsQuickAddEnabled(): failed")
                }
                result.getOrDefault(false)
            }
        }.toObservable()

    open fun showPromotion(
        pageViewId: UUID?,
        productItem: ProductItem,
        index: Int,
        promotionReference: PromotionReference,
        productListName: String,
        retailerPromotionReference: RetailerPromotionReference,
    ): UUID {
        val eventId: UUID = basketViewModelAnalyticsDelegate.showPromotion(
            pageViewId,
            productItem,
            index,
            promotionReference,
            productListName,
            retailerPromotionReference,
        )

        // postValue is used, so the event reaches observers on the main thread whichever thread
        // calls this. The id returned below matches the one in the event.
        eventLiveData.postValue(
            Event(
                BasketEvent.ShowPromotion(
                    promotionReference,
                    productItem.promotionType,
                    eventId,
                ),
            ),
        )

        return eventId
    }

    override val productUIConfigs: ProductUIConfigs
        get() = uiConfigsObserverDelegate.currentConfigs

    fun decreaseQuantity(product: ProductItem, analyticsData: AnalyticsProductListData) {
        editQuantity(-1, product, analyticsData = analyticsData)
    }

    fun increaseQuantity(product: ProductItem, analyticsData: AnalyticsProductListData) {
        editQuantity(1, product, analyticsData = analyticsData)
    }

    // Restores the state shown before Loading. Only offline failures are reported, as NO_NETWORK.
    fun onRemoveInstantShopError(pageViewId: UUID?, error: Throwable, cachedState: Resource<BasketViewState>?) {
        if (cachedState != null) {
            viewStateLiveData.value = cachedState
        }
        if (error is OfflineException && pageViewId != null) {
            reportUserAction(pageViewId, OldPageEvent.Attribute.UserAction.NO_NETWORK)
        }
    }

    // 0 when there are no failed orders.
    fun failedPaymentsCount(): Int = failedPaymentsSubject.value?.failedOrders.orEmpty().size

    // Clears both the field and the shown state, so states built later don't bring the items back.
    fun onRemoveInstantShopSuccess(pageViewId: UUID?) {
        instantShopItems = null
        updateBasket { it.copy(instantShopItems = null) }
        if (pageViewId != null) {
            reportUserAction(pageViewId, OldPageEvent.Attribute.UserAction.PRODUCTS_REMOVED)
        }
    }

    override fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent) {
        updateBasket { it.updateFavorite(favoriteUpdateEvent) }
    }

    fun onShowItemPopup(item: ProductItem, analyticsData: AnalyticsProductListData) {
        // indexOf uses equality on the whole item and gives -1 if the item isn't in products.
        updateBasket { it.copy(popupItem = BasketPopupItem(item, it.products.indexOf(item))) }
    }

    override fun reportCardImpression(cardImpressionInfo: CardImpressionInfo) {
        productImpressionReporterDelegate.onCardImpression(cardImpressionInfo)
    }

    // Does nothing if no item state is shown. The emitBasketUpdated() call rebuilds the state,
    // which reads defaultViewType, and that reads the preference resolveViewType just wrote.
    fun toggleViewType() {
        val currentBasketViewType = currentViewType() ?: return

        val newBasketViewType = resolveViewType(currentBasketViewType)

        // Impressions are reset and page-view and view-type events are reported only when the type
        // really changed, for example when grid isn't available and LIST stays LIST.
        if (currentBasketViewType != newBasketViewType) {
            resetImpressions()
            reportBasketPageViewEvent(newBasketViewType)
            reportViewTypeChanged(newBasketViewType)
        }

        emitBasketUpdated()
    }

    // Without NEW_AUTH, block runs synchronously on the caller's thread. With it, block runs on
    // the UI scheduler only after login completes. On failure block is skipped and loginEvents
    // fires instead.
    fun onUserLoggedIn(block: () -> Unit) {
        if (isFeatureEnabled.isEnabled(FeatureFlag.NEW_AUTH)) {
            val completable = login.performLoginIfLoggedOut()
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.ui())
                .doOnComplete { block() }
            addDisposable(
                completable.subscribeBy(
                    onError = {
                        loginEventLiveData.value = Event.empty()
                    },
                ),
            )
        } else {
            block()
        }
    }

    override fun reportProductImpression(impression: ProductInfo, isAlternativeProduct: Boolean) {
        productImpressionReporterDelegate.onProductImpression(impression, isAlternativeProduct)
    }

    fun emitBasketMessage() {
        messageSubject.onNext(resources.getString(R.string.basket_instant_shop_empty))
    }

    // The page view is reported on every call. A fetch happens only under the split API and never
    // on the first call.
    fun refresh() {
        reportBasketPageViewEvent(currentViewType() ?: defaultViewType)
        // The first refresh is skipped because the basket is already fetched by loadData()
        if (isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT_API) && isFirstRefresh.not()) {
            onUserLoggedIn {
                fetchBasket()
            }
        }
        isFirstRefresh = false
    }

    fun isSmpHeaderReductionTitleEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.SMP_HEADER_REDUCTION_TITLE)

    fun isRegularsEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.REGULARS)

    // The current state is captured before switching to Loading so it can be restored if the
    // update fails.
    fun removeInstantShopItems(pageViewId: UUID?, instantShopItems: List<InstantShopItem>) {
        val cachedState = viewStateLiveData.value
        viewStateLiveData.value = Resource.Loading

        updateInstantShopRemovalEvents(instantShopItems)
        val updateDtos = InstantShopItemToBasketUpdateDtoMapper.toBasketUpdateDtos(instantShopItems)
        val single = basketManager.update(
            basketPageViewId = pageViewId,
            basketItems = updateDtos,
            useCart = isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT_API),
        )
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
        addDisposable(
            single.subscribeBy(
                onError = { onRemoveInstantShopError(pageViewId, it, cachedState) },
                onSuccess = { onRemoveInstantShopSuccess(pageViewId) },
            ),
        )
    }

    override fun flushImpressions() {
        productImpressionReporterDelegate.flushImpressions()
    }

    // A failed banner load becomes an empty AdvertisingBanners, so the basket still renders
    // without a header banner.
    fun loadAdBanners(): Observable<AdvertisingBanners> =
        rxSingle(dispatchers.default) {
            getAdverts.getBanners(BannerType.Trolley)
        }
            .map { result -> result.getOrNull() ?: AdvertisingBanners() }
            .toObservable()

    // Each regular gets a negative update of its full shop quantity, for example shopQuantity 3
    // gives -3, which removes it. The stored pageViewId is used, not a parameter.
    fun removeRegulars(regularItems: List<ProductItem>) {
        val cachedState = viewStateLiveData.value
        viewStateLiveData.value = Resource.Loading
        val updates = regularItems.map {
            BasketUpdateDto(
                productApiReference = it.retailerProductReference,
                productShopQuantity = -it.basketQuantity.shopQuantity,
                analytics = BasketUpdateAnalyticsDto(
                    addedByFunction = AddedByFunction.REGULARS_REMOVE_ALL,
                ),
            )
        }
        val single = basketManager.update(
            basketPageViewId = pageViewId,
            basketItems = updates,
            useCart = isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT_API),
        )
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
        addDisposable(
            single.subscribeBy(
                onError = {
                    regularsAnalytics.allRegularsRemoved(
                        pageViewId,
                        RegularsAnalytics.ToastNotificationDisplayedStatus.NetworkError,
                    )
                    showNotification(
                        NotificationStatus.ERROR,
                        resources.getString(R.string.basket_error_generic),
                        true,
                    )
                    if (cachedState != null) {
                        // On error the earlier state comes back. On success no state is restored;
                        // the next basket emission replaces Loading.
                        viewStateLiveData.value = cachedState
                    }
                },
                onSuccess = {
                    regularsAnalytics.allRegularsRemoved(
                        pageViewId,
                        RegularsAnalytics.ToastNotificationDisplayedStatus.AllRegularsRemovedFromTrolley,
                    )
                    showNotification(
                        NotificationStatus.SUCCESS,
                        resources.getString(R.string.basket_regulars_removed),
                        true,
                    )
                },
            ),
        )
    }

    open fun resetAnalyticsState() {
        basketViewModelAnalyticsDelegate.resetState()
    }

    // Loading is shown before the login check, so it stays visible while login runs.
    fun loadData() {
        viewStateLiveData.value = Resource.Loading
        onUserLoggedIn {
            refreshFailedPayments()
            fetchBasket()
        }
    }

    fun reportViewTypeChanged(basketViewType: BasketViewType) {
        viewTypeReportHelper.didSelectElement(
            BasketChangeViewTypeEvent(basketViewType = basketViewType),
        )
    }

    override fun setPageViewIdProvider(pageViewIdProvider: () -> UUID?) {
        productImpressionReporterDelegate.setPageViewIdProvider(pageViewIdProvider)
    }

    fun openProductDetailsEvent(
        product: ProductItem,
        analyticsData: AnalyticsProductListData,
        index: Int?,
    ) {
        // Out-of-range products show a message instead of opening details. The max quantity is
        // looked up by restriction group id, and the id may be null.
        if (product.isInRange) {
            val maxQuantity = basketManager.maxQuantityFor(product.quantityRestrictionGroup?.groupId)
            eventLiveData.value = Event(
                BasketEvent.OpenProductDetails(
                    product.retailerProductReference,
                    maxQuantity,
                    analyticsData,
                    product.promotedCampaign,
                    index,
                ),
            )
        } else {
            eventLiveData.value = Event(BasketEvent.ShowOutOfRangeMessage)
        }
    }

    open fun onBasketUpdated(currentBasket: Basket?, currentBasketProducts: List<ProductItem>) {
        basketViewModelAnalyticsDelegate.onBasketUpdated(currentBasket, currentBasketProducts)
    }

    fun onHorizontalBannerStateUpdate(horizontalBannerState: HorizontalBannerState) {
        updateBasket {
            it.copy(
                headerBanner = it.headerBanner.toUpdatedBannerState(horizontalBannerState),
            )
        }
    }

    fun emitBasketUpdated() = basketUpdateSubject.onNext(Unit)

    fun sendRemovalEvents() {
        basketItems.forEachIndexed { index, item ->
            sendRemovalItemEvent.sendRemovalEvent(
                pageId = PageId.SMART_BASKET,
                productReference = item.retailerProductReference,
                productName = item.name,
                quantity = item.basketQuantity.shopQuantity,
                price = item.price.current,
                brand = item.brand,
                category = item.category,
                position = index,
                rating = item.ratingSummary?.averageRating,
                hasPromotions = item.promotions.isNotEmpty(),
                isFavourite = item.isFavourite,
                isSponsored = item.isSponsored,
                campaignId = item.promotedCampaign?.campaignId,
                campaignName = item.promotedCampaign?.campaignName,
                actionType = AddRemoveProductActionType.REMOVE_EVERYTHING_FROM_BASKET,
            )
        }
    }

    // The source is chosen once, at construction. A flag change later doesn't switch the pipeline.
    fun observeBasketState() {
        if (isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT_API)) {
            observeCart()
        } else {
            observeBasketViewState()
        }
    }

    open fun reportUserAction(pageViewId: UUID, userAction: OldPageEvent.Attribute.UserAction) {
        basketViewModelAnalyticsDelegate.reportUserAction(pageViewId, userAction)
    }

    fun observeBasketLoadingState() {
        val disposable = basketManager.observeLoadingState()
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribe(loadingLiveData::setValue) { Timber.e(it) }
        addDisposable(disposable)
    }

    open fun reportPageView(pageViewId: UUID) {
        basketViewModelAnalyticsDelegate.reportPageView(pageViewId)
    }

    fun updateInstantShopRemovalEvents(instantShopItems: List<InstantShopItem>) {
        basketItems.forEachIndexed { index, item ->
            if (instantShopItems.any { it.productReference == item.retailerProductReference }) {
                sendRemovalItemEvent.sendRemovalEvent(
                    pageId = PageId.SMART_BASKET,
                    productReference = item.retailerProductReference,
                    productName = item.name,
                    quantity = item.basketQuantity.shopQuantity,
                    price = item.price.current,
                    brand = item.brand,
                    category = item.category,
                    position = index,
                    rating = item.ratingSummary?.averageRating,
                    hasPromotions = item.promotions.isNotEmpty(),
                    isFavourite = item.isFavourite,
                    isSponsored = item.isSponsored,
                    campaignId = item.promotedCampaign?.campaignId,
                    campaignName = item.promotedCampaign?.campaignName,
                    actionType = AddRemoveProductActionType.REMOVE_SMART_SHOP_ITEMS,
                )
            }
        }
    }

    override fun reportProductView(product: ProductItem, sequence: Int, showAlternatives: Boolean) {
        productImpressionReporterDelegate.onProductViewed(product, sequence, showAlternatives)
    }

    open fun reportBasketShown(pageViewId: UUID) {
        basketViewModelAnalyticsDelegate.reportBasketShown(pageViewId)
    }

    // Same pipeline as observeCart, but fed by the basket and its product list. The two must stay
    // in step, since only one of them is used per instance.
    fun observeBasketViewState() {
        val basketProducts = basketManager.observeBasketProducts().map { it.toList() }
        val disposable = Observables.combineLatest(
            basketManager.observeBasket(),
            basketProducts,
            instantShopAvailable(),
            getIsQuickAddEnabled(),
            failedPaymentsSubject,
            basketUpdateSubject,
            loadAdBanners(),
        ) { basket, basketItems, instantShopAvailable, isEligibleForQuickAdd, failedPayments, _, advertisingBanners ->
            BasketViewStateInputs(basket, basketItems, instantShopAvailable, isEligibleForQuickAdd, failedPayments, advertisingBanners)
        }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .map { (basket, basketItems, instantShopAvailable, isEligibleForQuickAdd, failedPayments, advertisingBanners) ->
                createBasketViewState(basket, basketItems, instantShopAvailable, isEligibleForQuickAdd, failedPayments, advertisingBanners)
            }
            .filter { it !is BasketViewState.Basket.OutOfSync }
            .subscribe(::setBasketViewState) { Timber.e(it) }
        addDisposable(disposable)
    }

    open fun reportBasketHidden(pageViewId: UUID) {
        basketViewModelAnalyticsDelegate.reportBasketHidden(pageViewId)
    }

    override fun addCardImpressionByType(cardTypeValue: String, position: Int?) {
        productImpressionReporterDelegate.onCardViewed(cardTypeValue, position)
    }

    override fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent) {
        updateBasket { it.updateRegular(regularUpdateEvent) }
    }

    // Errors are swallowed and the result isn't observed. No state or notification follows.
    fun extendBookedSlot() {
        val disposable = extendSlot.invoke()
            .subscribeOn(schedulers.computation())
            .onErrorComplete()
            .subscribe()
        addDisposable(disposable)
    }

    // When grid view isn't available, the result is always LIST. Otherwise GRID and LIST swap. The
    // preference is written only when the type changes.
    fun resolveViewType(currentBasketViewType: BasketViewType): BasketViewType {
        val newBasketViewType = if (isGridViewEnabled().not()) {
            BasketViewType.LIST
        } else if (currentBasketViewType == BasketViewType.GRID) {
            BasketViewType.LIST
        } else {
            BasketViewType.GRID
        }

        if (newBasketViewType != currentBasketViewType) {
            preferenceStore.setGridViewEnabled(newBasketViewType == BasketViewType.GRID)
        }
        return newBasketViewType
    }

    fun reportBasketPageViewEvent(basketViewType: BasketViewType) {
        eventLiveData.value = Event(
            BasketEvent.ReportBasketPageViewEvent(
                basketViewType,
                source,
                requestEventId,
                lastPageViewId(),
            ),
        )
    }

    fun isSlotChangeWhileEditEnabled() =
        isFeatureEnabled.isEnabled(FeatureFlag.SLOT_CHANGE_WHILE_EDIT_ORDER)

    fun isSeparationBySellerEnabled() =
        isFeatureEnabled.isEnabled(FeatureFlag.SEPARATION_BY_SELLER)

    fun clearNotifications() {
        notificationsObservable.clear()
    }

    fun enableMinimumNotMetMessage() {
        showMinimumNotMet = true
    }

    // A size mismatch between basket entries and loaded products returns OutOfSync, which the
    // observer filters out, so the screen keeps its last state. With no items and no edit mode,
    // basketState is cleared, which disables quantity edits and checkout. An edit-mode basket with
    // zero items still gets the full state.
    fun createBasketViewState(
        basket: Basket,
        basketItems: List<ProductItem>,
        instantShopAvailable: Boolean,
        isEligibleForQuickAdd: Boolean,
        failedPayments: FailedPayments,
        advertisingBanners: AdvertisingBanners,
    ): BasketViewState.Basket {
        if (basket.items.size != basketItems.size) {
            Timber.d("Basket and basket items are out of sync")
            return BasketViewState.Basket.OutOfSync
        }

        if (basket.items.isEmpty() && basket.isEditMode.not()) {
            basketState = null
            return BasketViewState.Basket.Empty(
                instantShopAvailable,
                failedPayments,
                resources.getString(R.string.basket_empty_button),
            )
        } else {
            val checkoutDetails = getCheckoutDetailsFromBasket.getCheckoutDetails(basket, basket.isCheckedOut)
            val emptyButtonTitle =
                if (basket.isEditMode) R.string.basket_empty_button_editing else R.string.basket_empty_button

            // Carries over the slot found by updateNextAvailableSlot. Until one is found this is a
            // failed Result, not null.
            val nextAvailableSlot =
                (basketState?.basketState as? BasketViewState.Basket.WithItemsOrEditing)?.nextAvailableSlot
                    ?: Result.failure(Exception())

            val items = listOf(ProductItemsPerGroup(null, basketItems))
            val summaryWidgetContent = getSummaryWidgetContentFromBasket.getBasketSummary(
                basket,
                true,
                isEligibleForQuickAdd,
            )
            val basketViewState = BasketViewState.Basket.WithItemsOrEditing(
                checkoutDetails = checkoutDetails,
                highlightedItemIds = basket.highlightedItemIds,
                totallyRemovedItems = basket.totallyRemovedItems,
                initialLoad = isInitialLoad,
                regularsEnabled = isRegularsEnabled(),
                items = items,
                viewType = defaultViewType,
                gridViewEnabled = isGridViewEnabled(),
                instantShopItems = instantShopItems,
                instantShopItemsTimeLeft = basket.instantShopItemsTimeLeft,
                failedPayments = failedPayments,
                changingSlotImprovementsEnabled = isSlotChangeWhileEditEnabled(),
                nextAvailableSlot = nextAvailableSlot,
                emptyButtonTitle = resources.getString(emptyButtonTitle),
                summaryWidgetContent = summaryWidgetContent,
                freeDeliveryBarDetails = basket.deliveryReference,
                headerBanner = buildHorizontalBannerState(advertisingBanners),
                separationBySellerEnabled = isSeparationBySellerEnabled(),
                isSmpHeaderReductionTitleEnabled = isSmpHeaderReductionTitleEnabled(),
                featuredOmnibusEnabled = isFeaturedOmnibusEnabled(),
                popupItem = findPopupItem(currentPopupItem(), basketItems),
                productUIConfigs = productUIConfigs,
            )

            basketState = BasketState(
                basketState = basketViewState,
                newBasket = BasketData(
                    orderId = basket.orderId,
                    isCheckedOut = basket.isCheckedOut,
                    basketAboveThreshold = basket.minimumCheckout.isReached,
                    hasBookedSlot = basket.hasBookedSlot,
                    minimumCheckoutThreshold = basket.minimumCheckout.threshold,
                    remainingAmountToThreshold = basket.minimumCheckout.remaining,
                    shippingGroupType = basket.shippingGroupType,
                ),
            )

            return basketViewState
        }
    }

    // Grid is unavailable while voiceover is on or ENABLE_BASKET_SPLIT is enabled.
    fun isGridViewEnabled() =
        voiceoverIndicator.isVoiceoverDisabled() &&
            isFeatureEnabled.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT).not()

    override fun resetImpressions() {
        productImpressionReporterDelegate.resetImpressions()
    }

    // Only the first checkout group is shown. A cart with no groups is treated as OutOfSync and
    // dropped upstream, like a mismatched basket.
    fun createBasketViewStateFromCart(
        cart: Cart,
        instantShopAvailable: Boolean,
        isEligibleForQuickAdd: Boolean,
        failedPayments: FailedPayments,
        advertisingBanners: AdvertisingBanners,
    ): BasketViewState.Basket {
        val checkoutGroup = cart.checkoutGroups.firstOrNull() ?: return BasketViewState.Basket.OutOfSync

        if (checkoutGroup.products.isEmpty() && !cart.isEditMode) {
            basketState = null
            return BasketViewState.Basket.Empty(
                instantShopAvailable,
                failedPayments,
                resources.getString(R.string.basket_empty_button),
            )
        }
        val checkoutDetails = getCheckoutDetailsFromCart.map(
            checkoutGroup,
            cart.isEditMode,
            checkoutGroup.isCheckedOut,
        )
        val emptyButtonTitle =
            if (cart.isEditMode) R.string.basket_empty_button_editing else R.string.basket_empty_button

        // Same carry-over as the basket path. Removing it would make every cart emission reset the
        // slot until the next lookup finishes.
        val nextAvailableSlot =
            (basketState?.basketState as? BasketViewState.Basket.WithItemsOrEditing)?.nextAvailableSlot
                ?: Result.failure(Exception())

        val summaryWidgetContent = getSummaryWidgetContentFromCart.buildSummary(
            checkoutGroup,
            true,
            isEligibleForQuickAdd,
        )

        // Sorted descending by product reference. The popup index is then resolved against this
        // sorted list, not the original order.
        val sortedProductItems = checkoutGroup.products
            .sortedByDescending { it.retailerProductReference }

        val basketItemsPerGroup = listOf(
            ProductItemsPerGroup(
                group = null,
                items = sortedProductItems,
            ),
        )

        val basketViewState = BasketViewState.Basket.WithItemsOrEditing(
            checkoutDetails = checkoutDetails,
            highlightedItemIds = checkoutGroup.highlightedItemIds,
            totallyRemovedItems = checkoutGroup.totallyRemovedItems,
            initialLoad = isInitialLoad,
            regularsEnabled = isRegularsEnabled(),
            items = basketItemsPerGroup,
            viewType = defaultViewType,
            gridViewEnabled = isGridViewEnabled(),
            instantShopItems = instantShopItems,
            instantShopItemsTimeLeft = cart.instantShopItemsTimeLeft,
            failedPayments = failedPayments,
            changingSlotImprovementsEnabled = isSlotChangeWhileEditEnabled(),
            nextAvailableSlot = nextAvailableSlot,
            emptyButtonTitle = resources.getString(emptyButtonTitle),
            summaryWidgetContent = summaryWidgetContent,
            freeDeliveryBarDetails = cart.deliveryReference,
            headerBanner = buildHorizontalBannerState(advertisingBanners),
            separationBySellerEnabled = isSeparationBySellerEnabled(),
            isSmpHeaderReductionTitleEnabled = isSmpHeaderReductionTitleEnabled(),
            featuredOmnibusEnabled = isFeaturedOmnibusEnabled(),
            popupItem = findPopupItem(currentPopupItem(), sortedProductItems),
            productUIConfigs = productUIConfigs,
        )

        basketState = BasketState(
            basketState = basketViewState,
            newBasket = BasketData(
                orderId = checkoutGroup.orderId,
                isCheckedOut = checkoutGroup.isCheckedOut,
                basketAboveThreshold = checkoutGroup.minimumCheckout.isReached,
                hasBookedSlot = checkoutGroup.hasBookedSlot,
                minimumCheckoutThreshold = checkoutGroup.minimumCheckout.threshold,
                remainingAmountToThreshold = checkoutGroup.minimumCheckout.remaining,
                shippingGroupType = checkoutGroup.shippingGroupType,
            ),
        )

        return basketViewState
    }

    fun showNotification(status: NotificationStatus, message: CharSequence, dismissIfClicked: Boolean = false) {
        notificationsObservable.addNotification(status, message) { if (dismissIfClicked) notificationsObservable.clear() }
    }

    fun buildHorizontalBannerState(advertisingBanners: AdvertisingBanners): HorizontalBannerUIState {
        // The previous banner state is passed in so the mapper can build on it instead of starting
        // fresh on each rebuild.
        val previousBanner = (viewStateLiveData.value as? Resource.Success)?.data?.basketViewState
            ?.let { basketViewState -> basketViewState as? BasketViewState.Basket.WithItemsOrEditing }?.headerBanner
        return horizontalBannerStateMapper.mapToHorizontalUIState(
            previousBanner,
            advertisingBanners,
            BannerLocation.TROLLEY,
        )
    }

    fun formatSlotExpiry(slotExpiry: DateTime): String {
        return resources.getString(
            R.string.basket_slot_extended,
            dateFormatter.toTimePeriodPresentationDate(slotExpiry, DateAndTimePresentationFormatter.UseTimezone.DEVICE),
        )
    }

    fun showErrorNotification() {
        showNotification(
            NotificationStatus.ERROR,
            resources.getString(R.string.basket_error_generic),
        )
    }

    // Reports the basket view once. It waits for the first basket emission, then for the first
    // shown state that isn't OutOfSync. An empty basket is reported with no products.
    fun observeToReportViewBasketEvent() {
        if (!isFeatureEnabled.isEnabled(FeatureFlag.GA4_VIEW_BASKET)) return
        viewModelScope.launch {
            val basket = basketManager.observeBasket().awaitFirst()

            val viewState = viewState.asFlow()
                .mapNotNull { (it as? Resource.Success)?.data }
                .filter { it.basketViewState !is BasketViewState.Basket.OutOfSync }
                .first()

            val products = (viewState.basketViewState as? BasketViewState.Basket.WithItemsOrEditing)?.products
                ?: emptyList()
            reportBasketViewed(products, basket.basketValues.total, basket.orderReference)
        }
    }

    fun subscribeToEventReporters() {
        addDisposable(
            displayedReportHelper.eventPipe({ it }) { event: FailedPaymentsWarningDisplayedEvent ->
                analyticsManager.createEventId(event)
            },
        )
        addDisposable(
            alertClickedReportHelper.eventPipe({ it }) { event: FailedPaymentsWarningAlertClickedEvent ->
                analyticsManager.createEventId(event)
            },
        )
        // Unlike the other two pipes, this one passes a second mapping that always yields null.
        addDisposable(
            viewTypeReportHelper.eventPipe({ it }, { null }) { event: BasketChangeViewTypeEvent ->
                analyticsManager.createEventId(BasketPageEventMapper.map(event))
            },
        )
    }

    fun showEmptyBasketDialog(pageViewId: UUID?) {
        reportEmptyButtonClicked(pageViewId)
        eventLiveData.value = Event(BasketEvent.ShowEmptyBasketDialog)
    }

    fun isFeaturedOmnibusEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.FEATURED_OMNIBUS)

    // Applies only when the view model was created with an empty, non-null instant-shop list. The
    // message is emitted when signalBasketEmptied() completes completionSubject.
    fun checkEmptyBasketOnComplete() {
        val items = instantShopItems
        if (items != null && items.isEmpty()) {
            val disposable = completionSubject.subscribeOn(schedulers.computation())
                .doOnComplete { emitBasketMessage() }
                .subscribe()
            addDisposable(disposable)
        }
    }

    override fun onListUpdate(listUpdateEvent: ListUpdateEvent) {
        updateBasket { it.updateList(listUpdateEvent) }
    }

    open fun fetchBasket(): Job =
        viewModelScope.launch {
            getCart.refreshCart()
        }

    fun onAdBannerClicked(banner: Banner, bannerImageUrl: String?) {
        val eventId = bannerAnalyticsReporter.onBannerClicked(
            pageViewUUID = pageViewId,
            banner = banner,
            bannerImageUrl = bannerImageUrl,
            bannerLocation = BannerLocation.TROLLEY,
        )

        // Without a deeplink only the click is reported and no navigation event is emitted.
        banner.deeplink?.let {
            val uri = uriParser(it)
            eventLiveData.value = Event(BasketEvent.LaunchAdBannerDeepLink(uri, eventId))
        }
    }

    override fun reportProductPreview(product: ProductItem, sequence: Int) {
        productImpressionReporterDelegate.onProductShown(product, sequence)
    }

    fun reportAdBannerViewed(banner: Banner, bannerImageUrl: String?) {
        bannerAnalyticsReporter.reportBannerViewedEvent(
            pageViewUUID = pageViewId,
            banner = banner,
            bannerImageUrl = bannerImageUrl,
            bannerLocation = BannerLocation.TROLLEY,
        )
    }

    open fun reportBasketViewed(products: List<ProductItem>, basketValue: Money, orderId: OrderReference) {
        basketViewModelAnalyticsDelegate.reportBasketViewed(products, basketValue, orderId)
    }

    // The event is sent only when both a current order id and a page view id exist. Otherwise it
    // is dropped silently.
    fun reportEmptyButtonClicked(pageViewId: UUID?) {
        val reference: Reference? = basketManager.currentBasket()?.orderId
        if (reference != null && pageViewId != null) {
            val event = OldPageEvent(
                pageViewId,
                OldPageEvent.Type.EMPTY_BUTTON_CLICKED,
                listOf(OldPageEvent.Attribute(OldPageEvent.Attribute.Type.ORDER_ID, reference.toString())),
            )
            analyticsManager.createEventId(event)
        }
    }

    override fun reportProductClick(productItem: ProductItem, sequence: Int, analyticsProductList: AnalyticsProductList?) {
        productImpressionReporterDelegate.onProductClicked(productItem, sequence, analyticsProductList)
    }

    fun showBulkQuickAdd() {
        quickAddPageViewReporter.onQuickAddPageViewReported()
        eventLiveData.value = Event(BasketEvent.ShowBulkQuickAddBottomSheet(basketItems.map { it.toBulkQuickCartUIModel() }))
    }

    // While the minimum-not-met flag is set, this runs on every setBasketViewState with items, so
    // each rebuild shows the message again.
    fun showBasketInfoNotification(basketViewState: BasketViewState.Basket) {
        if (basketViewState is BasketViewState.Basket.WithItemsOrEditing) {
            val basket = basketState?.newBasket
            if (basket != null && showMinimumNotMet) {
                showNotification(
                    NotificationStatus.INFO,
                    presentationMapper.buildMinimumSpendNotMetMessage(
                        isTaxNotesEnabled = isTaxNotesEnabled(),
                        isSubTotalsEnabled = isSubTotalsEnabled(),
                        basketMinimum = basket.minimumCheckoutThreshold,
                        remainingAmount = basket.remainingAmountToThreshold,
                    ),
                )
            }
        }
    }

    fun onCheckoutClicked(pageViewId: UUID?) {
        // Does nothing while basketState or its BasketData is null.
        basketState?.newBasket?.let { basketData ->
            viewModelScope.launch {
                startCheckoutIfEligible.startCheckout(
                    pageViewId,
                    basketData.orderId,
                    basketData.isCheckedOut,
                    basketData.basketAboveThreshold,
                    basketData.shippingGroupType,
                )
            }
        }
    }

    fun onSlotBooked(newBookedSlotExpiry: DateTime?): Unit? =
        newBookedSlotExpiry?.let {
            showNotification(NotificationStatus.SUCCESS, formatSlotExpiry(it))
        }

    // Recomputed on every read from the flags and the stored preference, so it follows
    // toggleViewType without being stored here.
    val defaultViewType: BasketViewType
        get() = if (isGridViewEnabled().not()) {
            BasketViewType.LIST
        } else if (preferenceStore.getGridViewEnabled()) {
            BasketViewType.GRID
        } else {
            BasketViewType.LIST
        }

    fun showThreeDsError() {
        refreshFailedPayments()
        eventLiveData.value = Event(BasketEvent.ThreeDSError(resources.getString(R.string.basket_error_generic)))
    }

    fun signalBasketEmptied() {
        completionSubject.onComplete()
    }

    // Empty unless the shown value is a Success holding items. That includes while Loading is
    // shown.
    val basketItems: List<ProductItem>
        get() {
            val value = viewStateLiveData.value
            if (value is Resource.Success) {
                val basket = value.data.basketViewState
                if (basket is BasketViewState.Basket.WithItemsOrEditing) {
                    return basket.products
                }
            }
            return emptyList()
        }

    fun onDismissItemPopup() {
        updateBasket {
            it.copy(popupItem = null)
        }
    }

    fun showAddressNotificationIfNeeded() {
        if (openInstantShopRestartedFlowImmediately) {
            showNotification(
                NotificationStatus.SUCCESS,
                resources.getString(R.string.basket_address_updated),
            )
        }
    }

    // Counts active regulars across every checkout group plus unassigned products. For example,
    // groups with 1 and 2 active regulars and 1 unassigned regular give 4.
    override fun onPageViewIdChanged(pageViewId: UUID) {
        super.onPageViewIdChanged(pageViewId)
        this.pageViewId = pageViewId
        displayedReportHelper.didScreenOpen(pageViewId)
        alertClickedReportHelper.didScreenOpen(pageViewId)
        viewTypeReportHelper.didScreenOpen(pageViewId)
        viewModelScope.launch(dispatchers.io) {
            // Only the first cart emission is read, and nothing is reported if the flow ends
            // without one.
            observeCartWithProducts.cartUpdates()
                .firstOrNull()?.let { cart ->
                    var regularsCount = 0
                    cart.checkoutGroups
                        .flatMap {
                            it.products
                        }.plus(cart.unassignedProducts)
                        .forEach { product ->
                            if (product.regular?.isActive == true) {
                                regularsCount++
                            }
                        }
                    regularsAnalytics.regularProductsAddedToTrolley(pageViewId, regularsCount)
                }
        }
    }

    fun currentPopupItem(): BasketPopupItem? {
        val success = viewStateLiveData.value as? Resource.Success ?: return null
        return (success.data.basketViewState as? BasketViewState.Basket.WithItemsOrEditing)?.popupItem
    }

    fun onQuantityInputChanged(delta: Int, product: ProductItem, analyticsData: AnalyticsProductListData) {
        editQuantity(delta, product, AddedByFunction.INPUT_QUANTITY, analyticsData)
    }

    fun onEmptyBasket() {
        viewStateLiveData.value = Resource.Loading
        viewModelScope.launch(context = dispatchers.io) {
            emptyCart.emptyCart(pageViewId)
        }
        sendRemovalEvents()
    }

    // Does nothing unless a Success with items is shown. changingSlotImprovementsEnabled is
    // re-read from the flag on every update.
    fun updateBasket(updateAction: (BasketViewState.Basket.WithItemsOrEditing) -> BasketViewState.Basket.WithItemsOrEditing) {
        val value = viewStateLiveData.value
        if (value is Resource.Success) {
            val basketViewState = value.data.basketViewState
            if (basketViewState is BasketViewState.Basket.WithItemsOrEditing) {
                val updatedBasketViewState = updateAction(basketViewState)
                    .copy(changingSlotImprovementsEnabled = isSlotChangeWhileEditEnabled())

                viewStateLiveData.value = Resource.Success(value.data.copy(basketViewState = updatedBasketViewState))
            }
        }
    }

    fun currentViewType(): BasketViewType? =
        ((viewStateLiveData.value as? Resource.Success)?.data?.basketViewState as? BasketViewState.Basket.WithItemsOrEditing)
            ?.viewType

    fun onFailedPaymentsWarningClicked() {
        // With exactly one failed order, that order is opened directly. With zero or several, the
        // orders screen is opened.
        eventLiveData.value = if (failedPaymentsCount() == 1) {
            Event(BasketEvent.UpdateFailedPaymentEvent(failedPaymentsSubject.value?.failedOrders.orEmpty().first()))
        } else {
            Event(BasketEvent.OrdersEvent)
        }

        alertClickedReportHelper.report(FailedPaymentsWarningAlertClickedEvent(null))
    }

    // Looks up the next slot only when slot-change improvements are on, any time frame is allowed
    // and no slot is booked. The result is written into basketState as well as the live state,
    // because each rebuild copies nextAvailableSlot from basketState. Without that, the next
    // rebuild would drop the slot.
    fun updateNextAvailableSlot(basketViewState: BasketViewState.Basket) {
        if (
            basketViewState is BasketViewState.Basket.WithItemsOrEditing &&
            basketViewState.changingSlotImprovementsEnabled &&
            basketViewState.checkoutDetails.allowedAnyTimeFrame &&
            basketViewState.checkoutDetails.bookedSlot == null
        ) {
            viewModelScope.launch {
                val nextAvailableSlotResponse =
                    getNextAvailableSlot.findNextSlot(null, basketViewState.freeDeliveryBarDetails)
                if (nextAvailableSlotResponse is NextAvailableSlotResponse.NextAvailable) {
                    val nextAvailableSlot = nextAvailableSlotResponse.nextAvailableSlot
                    if (nextAvailableSlot is Resource.Success) {
                        val slot = nextAvailableSlot.data
                        basketState = basketState?.copy(
                            basketState = basketViewState.copy(nextAvailableSlot = Result.success(slot)),
                        )
                        updateBasket { it.copy(nextAvailableSlot = Result.success(slot)) }
                    }
                }
            }
        }
    }

    open fun reportCheckoutOpened(pageViewId: UUID) {
        basketViewModelAnalyticsDelegate.reportCheckoutOpened(pageViewId)
    }

    // Finds the popup item again by product reference in the new list. If it is gone, indexOfFirst
    // gives -1 and getOrNull returns null, so the popup closes. If it moved, the index is updated.
    fun findPopupItem(currentPopupItem: BasketPopupItem?, items: List<ProductItem>): BasketPopupItem? {
        if (currentPopupItem == null) return null

        val index = items.indexOfFirst { it.retailerProductReference == currentPopupItem.data.retailerProductReference }

        val item = items.getOrNull(index) ?: return null
        return BasketPopupItem(item, index)
    }

    open fun onShowProductBottomSheet(pageViewId: UUID?, product: ProductItem, analyticsProductListData: AnalyticsProductListData) {
        basketViewModelAnalyticsDelegate.onShowProductBottomSheet(pageViewId, product, analyticsProductListData)
        eventLiveData.value = Event(BasketEvent.ShowProductBottomSheet(product, analyticsProductListData))
    }

    // The new value is set first because the info notification and the slot lookup's updateBasket
    // read the shown state.
    fun setBasketViewState(basketViewState: BasketViewState.Basket) {
        viewStateLiveData.value = Resource.Success(BasketViewState(basketViewState))
        showBasketInfoNotification(basketViewState)
        updateNextAvailableSlot(basketViewState)
    }

    // Reports the click through the impression delegate, then opens details using the sequence as
    // the index.
    fun onProductClicked(product: ProductItem, sequence: Int, analyticsData: AnalyticsProductListData) {
        onProductClicked(product, sequence, analyticsData.analyticsProductList)
        openProductDetailsEvent(product, analyticsData, sequence)
    }

    // Snapshot of the shown basket, used for quantity edits, checkout and the minimum-spend
    // message.
    data class BasketData(
        val orderId: OrderReference,
        val isCheckedOut: Boolean,
        val basketAboveThreshold: Boolean,
        val hasBookedSlot: Boolean,
        val minimumCheckoutThreshold: TaxationMoney,
        val remainingAmountToThreshold: Money,
        val shippingGroupType: String?,
    )

    // Pairs the last built item state with its BasketData. A null basketState, not a null
    // newBasket, is what marks an empty basket here.
    data class BasketState(
        val basketState: BasketViewState.Basket,
        val newBasket: BasketData?,
    )
}
