/*
 * Builds and serves the basket screen's state. A single Rx combineLatest merges six inputs into
 * one BasketViewState: the cart flow, instant-shop availability, quick-add eligibility,
 * failed-payment blockers, a manual update trigger and advert banners. That state is published as
 * Resource values in viewStateLiveData and mirrored into StateFlows that the UI reads. The init
 * block starts every observer before loadData, which logs in (when the new auth flag is on) and
 * then refreshes failed payments and fetches the cart. Most screen-only changes are applied by
 * copying the shown WithItemsOrEditing state through updateBasket. basketState and shownGroup
 * remember the checkout group the last state was built from, so checkout, analytics and removals
 * act on that group; one-shot navigation leaves through eventFlowState and the login event
 * holders.
 */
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
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketMapper
import com.renmero.mobile.android.lib.slot.domain.BasketSlotUpdater
import com.renmero.mobile.android.lib.slot.domain.SlotLoader
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingEventTracker
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener
import com.renmero.mobile.android.lib.summarywidget.usecase.SummaryBuilder
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.time.ZonedDateTime
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result as Outcome
import com.renmero.mobile.android.feature.basket.logging.BasketLogger
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceAttributes
import com.renmero.mobile.android.feature.basket.ui.AlertType
import com.renmero.mobile.android.feature.basket.ui.BasketAnalyticsKt
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel
import com.renmero.mobile.android.feature.basket.ui.model.EmptyBasketBottomSheetAction
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase as StartCheckoutUseCase
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent
import kotlin.math.abs
import kotlinx.coroutines.flow.map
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
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter
import com.renmero.mobile.android.core.service.analytics.AddRemoveProductActionType
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.basket.analytics.event.BasketChangeViewTypeEvent
import com.renmero.mobile.android.feature.basket.ui.BasketEvent
import com.renmero.mobile.android.feature.basket.ui.BasketPopupItem
import com.renmero.mobile.android.feature.basket.ui.BasketViewState
import com.renmero.mobile.android.feature.basket.ui.BasketViewType
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetAdvertisingBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerUIState
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateCallbacks
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver
import com.renmero.mobile.android.lib.product.ui.ProductImpressionReporter
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserver
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.lib.slot.domain.ExtendSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.model.NextAvailableSlotResponse
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.OldPageEventReporter
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper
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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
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
 * Open base for basket screens with an internal constructor; subclasses reach the protected
 * dependencies directly. The entry flags (showUnknownErrorOnEntry,
 * openInstantShopRestartedFlowImmediately, openBookedSlotRestartedFlowImmediately,
 * bookedSlotExpiryTime) are read only once, during init. The callback interfaces let product
 * updates, UI config changes and advert events reach this view model directly.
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
) : AutoClearViewModel(),
    DynamicProductUpdateCallbacks,
    ProductUIConfigsObserver,
    SelectionCallback<List<ProductItem>>,
    AdvertisementCallbacks {

    // The Rx pipelines' schedulers (the constructor no longer takes them).
    private val schedulers = AppSchedulers()

    // Replaced on every state rebuild by createBasketViewStateFromCart and set to null when the
    // basket is empty. editQuantity and onCheckoutClicked do nothing unless it holds BasketData,
    // so they only act while a basket with items is shown.
    var basketState: BasketState? = null

    // The minimum-not-met message is on when the screen was opened for a checkout group type whose
    // minimum is not met, and enableMinimumNotMetMessage turns it on later.
    private var showMinimumNotMet = openBookedSlotRestartedFlowImmediately != null

    // Set only through onPageViewIdChanged, so it stays null until the first
    // reportBasketPageViewEvent. Removal, selection and banner trackers receive it even while it
    // is still null.
    var pageViewId: UUID? = null
        // Subclasses and the UI can read it, but only onPageViewIdChanged writes it, which keeps
        // stateFlow and the analytics delegates in step with it.
        private set

    // The single source of the shown state; basketItems, updateBasket, currentViewType and the
    // StateFlows below all read it. Writes go through value, which LiveData accepts only on the
    // main thread, so background work reaches it through the ui scheduler or viewModelScope.
    val viewStateLiveData = MutableLiveData<Resource<BasketViewState>>()
    val viewState: LiveData<Resource<BasketViewState>> get() = viewStateLiveData

    // Fed by observeBasketLoadingState. createBasketViewStateFromCart turns pull-to-refresh off
    // while this is true; a null value counts as not loading.
    private val loadingLiveData = MutableLiveData<Boolean>()
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    val eventLiveData = MutableLiveData<Event<BasketEvent>>()
    val events: LiveData<Event<BasketEvent>> get() = eventLiveData

    // Receives Event(Unit) whenever a login attempt under the new auth flag throws.
    // checkUserIsLoggedIn posts it from a background dispatcher, and onUserLoggedIn sets it
    // directly.
    val loginEventLiveData = MutableLiveData<Event<Unit>>()
    val loginEvents: LiveData<Event<Unit>> get() = loginEventLiveData

    // A PublishSubject, so only observers subscribed at the moment emitBasketMessage fires get the
    // text; earlier messages are not replayed.
    private val messageSubject = PublishSubject.create<String>()
    fun getMessageObservable(): Observable<String> = messageSubject

    // Starts with Unit because combineLatest in observeCart emits nothing until every source has
    // emitted once. Each later emitBasketUpdated reruns the state build with the latest values of
    // the other five sources.
    private val basketUpdateSubject = BehaviorSubject.createDefault(Unit)
    // Starts with empty blockers for the same combineLatest reason, so the basket can show before
    // refreshFailedPayments answers. failedPaymentsCount and onFailedPaymentsWarningClicked read
    // its current value.
    private val failedPaymentsSubject = BehaviorSubject.createDefault(BasketBlockers())

    // Completes once, through signalBasketEmptied. It is only subscribed when the screen opened
    // with an empty instant-shop list (see checkEmptyBasketOnComplete).
    private val completionSubject = CompletableSubject.create()


    private var isInitialLoad = true

    // True while the cart is being fetched.
    val loadingFlow = MutableStateFlow(false)

    // Raised when logging in before the basket loads fails.
    val dialogEventFlowState = MutableStateFlow(EventState<Unit>(null))

    // The product cards' actions (quantity changes, favourites, details) on the basket page.
    val productCardState: ProductCardContract =
        productCardDelegateFactory.create(PageId.SMART_BASKET, true, null, null, null, null, null, true, null)

    // The latest content block. It is cached so that setBasketViewState can include it in every
    // rebuilt state, not only in the one present when the block arrived.
    private var contentBlock: ContentBlockUiModel? = null
    // The last badge from observeBadgeState. Every rebuild reads it, so both the Empty and the
    // WithItemsOrEditing states carry the current badge.
    private var selectedProposition: PropositionBadgeState = PropositionBadgeState.HiddenState

    // The checkout group the shown state was built from; checkout and removals act on it.
    private var shownGroup: Cart.CheckoutGroup? = null


    // Holds the current page view id for flow collectors; onPageViewIdChanged sets it together
    // with pageViewId.
    val stateFlow = MutableStateFlow<UUID?>(null)

    // The subclasses read the flags, the analytics tracker and the basket through these.
    val featureFlags: IsFeatureEnabledUseCase get() = isFeatureEnabled

    // Exposes the same delegate instance that the private methods use, so subclass analytics go
    // through the same tracker and its page view id.
    val analyticsLogger: BasketAnalyticsTracker get() = basketViewModelAnalyticsDelegate

    // Mirrors viewStateLiveData for readers of the flow; null until the first state is set.
    val basketStateFlow: StateFlow<Resource<BasketViewState>?> =
        viewStateLiveData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Item state of a shown basket, or null while loading, on error, or when the basket is empty.
    fun mapBasketState(state: Resource<BasketViewState>?): BasketViewState.Basket.WithItemsOrEditing? =
        (state as? Resource.Success)?.data?.basket?.asWithItems()

    fun getBasketUseCase(): Flow<Basket> = observeBasket()

    fun getBasketRepository(): Basket? = getCurrentBasket()

    // Open so that subclasses can decide selective checkout in another way.
    // createBasketViewStateFromCart reads it on each rebuild, so the state always reflects the
    // current answer.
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
        // The product card contract is told to refresh here; nothing else runs on pause.
        productCardState.onRefresh()
    }

    // A user-requested refresh.
    open fun onRefreshRequested() {
        refresh()
    }

    // Cleared by the first refresh() call whatever the flags are, so only the second and later
    // refreshes can fetch the cart.
    private var isFirstRefresh = true

    // Kotlin runs this block in textual order with the property initializers, so screenState,
    // basketDataFlow, checkoutFlow, refreshFlow and contentBlockFlow (declared further down) are
    // not yet set while it runs; anything called synchronously from here must not read them. The
    // observers are started before loadData so that the cart, loading and error streams are
    // already collected when the first fetch lands.
    init {
        checkUserIsLoggedIn()
        observeBasketLoadingState()
        observeBasketState()
        // Passes this view model as the receiver of product updates; it implements
        // onFavoriteUpdate, onRegularUpdate, onListUpdate and observeChanges, which patch the
        // shown items.
        observeProductUpdates.launch(viewModelScope, this)
        observeBasketErrorChanges()
        observeBadgeState()
        observeContentBlock()
        showBookedSlotNotification()
        checkEmptyBasketOnComplete()
        // Puts the screen into Resource.Loading synchronously, before any login or network work
        // starts.
        loadData()
        notifyUnknownErrorIfNeeded()
        showAddressNotificationIfNeeded()
        // Reports the stored view type once at start, before the user can toggle it.
        reportViewTypeChanged(defaultViewType)
        observeToReportViewBasketEvent()
    }

    // Does nothing unless the new auth flag is on. The login runs on the io dispatcher, and the
    // screen only hears about it when the login throws.
    private fun checkUserIsLoggedIn() {
        if (!isFeatureEnabled.isEnabled(FeatureFlag.NEW_AUTH)) return
        viewModelScope.launch(context = dispatchers.io) {
            try {
                login.login()
            } catch (cancellationException: CancellationException) {
                // CancellationException is rethrown so that cancelling viewModelScope does not
                // count as a failed login. On the JVM the coroutine CancellationException is this
                // java.util.concurrent type.
                throw cancellationException
            } catch (throwable: Throwable) {
                // postValue hands the event to the main thread, so it is allowed from this
                // background dispatcher, unlike the value setter used elsewhere.
                withContext(dispatchers.default) {
                    Timber.e(throwable)
                    loginEventLiveData.postValue(Event(Unit))
                }
            }
        }
    }

    // Wraps the suspend load in an Rx Single and delivers the result on the ui scheduler. On
    // success, a warning is tracked when payments have failed; the ids are joined with ", " (for
    // example ids p1 and p2 become "p1, p2"), and the blockers are pushed into
    // failedPaymentsSubject, which makes observeCart rebuild the state. A Failure is only logged,
    // so the previous blockers stay shown.
    private fun refreshFailedPayments() {
        // The loader's result type is cast to this Outcome shape unchecked, so any other value
        // would only surface as a ClassCastException inside the Single.
        @Suppress("UNCHECKED_CAST")
        val disposable = rxSingle(dispatchers.default) { refreshFailedPayments.load() as Outcome<BasketBlockers, Throwable> }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribe({ result ->
                (result as? Outcome.Success)?.value?.let { blockers ->
                    if (blockers.hasFailedPayments) {
                        basketViewModelAnalyticsDelegate.trackFailedPaymentsWarningDisplayed(blockers.failedPaymentIds.joinToString())
                    }
                    // Pushed even when nothing failed, so a cleared set of failed payments also
                    // reaches the shown state.
                    failedPaymentsSubject.onNext(blockers)
                }
                (result as? Outcome.Failure)?.let { Timber.e(it.error) }
            }, Timber::e)
        addDisposable(disposable)
    }

    // combineLatest emits only after all six sources have emitted at least once, and afterwards on
    // any emission, using the latest value of each. getIsQuickAddEnabled and loadAdBanners emit
    // once and complete, and their last value keeps being reused. The combiner returns a lambda
    // rather than a state, so the build runs only after observeOn, on the same scheduler as
    // setBasketViewState; the build reads viewStateLiveData and writes basketState and shownGroup.
    // If any source errors, Rx ends the whole stream, the error is logged and no further states
    // are built.
    private fun observeCart() {
        val disposable = Observables.combineLatest(
            (observeCartWithProducts.execute(false) as Flow<Cart>).asObservable(viewModelScope.coroutineContext),
            @Suppress("UNCHECKED_CAST")
            (instantShopAvailable() as StateFlow<Boolean>).asObservable(viewModelScope.coroutineContext),
            getIsQuickAddEnabled(),
            failedPaymentsSubject,
            basketUpdateSubject,
            loadAdBanners(),
        ) { cart, instantShopAvailable, isEligibleForQuickAdd, failedPayments, _, advertisingBanners ->
            { createBasketViewStateFromCart(cart, instantShopAvailable, isEligibleForQuickAdd, failedPayments, advertisingBanners) }
        }
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .map { build -> build() }
            .filter { it !is BasketViewState.Basket.OutOfSync }
            .subscribe(::setBasketViewState) { Timber.e(it) }
        addDisposable(disposable)
    }

    // Does nothing unless basketState holds BasketData, that is, unless a basket with items was
    // the last state built. Each unit of delta becomes one card callback: +3 makes three
    // onProductAdded calls, -2 makes two onProductCartChanged calls, and 0 makes none.
    private fun editQuantity(
        delta: Int,
        product: ProductItem,
        addedByFunction: AddedByFunction? = null,
        analyticsData: AnalyticsProductListData,
    ) {
        if (basketState?.newBasket != null) {
            repeat(abs(delta)) {
                if (delta > 0) {
                    productCardState.onProductAdded(product, analyticsData.productIndex, analyticsData)
                } else {
                    productCardState.onProductCartChanged(product, analyticsData.productIndex, analyticsData)
                }
            }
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

    // Returns false without checking eligibility when the quick-add flag is off. Any
    // non-cancellation failure of the eligibility check is logged as a warning and also turns into
    // false, so this Observable emits one Boolean and does not error on a failed check. An error
    // would otherwise end observeCart's combined stream.
    fun getIsQuickAddEnabled(): Observable<Boolean> =
        rxSingle(dispatchers.default) {
            if (!isFeatureEnabled.isEnabled(FeatureFlag.QUICK_ADD)) {
                false
            } else {
                val result = try {
                    Result.success(isEligibleForQuickAdd())
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (throwable: Throwable) {
                    Result.failure(throwable)
                }
                if (result.exceptionOrNull() != null) {
                    Timber.w("getIsQuickAddEnabled(): failed")
                }
                result.getOrDefault(false)
            }
        }.toObservable()

    fun decreaseQuantity(product: ProductItem, analyticsData: AnalyticsProductListData) {
        editQuantity(-1, product, analyticsData = analyticsData)
    }

    fun increaseQuantity(product: ProductItem, analyticsData: AnalyticsProductListData) {
        editQuantity(1, product, analyticsData = analyticsData)
    }

    // Restores the state captured before removeInstantShopItems set Loading, so the screen does
    // not stay in Loading after a failed removal. NO_NETWORK is reported only for an
    // OfflineException when a page view id is known.
    fun onRemoveInstantShopError(pageViewId: UUID?, error: Throwable, cachedState: Resource<BasketViewState>?) {
        if (cachedState != null) {
            viewStateLiveData.value = cachedState
        }
        if (error is OfflineException && pageViewId != null) {
            reportUserAction(pageViewId, OldPageEvent.Attribute.UserAction.NO_NETWORK)
        }
    }

    // Counts the ids in the current blockers; it is 0 when there are no failed payments.
    fun failedPaymentsCount(): Int = failedPaymentsSubject.value?.failedPaymentIds.orEmpty().size

    // Clearing the list does not undo checkEmptyBasketOnComplete, which already decided during
    // init whether to subscribe.
    fun onRemoveInstantShopSuccess(pageViewId: UUID?) {
        instantShopItems = null
        if (pageViewId != null) {
            reportUserAction(pageViewId, OldPageEvent.Attribute.UserAction.PRODUCTS_REMOVED)
        }
    }

    override fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent) {
        updateItems(favoriteUpdateEvent::mapItem)
    }

    // The card index comes from indexOf, which compares with equals; it is -1 when the item is not
    // among the shown items. updateBasket ignores the call while no basket with items is shown.
    fun onShowItemPopup(item: ProductItem, analyticsData: AnalyticsProductListData) {
        updateBasket { it.copy(popupItem = basketItemComposeMapper.toItemModel(item, it.allItems.indexOf(item), false)) }
    }

    // Returns early when no basket with items is shown. The page view and change events are sent
    // only when the stored type actually changed. The rebuild is triggered every time, because
    // createBasketViewStateFromCart reads the stored type through defaultViewType. For example,
    // going from LIST to GRID creates a new page view id, reports GRID, and the next built state
    // shows GRID; a refused switch only rebuilds with the same type.
    fun toggleViewType() {
        val currentBasketViewType = currentViewType() ?: return

        val newBasketViewType = resolveViewType(currentBasketViewType)

        if (currentBasketViewType != newBasketViewType) {
            reportBasketPageViewEvent(newBasketViewType)
            reportViewTypeChanged(newBasketViewType)
        }

        emitBasketUpdated()
    }

    // With the new auth flag, block is handed to the login as its onAuthenticated callback, and
    // the catch path does not run it. A failed login raises both the LiveData event and
    // dialogEventFlowState instead. Without the flag, block runs at once on the calling thread.
    fun onUserLoggedIn(block: () -> Unit) {
        if (isFeatureEnabled.isEnabled(FeatureFlag.NEW_AUTH)) {
            viewModelScope.launch {
                try {
                    login.login(onAuthenticated = block)
                } catch (cancellationException: CancellationException) {
                    throw cancellationException
                } catch (throwable: Throwable) {
                    // The value setter is used here because viewModelScope.launch without a
                    // dispatcher runs on the main thread.
                    loginEventLiveData.value = Event(Unit)
                    dialogEventFlowState.value = EventState(Unit)
                }
            }
        } else {
            block()
        }
    }

    fun emitBasketMessage() {
        messageSubject.onNext(resources.getString(R.string.basket_instant_shop_empty))
    }

    // A page view is reported on every call, with the shown view type or, when none is shown, the
    // stored one. The cart is fetched only when the split API flag is on and this is not the first
    // call. For example, the first call only reports a page view, and a second call with the flag
    // on logs in and then fetches.
    fun refresh() {
        reportBasketPageViewEvent(currentViewType() ?: getBasketViewType())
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

    // The removal events are sent before Loading is set, because updateInstantShopRemovalEvents
    // reads basketItems from viewStateLiveData, and Loading would make that list empty. The
    // products to remove come from the cached state, matched by instant-shop id against
    // retailerProductId. The index passed to trackItem is the position within that filtered list.
    // On success the state stays Loading until observeCart builds the next one; a thrown Exception
    // restores the cached state.
    fun removeInstantShopItems(pageViewId: UUID?, instantShopItems: List<InstantShopItem>) {
        val cachedState = viewStateLiveData.value
        updateInstantShopRemovalEvents(instantShopItems)

        viewStateLiveData.value = Resource.Loading
        try {
            mapBasketState(cachedState)?.allItems.orEmpty().filter { item -> instantShopItems.any { it.id == item.retailerProductId } }
                .forEachIndexed { index, item ->
                    removeProductFromBasket.trackItem(pageViewId, item, false, BasketAnalyticsKt.basketAnalyticsEvent(item, index))
                }
            onRemoveInstantShopSuccess(pageViewId)
        } catch (error: Exception) {
            onRemoveInstantShopError(pageViewId, error, cachedState)
        }
    }

    // Any result other than Success (or a value of the wrong type) becomes an empty
    // AdvertisingBanners. combineLatest therefore still receives one value, and the basket shows
    // without adverts.
    fun loadAdBanners(): Observable<AdvertisingBanners> =
        rxSingle(dispatchers.default) {
            getAdverts(AdvertPage.TROLLEY)
        }
            .map { result -> (result as? Outcome.Success<*>)?.value as? AdvertisingBanners ?: AdvertisingBanners() }
            .toObservable()

    // Each regular is removed with its position in the given list as the analytics index, using
    // the current pageViewId even if it is still null. The success notification is shown right
    // after the calls are made and is dismissed when tapped.
    fun removeRegulars(regularItems: List<ProductItem>) {
        regularItems.forEachIndexed { index, item ->
            removeProductFromBasket.trackItem(pageViewId, item, false, BasketAnalyticsKt.basketAnalyticsEvent(item, index))
        }
        showNotification(
            NotificationStatus.SUCCESS,
            resources.getString(R.string.basket_regulars_removed),
            true,
        )
    }

    // Loading is set before login so the screen shows progress at once. If the login fails under
    // the new auth flag, the block is not run here, so neither payments nor the cart are fetched
    // by this call.
    fun loadData() {
        viewStateLiveData.value = Resource.Loading
        onUserLoggedIn {
            refreshFailedPayments()
            fetchBasket()
        }
    }

    fun reportViewTypeChanged(basketViewType: BasketProductUiModel) {
        basketViewModelAnalyticsDelegate.trackBasketChangeViewType(basketViewType)
    }

    // An explicit index wins over the analytics data's own productIndex: onProductClicked passes
    // its sequence, and onProductSelected passes null.
    fun openProductDetailsEvent(
        product: ProductItem,
        analyticsData: AnalyticsProductListData,
        index: Int?,
    ) {
        productCardState.onProductClicked(product, index ?: analyticsData.productIndex, analyticsData, null)
    }

    // Applied only while a basket with items is shown. The next rebuild keeps it, because
    // buildHorizontalBannerState passes the shown banner state to the mapper as its previous
    // state.
    fun onHorizontalBannerStateUpdate(horizontalBannerState: HorizontalBannerState) {
        updateBasket {
            it.copy(
                horizontalBannerState = horizontalBannerState,
            )
        }
    }

    // Every call makes observeCart rebuild the state from the latest cart, flags, blockers and
    // banners without fetching anything.
    fun emitBasketUpdated() = basketUpdateSubject.onNext(Unit)

    // Sends one page tracker call for each shown item, with the REMOVE_EVERYTHING_FROM_BASKET
    // type, the item's list position, its quantity as a Long and the last category path entry
    // (null when the path is empty). It reads basketItems, so it must run before the state is
    // replaced; onEmptyBasket calls it first.
    fun sendRemovalEvents() {
        basketItems.forEachIndexed { index, item ->
            sendRemovalItemEvent.trackPageView(
                PageId.SMART_BASKET,
                null,
                item.retailerProductId,
                item.description,
                item.basketInfo.itemQuantity.toLong(),
                item.price.finalCost,
                item.categoryPath.lastOrNull(),
                item.brand,
                index,
                item.productRatingSummary?.overallRating,
                item.promotions.isNotEmpty(),
                item.isFavorite,
                item.isFeatured,
                item.featuredProductCampaign?.promotedCampaign?.id,
                item.featuredProductCampaign?.promotedCampaign?.name,
                AddToCartType.REMOVE_EVERYTHING_FROM_BASKET,
                null, null, null, null, null,
            )
        }
    }

    // Each call adds a separate subscription to the combined stream; init calls it once.
    fun observeBasketState() {
        observeCart()
    }

    // The base sends only the action's enum name to the click tracker; the page view id is not
    // used here, and subclasses may override it.
    open fun reportUserAction(pageViewId: UUID, userAction: OldPageEvent.Attribute.UserAction) {
        basketViewModelAnalyticsDelegate.trackClick(userAction.name)
    }

    // The loading flag is delivered on the ui scheduler because LiveData's value setter requires
    // the main thread.
    fun observeBasketLoadingState() {
        @Suppress("UNCHECKED_CAST")
        val disposable = (observeBasketLoading() as Flow<Boolean>).asObservable(viewModelScope.coroutineContext)
            .subscribeOn(schedulers.computation())
            .observeOn(schedulers.ui())
            .subscribe(loadingLiveData::setValue) { Timber.e(it) }
        addDisposable(disposable)
    }

    // Matches instant-shop ids against retailerProductId. The index sent is the item's position
    // among all shown items: with shown items A, B, C and instant-shop item C, the event carries
    // index 2.
    fun updateInstantShopRemovalEvents(instantShopItems: List<InstantShopItem>) {
        basketItems.forEachIndexed { index, item ->
            if (instantShopItems.any { it.id == item.retailerProductId }) {
                sendRemovalItemEvent.trackPageView(
                    PageId.SMART_BASKET,
                    null,
                    item.retailerProductId,
                    item.description,
                    item.basketInfo.itemQuantity.toLong(),
                    item.price.finalCost,
                    item.categoryPath.lastOrNull(),
                    item.brand,
                    index,
                    item.productRatingSummary?.overallRating,
                    item.promotions.isNotEmpty(),
                    item.isFavorite,
                    item.isFeatured,
                    item.featuredProductCampaign?.promotedCampaign?.id,
                    item.featuredProductCampaign?.promotedCampaign?.name,
                    AddToCartType.REMOVE_PRODUCT_FROM_BASKET,
                    null, null, null, null, null,
                )
            }
        }
    }

    override fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent) {
        updateItems(regularUpdateEvent::mapItem)
    }

    // Any failure of loadSlots is caught and dropped, so no notification appears on error.
    fun extendBookedSlot() {
        viewModelScope.launch {
            runCatching { extendSlot.loadSlots() }
        }
    }

    // When grid view isn't available, the switch is refused: the type stays and the view-mode-disabled
    // dialog shows. Otherwise GRID and LIST swap. The preference is written only when the type changes.
    fun resolveViewType(currentBasketViewType: BasketProductUiModel): BasketProductUiModel {
        if (changeBasketViewType.mapToResult(currentBasketViewType) is Outcome.Failure<*>) eventFlowState.value = EventState(BasketEvent.ShowViewModeDisabledDialog)
        // The type is read after the change, so a refused switch returns the same type and
        // toggleViewType then reports no change.
        return getBasketViewType()
    }

    // Each call creates a new page view id for the smart basket page and spreads it through
    // onPageViewIdChanged.
    fun reportBasketPageViewEvent(basketViewType: BasketProductUiModel) {
        onPageViewIdChanged(pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.SMART_BASKET)))
    }

    fun isSlotChangeWhileEditEnabled() =
        isFeatureEnabled.isEnabled(FeatureFlag.SLOT_CHANGE_WHILE_EDIT_ORDER)

    fun isSeparationBySellerEnabled() =
        isFeatureEnabled.isEnabled(FeatureFlag.SEPARATION_BY_SELLER)

    fun clearNotifications() {
        notificationsObservable.clear()
    }

    // From now on every state built with items and BasketData also shows the minimum-spend
    // notification.
    fun enableMinimumNotMetMessage() {
        showMinimumNotMet = true
    }

    // Only the first checkout group is shown. A cart with no groups (the cart's groups hold only
    // products) is an empty basket.
    fun createBasketViewStateFromCart(
        cart: Cart,
        instantShopAvailable: Boolean,
        isEligibleForQuickAdd: Boolean,
        failedPayments: BasketBlockers,
        advertisingBanners: AdvertisingBanners,
    ): BasketViewState.Basket {
        val checkoutGroup = cart.checkoutGroups.firstOrNull()
        // Recorded even when the basket turns out empty, so checkout and analytics always refer to
        // the group of the latest build, or to null.
        shownGroup = checkoutGroup

        // An order edit with no products still builds the WithItemsOrEditing state; only an
        // ordinary cart with an empty first group counts as empty.
        if (checkoutGroup == null || (checkoutGroup.products.isEmpty() && !cart.isOrderEdit)) {
            // Clearing basketState makes editQuantity and onCheckoutClicked inactive until a
            // non-empty basket is built.
            basketState = null
            // The third argument is true unless loadingLiveData is true; a null value counts as
            // not loading, as it does for isPullToRefreshEnabled below.
            return BasketViewState.Basket.Empty(
                instantShopAvailable,
                failedPayments,
                loadingLiveData.value != true,
                selectedProposition,
            )
        }
        val checkoutDetails = getCheckoutDetailsFromCart.map(
            checkoutGroup,
            cart.isOrderEdit,
            checkoutGroup.isCheckedOut,
        )
        // The earlier shown state supplies the fields a rebuild must not reset: whether the
        // summary was expanded and the empty-basket sheet's state.
        val previous = mapBasketState(viewStateLiveData.value)
        // A null fulfillment means no slot is booked. It then hides the book-slot button and the
        // edit-order options card, and sets hasBookedSlot to false.
        val fulfillment = checkoutGroup.checkout.fulfillment

        // The cart brings its next available slot; without one this is a failed Result, not null.
        val nextAvailableSlot = checkoutGroup.nextAvailableSlot?.let { Result.success(it) } ?: Result.failure(Exception())

        val summaryWidgetContent = getSummaryWidgetContentFromCart.buildSummary(
            checkoutGroup,
            true,
            isEligibleForQuickAdd,
        )

        // popupItem is resolved again against the new products, so an open popup follows its
        // product or closes when the product is gone. trashButtonEnabled is false for an order
        // edit with no products.
        val basketViewState = BasketViewState.Basket.WithItemsOrEditing(
            checkoutDetails = checkoutDetails,
            summaryDetails = checkoutGroup.summary,
            paymentSplit = checkoutGroup.paymentSplit,
            summaryDetailsExpanded = previous?.summaryDetailsExpanded ?: false,
            isRegularFeatureEnabled = isRegularsEnabled(),
            itemsPerGroup = checkoutGroup.itemsPerGroup,
            itemViewType = defaultViewType,
            taxesNotIncludedMessage = cart.taxesNotIncludedMessage,
            failedPayments = failedPayments,
            nextAvailableSlot = nextAvailableSlot,
            summaryWidgetContent = summaryWidgetContent,
            deliveryDestinationId = cart.deliveryDestinationId,
            horizontalBannerState = buildHorizontalBannerState(advertisingBanners),
            popupItem = findPopupItem(currentPopupItem(), checkoutGroup.products),
            smallOrderChargeBottomSheetState = checkoutGroup.smallOrderCharge?.let(smallOrderChargeBottomSheetStateMapper::map),
            itemsPerGroupCompose = basketItemComposeMapper.mapSections(checkoutGroup.itemsPerGroup, false),
            shouldShowPharmacyBadge = pharmacyBadgeResourceMapper.isEligible(),
            shouldShowBookSlotButton = fulfillment != null &&
                shouldShowBookSlotButton.isBelowMinimumBookSlot(checkoutGroup.checkout.restricted, fulfillment, checkoutGroup.isCheckedOut),
            editOrderOptionsCardData = if (cart.isOrderEdit && fulfillment != null) {
                // The options card appears only for an order edit with a fulfillment and known
                // edit changes; otherwise the field is null.
                checkoutGroup.orderEditChangesBy?.let { basketItemsOptionsCardDataMapper.map(it, fulfillment) }
            } else {
                null
            },
            selectiveCheckoutEnabled = isSelectiveCheckoutEnabled(),
            trashButtonEnabled = checkoutGroup.products.isNotEmpty(),
            itemsSelectionState = basketItemsSelectionStateMapper.map(checkoutGroup.products),
            emptyBasketBottomSheetState = previous?.emptyBasketBottomSheetState,
            summaryButtonText = belowMinimumSpendMessageFormatter.buildBasketSummaryText(
                isTaxNotesEnabled(),
                isSubTotalsEnabled(),
                checkoutGroup.checkout.minimumCheckoutThreshold,
                checkoutGroup.checkout.remainingAmountToThreshold.money,
            ),
            selectedProposition = selectedProposition,
            isPullToRefreshEnabled = loadingLiveData.value != true,
            freeDeliveryProgressBarState = freeDeliveryProgressDelegate.createBar(checkoutGroup),
        )

        // basketAboveThreshold is the inverse of the checkout's restricted flag. This snapshot is
        // what editQuantity, onCheckoutClicked and showBasketInfoNotification read.
        basketState = BasketState(
            basketState = basketViewState,
            newBasket = BasketData(
                orderId = checkoutGroup.orderId,
                isCheckedOut = checkoutGroup.isCheckedOut,
                basketAboveThreshold = !checkoutGroup.checkout.restricted,
                hasBookedSlot = fulfillment != null,
                minimumCheckoutThreshold = checkoutGroup.checkout.minimumCheckoutThreshold,
                remainingAmountToThreshold = checkoutGroup.checkout.remainingAmountToThreshold.money,
                shippingGroupType = checkoutGroup.shippingGroupType,
            ),
        )

        return basketViewState
    }

    // The click callback clears every shown notification, not just this one, and only when
    // dismissIfClicked is true.
    fun showNotification(status: NotificationStatus, message: CharSequence, dismissIfClicked: Boolean = false) {
        notificationsObservable.addNotification(status, message) { if (dismissIfClicked) notificationsObservable.clear() }
    }

    fun buildHorizontalBannerState(advertisingBanners: AdvertisingBanners): HorizontalBannerState? {
        // The previous banner state is passed in so the mapper can build on it instead of starting
        // fresh on each rebuild. Only product adverts are shown in the header banner.
        val previousBanner = mapBasketState(viewStateLiveData.value)?.horizontalBannerState
        return horizontalBannerStateMapper.buildHorizontalBanner(
            previousBanner,
            advertisingBanners.banners.filterIsInstance<ProductsAdBanner>(),
            advertisingBanners.randomizeInitialHorizontalAdvert,
            AdPlacement.BELOW_GRID,
        )
    }

    fun showErrorNotification() {
        showNotification(
            NotificationStatus.ERROR,
            resources.getString(R.string.basket_error_generic),
        )
    }

    // Runs only under the GA4 view-basket flag and reports at most once per view model. It
    // suspends until the basket flow yields a first basket, then until the first Success state
    // that is not OutOfSync. An empty basket is reported with an empty product list.
    fun observeToReportViewBasketEvent() {
        if (!isFeatureEnabled.isEnabled(FeatureFlag.GA4_VIEW_BASKET)) return
        viewModelScope.launch {
            val basket = observeBasket().first()

            val viewState = viewState.asFlow()
                .mapNotNull { (it as? Resource.Success)?.data }
                .filter { it.basket !is BasketViewState.Basket.OutOfSync }
                .first()

            val products = (viewState.basket as? BasketViewState.Basket.WithItemsOrEditing)?.allItems
                ?: emptyList()
            reportBasketViewed(products, basket.totals.itemPriceAfterPromos, basket.orderId)
        }
    }

    // The empty-button click is reported before the dialog event is raised.
    fun showEmptyBasketDialog(pageViewId: UUID?) {
        reportEmptyButtonClicked(pageViewId)
        eventFlowState.value = EventState(BasketEvent.ShowEmptyBasketDialog)
    }

    fun isFeaturedOmnibusEnabled() = isFeatureEnabled.isEnabled(FeatureFlag.FEATURED_OMNIBUS)

    // Subscribes only when the screen opened with an empty, non-null instant-shop list. The
    // message then goes out when signalBasketEmptied completes the subject, on the computation
    // scheduler.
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
        updateItems(listUpdateEvent::mapItem)
    }

    // loadingFlow is true while the checkout call runs. A Failure is logged and sent to the
    // performance tracker, with no notification for the user. A success result is not read here:
    // the shown state changes only through observeCart's sources. The returned Job lets callers
    // wait for or cancel the fetch.
    open fun fetchBasket(setLoadingState: Boolean = false, regionChangeFromUser: Boolean = false): Job =
        viewModelScope.launch {
            loadingFlow.value = true
            val result = getCart.checkout(regionChangeFromUser)
            if (result is Outcome.Failure<*>) {
                // The failure's error is cast to Throwable so that the logger and the tracker can
                // receive it.
                val error = result.error as Throwable
                BasketLogger.logError(Timber.Forest, "cart refresh failure", error, false)
                renderPerformanceTracker.reportError(BasketPerformanceAttributes.traceName(performanceTracingScreen), "Basket fetch failed", error)
            }
            loadingFlow.value = false
        }

    // The shipping group type comes from the group of the latest build and is null while the
    // basket is empty.
    open fun reportBasketViewed(products: List<ProductItem>, basketValue: Money, orderId: String) {
        basketViewModelAnalyticsDelegate.trackViewBasket(products, basketValue, orderId, shownGroup?.shippingGroupType)
    }

    // Tracked only when both the shown group's order id and a page view id exist; the page view id
    // gates the call but is not sent.
    fun reportEmptyButtonClicked(pageViewId: UUID?) {
        val reference: String? = shownGroup?.orderId
        if (reference != null && pageViewId != null) {
            basketViewModelAnalyticsDelegate.trackEmptyBasket(reference)
        }
    }

    // The quick-add page view is reported before the sheet event. The sheet gets the shown items
    // mapped to bulk details, or an empty list when no basket with items is shown.
    fun showBulkQuickAdd() {
        quickAddPageViewReporter.onQuickAddPageViewReported()
        eventFlowState.value = EventState(BasketEvent.ShowBulkQuickAddBottomSheet(basketItems.map(BulkQuickAddBasketMapper::toBulkProductDetail)))
    }

    // Runs on every setBasketViewState, so while the message is on, each rebuilt state with items
    // shows the notification again. The text comes from the same formatter and threshold figures
    // as the summary button.
    fun showBasketInfoNotification(basketViewState: BasketViewState.Basket) {
        if (basketViewState is BasketViewState.Basket.WithItemsOrEditing) {
            val basket = basketState?.newBasket
            if (basket != null && showMinimumNotMet) {
                showNotification(
                    NotificationStatus.INFO,
                    belowMinimumSpendMessageFormatter.buildBasketSummaryText(
                        isTaxNotesEnabled(),
                        isSubTotalsEnabled(),
                        basket.minimumCheckoutThreshold,
                        basket.remainingAmountToThreshold,
                    ),
                )
            }
        }
    }

    fun onCheckoutClicked(pageViewId: UUID?) {
        // Does nothing while basketState or its BasketData is null. The checkout check answers
        // with the checkout walk, slot booking, or why checkout cannot start.
        basketState?.newBasket?.let { basketData ->
            viewModelScope.launch {
                // The restrictions come from the shown group and may be null.
                val result = startCheckoutIfEligible.execute(
                    basketData.shippingGroupType,
                    basketData.isCheckedOut,
                    shownGroup?.checkout?.checkoutRestrictions,
                )
                val event = when (result) {
                    is Outcome.Success -> when (result.value) {
                        StartCheckoutUseCase.CheckoutOutcome.CheckoutNavigation.ShowCheckoutWalk -> {
                            // The performance trace starts only on the checkout-walk path.
                            firebasePerformanceMeter.startTrace("goToCheckoutFromBasketPerformance")
                            BasketEvent.CheckoutWalkEvent(PageViewEvent.Source.BASKET, pageViewId)
                        }
                        // BookSlotEvent is raised with true here and with false from the book-slot
                        // button and goToSlotBooking, so the screen can tell the two apart.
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
                            // Every other failure shows the generic error and raises no event; any
                            // other success value also results in no event.
                            showErrorNotification()
                            null
                        }
                    }
                }
                event?.let { eventFlowState.value = EventState(it) }
            }
        }
    }

    // A getter, so each read asks for the stored type again and no value is cached in this view
    // model.
    val defaultViewType: BasketProductUiModel
        get() = getBasketViewType()

    // The failed payments are loaded again so the warning reflects the latest state, and the
    // generic error is shown.
    fun showThreeDsError() {
        refreshFailedPayments()
        showErrorNotification()
    }

    fun signalBasketEmptied() {
        // A CompletableSubject completes only once, so later calls have no effect.
        completionSubject.onComplete()
    }

    // Empty while loading, on error, for an empty basket, or before any state is set.
    val basketItems: List<ProductItem>
        get() {
            val value = viewStateLiveData.value
            if (value is Resource.Success) {
                val basket = value.data.basket
                if (basket is BasketViewState.Basket.WithItemsOrEditing) {
                    return basket.allItems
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

    // Open for subclasses. The new id is spread to the analytics delegate and the content block,
    // and the regulars count is reported for it from a fresh cart flow on the io dispatcher.
    open fun onPageViewIdChanged(pageViewId: UUID) {
        this.pageViewId = pageViewId
        stateFlow.value = pageViewId
        basketViewModelAnalyticsDelegate.setUuid(pageViewId)
        contentBlockViewModelDelegate.setPageViewId(pageViewId)
        viewModelScope.launch(dispatchers.io) {
            // Only the first cart emission is read, and nothing is reported if the flow ends
            // without one. The counter counts the cart's active regulars and reports them.
            (observeCartWithProducts.execute(false) as Flow<Cart>)
                .firstOrNull()?.let { cart ->
                    reportRegularsInTrolley.updatePromotionCount(cart, pageViewId)
                }
        }
    }

    // Null unless a basket with items is shown and its popup is open.
    fun currentPopupItem(): ProductCardComposeModel? = mapBasketState(viewStateLiveData.value)?.popupItem

    // delta is the change in quantity: an input going from 2 to 5 gives 3, which becomes three add
    // callbacks through editQuantity.
    fun onQuantityInputChanged(delta: Int, product: ProductItem, analyticsData: AnalyticsProductListData) {
        editQuantity(delta, product, AddedByFunction.INPUT_QUANTITY, analyticsData)
    }

    // The removal events are read from the shown items before Loading hides them. The sync runs on
    // the io dispatcher, and the next state arrives through observeCart.
    fun onEmptyBasket() {
        sendRemovalEvents()
        viewStateLiveData.value = Resource.Loading
        viewModelScope.launch(context = dispatchers.io) {
            emptyCart.sync(false)
        }
    }

    // Does nothing unless the shown state is Success with items. The copy keeps the content block.
    // The change is screen-only, and the next rebuild from the cart replaces it, except for the
    // fields createBasketViewStateFromCart carries over (summary expansion, empty-basket sheet,
    // popup, banner).
    fun updateBasket(updateAction: (BasketViewState.Basket.WithItemsOrEditing) -> BasketViewState.Basket.WithItemsOrEditing) {
        val value = viewStateLiveData.value
        if (value is Resource.Success) {
            val basketViewState = value.data.basket
            if (basketViewState is BasketViewState.Basket.WithItemsOrEditing) {
                val updatedBasketViewState = updateAction(basketViewState)

                viewStateLiveData.value = Resource.Success(value.data.copy(basket = updatedBasketViewState))
            }
        }
    }

    // Null unless a basket with items is shown. toggleViewType relies on that null to do nothing.
    fun currentViewType(): BasketProductUiModel? =
        ((viewStateLiveData.value as? Resource.Success)?.data?.basket as? BasketViewState.Basket.WithItemsOrEditing)
            ?.itemViewType

    fun onFailedPaymentsWarningClicked() {
        // Exactly one failed payment opens that payment; zero or two or more open the orders list.
        // Ids [x] give UpdateFailedPaymentEvent(x), while [] or [x, y] give OrdersEvent. first()
        // cannot fail, because the count was just checked to be 1.
        eventFlowState.value = if (failedPaymentsCount() == 1) {
            EventState(BasketEvent.UpdateFailedPaymentEvent(failedPaymentsSubject.value?.failedPaymentIds.orEmpty().first()))
        } else {
            EventState(BasketEvent.OrdersEvent)
        }

        basketViewModelAnalyticsDelegate.enableFailedPaymentsWarningAlertClicked()
    }

    // Matches by retailerProductId. If the product is gone, indexOfFirst gives -1, getOrNull gives
    // null and the popup closes. Otherwise the card is rebuilt with the product's index in the new
    // list.
    fun findPopupItem(currentPopupItem: ProductCardComposeModel?, items: List<ProductItem>): ProductCardComposeModel? {
        if (currentPopupItem == null) return null

        val index = items.indexOfFirst { it.retailerProductId == currentPopupItem.productImpression.retailerProductId }

        val item = items.getOrNull(index) ?: return null
        return basketItemComposeMapper.toItemModel(item, index, false)
    }

    // Wraps the basket with the cached content block, then lets the minimum-spend notification
    // decide whether to show.
    fun setBasketViewState(basketViewState: BasketViewState.Basket) {
        viewStateLiveData.value = Resource.Success(BasketViewState(basketViewState, contentBlock))
        showBasketInfoNotification(basketViewState)
    }

    fun onProductClicked(product: ProductItem, sequence: Int, analyticsData: AnalyticsProductListData) {
        openProductDetailsEvent(product, analyticsData, sequence)
    }


    // Product changes made elsewhere (favourites, lists, regulars) are applied to the shown items.
    override fun observeChanges(update: (List<ProductItem>) -> List<ProductItem>) {
        // Group names are kept, and update receives each group's item list on its own, not the
        // whole basket.
        updateBasket { state -> state.copy(itemsPerGroup = state.itemsPerGroup.map { ProductItemsPerGroup(it.groupName, update(it.items)) }) }
    }

    // Applies update to every item of every group; it is used by the favourite, regular and list
    // update callbacks.
    private fun updateItems(update: (ProductItem) -> ProductItem) {
        updateBasket { state ->
            state.copy(itemsPerGroup = state.itemsPerGroup.map { ProductItemsPerGroup(it.groupName, it.items.map(update)) })
        }
    }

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

    // The summary widget (totals) drawn under the items; null while no basket with items is shown.
    val checkoutFlow: Flow<SummaryWidgetContent?> = basketStateFlow.map { mapBasketState(it)?.summaryWidgetContent }

    // The free-delivery bar was shown: its state is reported for the shown group.
    open fun onFreeDeliveryProgressBarImpression() {
        // Nothing is pushed without a shown bar state or an order id for the shown group.
        val state = mapBasketState(basketStateFlow.value)?.freeDeliveryProgressBarState ?: return
        shownGroup?.orderId?.let { freeDeliveryProgressDelegate.pushBar(it, state) }
    }

    // The book-slot button was shown: whether it is enabled is recorded.
    open fun onActionButtonImpression(isBookSlot: Boolean) {
        // Only the book-slot button is tracked. The value passed is null when no basket with items
        // is shown.
        if (isBookSlot) analyticsLogger.trackCheckoutBookSlot(mapBasketState(basketStateFlow.value)?.shouldShowBookSlotButton)
    }

    private fun observeBasketErrorChanges() {
        // Every emission shows the generic error; the error itself is not inspected.
        observeBasketErrors().onEach { showErrorNotification() }.launchIn(viewModelScope)
    }

    // The badge is stored before the shown state is patched, so later rebuilds, including Empty
    // ones, keep carrying it.
    private fun observeBadgeState() {
        observeBadgeStateUseCase.observeBasketState()
            .onEach { badge ->
                selectedProposition = badge
                updateBasket { it.copy(selectedProposition = badge) }
            }
            .launchIn(viewModelScope)
    }

    // The block is cached for later rebuilds and patched into the current Success state. While
    // Loading or Error is shown, only the cache changes.
    private fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.observeContentBlock(viewModelScope) { block ->
                contentBlock = block
                (viewStateLiveData.value as? Resource.Success)?.let {
                    viewStateLiveData.value = Resource.Success(it.data.copy(contentBlockUiModel = block))
                }
            }
        }
    }

    // A refresh the screen asks for keeps a pending screen event (edit order's entry status, raised as it opens).
    fun refreshBasket(isRefresh: Boolean): Job = fetchBasket(setLoadingState = isRefresh)

    // Marks the event held in state as consumed, so the screen does not act on it again.
    fun replaceDialogState(state: MutableStateFlow<out EventState<*>>) {
        // Only the consumed flag of the held event changes. The StateFlow value is not replaced,
        // so collectors are not notified.
        state.value.consumed = true
    }

    // A booked slot's expiry time (from the slot booking that opened the screen) is announced once.
    fun showBookedSlotNotification() {
        // Does nothing unless the screen was opened with a booked slot's expiry time; the
        // notification handler is passed so the delegate can add its notification there.
        val time = bookedSlotExpiryTime ?: return
        bookedSlotNotificationsDelegate.onSlotSelected(bookedSlotMinimumOrder, time, minimumSpendThresholdChanged, notificationsObservable)
    }

    // Removes the selected items (the empty-basket sheet's remove-selected).
    fun processRemoval() {
        // Does nothing while no basket with items is shown. The analytics index is the position
        // among the selected items, and the empty-basket sheet is closed afterwards.
        val selected = mapBasketState(basketStateFlow.value)?.allItems?.filter { it.isSelected } ?: return
        selected.forEachIndexed { index, item ->
            removeProductFromBasket.trackItem(pageViewId, item, false, BasketAnalyticsKt.basketAnalyticsEvent(item, index))
        }
        updateBasket { it.copy(emptyBasketBottomSheetState = null) }
    }

    fun onEmptyBasketBottomSheetAction(action: EmptyBasketBottomSheetAction) {
        // RemoveAll empties the whole basket, RemoveSelected removes only the selected items, and
        // Cancel closes the sheet.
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
        // The flow keeps no replay, and it buffers one value only while a collector is attached; a
        // URL emitted with no collector is dropped.
        refreshFlow.tryEmit(url)
    }

    // A summary line's icon: the small order charge explains itself in its sheet.
    fun onSummaryLineIconClicked(line: SummaryLineUI) {
        // Icons of other summary lines do nothing.
        if (line.subtype == SummaryItem.ChargeKind.SmallOrderCharge) onSmallOrderChargeInfoClicked()
    }

    fun onSmallOrderChargeInfoClicked() {
        // Does nothing while the shown basket has no small order charge sheet; the info click is
        // tracked before the sheet event.
        val sheet = mapBasketState(basketStateFlow.value)?.smallOrderChargeBottomSheetState ?: return
        analyticsLogger.trackSmallOrderChargeInfo(shownGroup?.shippingGroupType.orEmpty(), shownGroup?.orderId.orEmpty())
        eventFlowState.value = EventState(BasketEvent.ShowSmallOrderChargeBottomSheet(sheet))
    }

    // The age-verification alert was confirmed: the customer is marked as age-verified.
    fun onAlertConfirmed(alert: AlertType) {
        // The verification runs in viewModelScope, and this call does not wait for it.
        viewModelScope.launch {
            markAlcoholAgeVerified.execute()
        }
    }

    // URLs the screen opens in the browser (savings and summary line information).
    val refreshFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    // The content block was tapped: the screen opens it.
    val contentBlockFlow = MutableStateFlow(Event(Unit).also { it.getContentIfNotHandled() })

    // Each click stores a fresh, unhandled Event. The initial value is marked handled when it is
    // created, so the screen does not act on it when it starts collecting.
    fun onContentBlockClicked() {
        contentBlockFlow.value = Event(Unit)
    }

    // The grid layout is not offered while accessibility services run: the layout is read again.
    fun onAccessibilityChanged() {
        // Only the view type of the shown state changes; nothing is reported and nothing is
        // rebuilt.
        updateBasket { it.copy(itemViewType = getBasketViewType()) }
    }

    // The expired-products dialog's button: the products no longer available leave the basket.
    fun removeBasketItems(remove: Boolean) {
        // Passes the shown items whose ids are not among the shown group's available products.
        // With shown A, B, C and available A, B and C are passed. Without a group every shown item
        // is passed; nothing happens while no basket with items is shown.
        val shown = mapBasketState(basketStateFlow.value) ?: return
        val available = shownGroup?.availableProducts.orEmpty().map { it.retailerProductId }.toSet()
        editBasketItemsSelectionsUseCase.setItems(pageViewId, shown.allItems.filter { it.retailerProductId !in available }, remove)
    }

    // A failed payment was paid again: the basket and failed payments are loaded again.
    fun initBasketFlow() {
        // Unlike loadData, this neither sets Loading nor waits for login.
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
        // The index is -1 when the product is not among the shown items.
        updateBasket { state ->
            val index = state.allItems.indexOfFirst { it.retailerProductId == item.retailerProductId }
            state.copy(popupItem = basketItemComposeMapper.toItemModel(item, index, false))
        }
    }

    fun isTrashButtonEnabled(): Boolean = mapBasketState(basketStateFlow.value)?.trashButtonEnabled ?: false

    fun isUnitEquivalentPriceEnabled(): Boolean = isFeatureEnabled.isEnabled(FeatureFlag.UNIT_EQUIVALENT_PRICE)

    // A card's selection checkbox (selective checkout).
    fun onSelectionChanged(checked: Boolean, product: ProductItem, index: Int) {
        // The checked flag and the card's index go to the use case together with the current page
        // view id.
        editBasketItemSelectionUseCase.setQuantity(pageViewId, product, checked, index)
    }

    // Selects every item, or none when all are selected already.
    fun toggleSelectAll() {
        val items = mapBasketState(basketStateFlow.value)?.allItems ?: return
        // Selects all when any item is unselected, and deselects all when every item is selected.
        // For example, [selected, unselected] passes true; an empty list passes false.
        editBasketItemsSelectionsUseCase.setItems(pageViewId, items, items.any { !it.isSelected })
    }

    // A card's remove button: the product leaves the basket and its removal is reported.
    fun sendRemoveAnalytics(product: ProductItem, data: AnalyticsProductListData) {
        // The caller's analytics data is used as is, with the current page view id.
        removeProductFromBasket.trackItem(pageViewId, product, false, data)
    }

    // A horizontal banner's state as the banner reports it.
    override fun bindHorizontalBanner(horizontalBannerState: HorizontalBannerState) {
        // Only applied while a basket with items is shown, like onHorizontalBannerStateUpdate.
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
        // The placement is always below the grid, and the caller's source fills both source
        // arguments.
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
        // The id returned by the click report is passed to the screen inside the BannerAction,
        // together with the banner's action.
        val sourceEventId = bannerAnalyticsReporter.reportBannerClick(
            pageViewId, advertisement, screenName, sectionName, AdPlacement.BELOW_GRID, trackId, position, null,
        )
        eventFlowState.value = EventState(BasketEvent.ShowBannerActionResult(BannerAction(sourceEventId, action, advertisement.analyticsName)))
    }

    // Checkout facts of the shown group, taken at each rebuild, so that quantity edits, checkout
    // and the minimum-spend notification do not need to read the cart again.
    data class BasketData(
        val orderId: String,
        val isCheckedOut: Boolean,
        val basketAboveThreshold: Boolean,
        val hasBookedSlot: Boolean,
        val minimumCheckoutThreshold: TaxationMoney,
        val remainingAmountToThreshold: Money,
        val shippingGroupType: String?,
    )

    // Pairs the last built view state with its checkout facts; newBasket null makes the actions
    // that need those facts do nothing.
    data class BasketState(
        val basketState: BasketViewState.Basket,
        val newBasket: BasketData?,
    )
}
