/*
 * Drives a slot-booking screen that lists delivery slots grouped by carrier, keeping one
 * CarrierBookSlotViewState that every step replaces through updateState or setState. Construction
 * records entry metrics, rebuilds the header and starts a load: loadSlots hands off to
 * loadNextSlots, whose throttled coroutine gets a CheckoutBootstrapResult from resolveBootstrap,
 * may reload the content block, and passes Successful results to renderBootstrap to build the
 * selector and layout. Address and delivery-type changes go through handleAddressUpdate, which
 * waits, throttles, resolves an address, updates the layout, and then either reloads slots or
 * waits on the propositions flag. The view-model-level deliveryType, the loadJob and addressJob
 * handles, the activeJobs set and the per-address maps are shared mutable state across these
 * paths. pageViewEvents turns the current view state into an analytics PageId.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PropertiesEvent
import com.renmero.mobile.android.core.analytics.predicateStateFlow
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.feature.addresslist.AddressSelectData
import com.renmero.mobile.android.feature.addresslist.AddressSelectionManager
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.domain.usecase.CarrierMode
import com.renmero.mobile.android.feature.carriers.domain.usecase.SlotLookupUseCase
import com.renmero.mobile.android.feature.carriers.domain.usecase.SlotSectionMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.LayoutBuilder
import com.renmero.mobile.android.feature.carriers.ui.layouts.LayoutState
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.AddressSelectionLayout
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotImpressionLogger
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ThrottledAction
import com.renmero.mobile.android.feature.carriers.ui.mapper.BookSlotMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.SlotResourceMapper
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarriersSelectorMapper
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector
import com.renmero.mobile.android.feature.carriers.ui.selectors.SelectorMapper
import com.renmero.mobile.android.feature.slot.analytics.SlotBookingPageResolver
import com.renmero.mobile.android.feature.slot.domain.DeliveryDetailsPolicy
import com.renmero.mobile.android.feature.slot.domain.DeliveryValidator
import com.renmero.mobile.android.feature.slot.domain.SlotBasketSyncer
import com.renmero.mobile.android.feature.slot.domain.SlotCacheWriter
import com.renmero.mobile.android.feature.slot.domain.SlotCapacityCalculator
import com.renmero.mobile.android.feature.slot.domain.SlotFetcher
import com.renmero.mobile.android.feature.slot.domain.SlotListingUseCase
import com.renmero.mobile.android.feature.slot.domain.SlotPreferenceUpdater
import com.renmero.mobile.android.feature.slot.domain.event.EventFlowProvider
import com.renmero.mobile.android.feature.slot.domain.model.SelectionState
import com.renmero.mobile.android.feature.slot.performancemonitoring.AddressToSlotsTracker
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotAddressSelectionTracker
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotRenderingTracker
import com.renmero.mobile.android.feature.slot.ui.SlotBookingInteractor
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.DdsBottomSheetState
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionChangesUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressSearchUseCase
import com.renmero.mobile.android.lib.address.domain.analytics.AddressAnalyticsEmitter
import com.renmero.mobile.android.lib.address.domain.analytics.AddressEventTracker
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.basket.data.mapper.BasketIdMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketTitleProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.RefreshBasketUseCase
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalyticsEventFactory
import com.renmero.mobile.android.lib.slot.domain.SlotDestinationResolver
import com.renmero.mobile.android.lib.slot.domain.SlotListSaver
import com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingTracker
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionRestorer
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

/**
 * The Factory supplies the assisted arguments for each screen, and Dagger injects the rest; the
 * initial state is a default CarrierBookSlotViewState. CarrierAnalyticsSink and
 * NotificationHandler are delegated to the injected analytics and notifications objects, so their
 * members can be called on this class directly.
 */
@Suppress("LongParameterList")
class CarriersViewModel @AssistedInject constructor(
    // User context
    @Assisted private var shippingGroup: ShippingGroupData?,
    @Assisted("isFromBasket") val isFromBasket: Boolean,
    @Assisted("isDeliveryAllowed") val isDeliveryAllowed: Boolean,
    @Assisted val initialDeliveryType: DeliveryMethod?,

    // Display params
    @Assisted val destination: BookSlotDestination?,
    @Assisted("initialStartIndex") val initialStartIndex: Int,
    @Assisted("maxSlots") val maxSlots: Int,
    @Assisted private val selectedDate: LocalDate?,
    @Assisted("isExpressAvailable") private val isExpressAvailable: Boolean,

    // Tracking
    private val contentBlock: ContentBlockTracker,
    private val carrierSelector: SelectorMapper,
    private val sectionsMapper: CarriersSelectorMapper,
    private val carriersMapper: SlotResourceMapper,
    private val featureFlags: IsFeatureEnabledUseCase,

    // Resources
    private val resources: Resources,

    // Core infrastructure
    private val analytics: CarrierAnalyticsSink,
    private val notifications: NotificationHandler,
    private val performanceMonitor: SlotRenderingTracker,
    private val dispatchers: AppCoroutinesDispatchers,

    // Address / DDS
    private val addressList: AddressSelectionManager,
    private val addressMapper: DeliveryAddressMapper,
    private val pageIdResolver: SlotBookingPageResolver,
    private val analyticsTracker: PageViewTracker,

    // Grid layout
    private val gridLayout: SlotImpressionLogger,

    // Analytics domain trackers
    private val addressAnalytics: AddressAnalyticsEmitter,
    private val basketAnalytics: BasketEventTracker,

    // Basket domain (cross-lib)
    private val basketProvider: BasketSnapshotProvider,
    private val slotRepository: SlotBasketSyncer,
    private val propositionsFetcher: PropositionChangesUseCase,
    private val propositionsUseCase: ObservePropositionsUseCase,
    private val ddsPropositionsUseCase: PropositionsUseCase,
    private val basketRepository: RefreshBasketUseCase,
    private val addressRepository: AddressSearchUseCase,
    private val slotPreferenceUpdater: SlotPreferenceUpdater,
    private val subscriptionRepository: SubscriptionRestorer,

    // Slot internals
    private val slotDayUseCase: SlotCapacityCalculator,
    private val slotSelectionUseCase: SlotListingUseCase,
    private val layoutBuilder: LayoutBuilder,
    private val slotAvailability: DeliveryDetailsPolicy,
    private val slotDataSource: SlotSelectionSaver,
    private val slotMapper: DeliveryOptionsModalMapper,
    private val addressAnalytics2: AddressEventTracker,
    private val slotFilter: BookingResultMapper,
    private val slotUiMapper: SlotBookingInteractor,
    private val basketProvider2: BasketTitleProvider,
    private val slotDayMapper: SlotDestinationResolver,
    private val slotEventTracker: SlotAnalyticsEventFactory,
    private val eventMapper: EventIdProvider,
    private val basketMapper: BasketIdMapper,
    private val carriersItemMapper: BookSlotMapper,
    private val performanceTracker: SlotAddressSelectionTracker,
    private val performanceTimer: AddressToSlotsTracker,
    private val slotAvailability2: DeliveryValidator,
    private val slotLoader: SlotListSaver,
    private val slotReporter: SlotReporter,
    private val carriersUseCase: SlotLookupUseCase,
    private val slotMetrics: SlotBookingTracker,
    private val performanceMetrics: PerformanceTracer,
    private val slotEventBus: EventFlowProvider,
    private val slotFilter2: SlotFetcher,
    private val carriersFilter: SlotSectionMapper,
    private val checkoutUseCase: CheckoutUseCase,
    private val basketClearer: BasketComparator,
    private val slotsUseCase: SlotCacheWriter,
    private val uuidGenerator: UuidGenerator,
) : BaseViewModel<CarrierBookSlotViewState>(CarrierBookSlotViewState()),
    BookSlotView,
    CarrierAnalyticsSink by analytics,
    NotificationHandler by notifications {

    // Several assisted parameters share the same type (four Booleans, two Ints). The string
    // qualifiers tell them apart and must match the constructor's @Assisted names exactly, or
    // Dagger cannot tell which argument goes where.
    @AssistedFactory
    interface Factory {
        fun create(
            shippingGroup: ShippingGroupData?,
            @Assisted("isFromBasket") isFromBasket: Boolean,
            @Assisted("isDeliveryAllowed") isDeliveryAllowed: Boolean,
            initialDeliveryType: DeliveryMethod?,
            destination: BookSlotDestination?,
            @Assisted("initialStartIndex") initialStartIndex: Int,
            @Assisted("maxSlots") maxSlots: Int,
            selectedDate: LocalDate?,
            @Assisted("isExpressAvailable") isExpressAvailable: Boolean,
        ): CarriersViewModel
    }

    // Its id, or null when unset, is passed as the selected entry to every carrier selector
    // mapping: withCarrierSelector, withCarrierSections and the Successful branch of
    // renderBootstrap.
    private var selectedAddressId: CarrierSelection? = null

    // Passed to contentBlock.load as prevSubscription on every content-block reload.
    private var subscription: SubscriptionPass? = null

    // Carried into the NeedsCollectionPointAlternative and NeedsAddressSelection results built by
    // resolveBootstrap. NeedsAddressSelection hands it to showAddressDialog.
    private var lastSlotId: String? = null
    // Handle of the current slot-loading coroutine. A non-chained load cancels it first, and
    // renderBootstrap runs only while this field reports isActive.
    private var loadJob: Job? = null
    private var reloadJob: Job? = null
    // Set first to the delayed outer job and then to the inner job in handleAddressUpdate, so a
    // new address update cancels whichever of the two was assigned last.
    private var addressJob: Job? = null
    // Its carriers feed withCarrierSelector; when it is null, the selector is built from an empty
    // list.
    private var slotConfiguration: SlotConfiguration? = null

    // Set to true after the first collection-point layout or Successful render.
    // performanceMonitor.startTracking in loadCollectionPointLayout runs only while it is still
    // false.
    private var initialised = false
    // Cleared in onAddressChangedSuccess before navigating back.
    private var navigationEvent: LoadState<*>? = null
    // Coroutine that waits for the propositions modal flag after an address change, before it
    // decides whether to finish the address flow.
    private var checkoutJob: Job? = null

    // Starts at initialStartIndex and is passed as the index argument to every
    // buildCarrierSelector call.
    private var attemptCount: Int = initialStartIndex
    private var currentEndIndex: Int = maxSlots

    // Falls back to HOME_DELIVERY when no initial type is given. This field is separate from the
    // deliveryType held in the view state; pageIdResolverState, resolveBootstrap's layout call and
    // withDeliveryTypeSelector read this field.
    private var deliveryType: DeliveryMethod = initialDeliveryType ?: DeliveryMethod.HOME_DELIVERY

    // Read once at construction from the address selection manager, so callers observe that
    // manager's state object.
    val addressSelection: AddressSelectData = addressList.state

    // Starts at DELIVERY_TYPE_SELECTION; pageId below exposes it read-only.
    private val pageIdFlow = MutableStateFlow(PageId.DELIVERY_TYPE_SELECTION)
    val pageId = pageIdFlow.asStateFlow()
    // The lambda maps the current view state to a PageId. Errors map by reason, Idle and Loading
    // both count as DELIVERY_TYPE_SELECTION, and Success defers to pageIdResolverState. For
    // example, an ErrorState carrying MinSpendNotMet yields MINIMUM_SPEND_MODAL.
    val pageViewEvents = analyticsTracker.predicateStateFlow(viewModelScope) {
        val viewState = currentState()
        when (val currentState = viewState.layoutData) {
            is LoadState.ErrorState -> {
                when (currentState.error) {
                    is SlotsAdvisingReason.HoldingReason -> {
                        // A holding reason goes to the holding page only when the reason itself
                        // says so; otherwise it is reported as a service error.
                        if ((currentState.error as SlotsAdvisingReason.HoldingReason).shouldNavigateToHoldingPage()) {
                            PageId.HOLDING_PAGE
                        } else {
                            PageId.SERVICE_ERROR
                        }
                    }

                    is SlotsAdvisingReason.LocalScreen -> PageId.SERVICE_ERROR
                    is SlotsAdvisingReason.MinSpendNotMet -> PageId.MINIMUM_SPEND_MODAL
                    is SlotsAdvisingReason.NetworkUnavailable -> PageId.NETWORK_ERROR
                    // LoginRequired is matched without `is` because it is a single object, not a
                    // class. It shares SERVICE_ERROR with Maintenance and OtherReason.
                    SlotsAdvisingReason.LoginRequired,
                    is SlotsAdvisingReason.Maintenance,
                    is SlotsAdvisingReason.OtherReason,
                    -> PageId.SERVICE_ERROR
                }
            }

            // Idle and Loading report the same page as the initial pageIdFlow value, so analytics
            // do not change page while slots are still loading.
            LoadState.IdleState -> PageId.DELIVERY_TYPE_SELECTION
            LoadState.LoadingState -> PageId.DELIVERY_TYPE_SELECTION
            is LoadState.SuccessState -> viewState.pageIdResolverState.first
        }
    }

    // Replaced with a new empty map after each address resolution in handleAddressUpdate, so no
    // basket is kept across an address change.
    private var basketsByAddress: MutableMap<DeliveryAddress?, Basket?> = mutableMapOf()
    // Keyed by basket id. In loadNextSlots, a basket with no entry here counts as a changed
    // address, because the null lookup is not equal to true.
    private var contentBlockMap: MutableMap<String, List<ContentBlockSection>> = mutableMapOf()

    // Built on ConcurrentHashMap.newKeySet because jobs are added after launch and removed from
    // completion handlers and from the default dispatcher.
    private val activeJobs: MutableSet<Job> = ConcurrentHashMap.newKeySet()
    // One instance shared by loadNextSlots and handleAddressUpdate, so slot loads and address work
    // both run through the same ThrottledAction.
    private val debouncer = ThrottledAction(500L)

    // Holds the optional start date from the caller inside an AtomicReference; it starts as null
    // when no date was given.
    private val currentDate = AtomicReference(selectedDate)
    private var expandedItems: Set<Pair<String, LocalDate>> = emptySet()
    private val slotDates = mutableMapOf<String, LocalDate>()
    private var carriersProvider: CarrierMode = CarrierMode.Carriers

    // Entry metrics are recorded before any state changes. refreshAll runs before loadSlots so
    // that the header and selector exist when the first loading state is shown.
    init {
        // Records the destination's class name rather than its value, and only whether a shipping
        // group is present, not the group itself.
        BookSlotMetrics.trackBookSlotFlowEntered(
            isFromBasket,
            isDeliveryAllowed,
            destination?.let { it::class.simpleName },
            shippingGroup != null,
            isExpressAvailable,
        )
        // The start-date metric is recorded only when the caller passed a date.
        selectedDate?.let { BookSlotMetrics.trackEnteredWithStartDate() }
        refreshAll()
        loadSlots()
    }

    // ── STATE MAPPING ──────────────────────────────────────────────────────────

    override fun refreshState() {
        // Rebuilds the header from the temporary-address flag and the constructor parameters. The
        // header action is bound to switchDeliveryAction, so tapping it opens the reselect sheet
        // for the tapped type.
        updateState { state ->
            state.copy(
                headerData = SlotsHeaderMapper.map(
                    state.isTemporaryAddressSelected,
                    shippingGroup,
                    isFromBasket,
                    destination,
                    isExpressAvailable,
                ),

                headerAction = SlotsHeaderMapper.mapHeaderAction(
                    this@CarriersViewModel::switchDeliveryAction,
                ),
                carrierChooseContentBlock = contentBlock.transform(),
            )
        }
    }

    // The first value is the page for the view model's deliveryType. Home delivery counts as the
    // partners slots page only once the layout has loaded; for example, HOME_DELIVERY with a
    // LoadingState layout gives DELIVERY_TYPE_SELECTION. The second value is SuccessState(Unit)
    // when no address sheet is shown, and IdleState while one is shown.
    override val CarrierBookSlotViewState.pageIdResolverState: Pair<PageId, LoadState<Unit>>
        get() = when (deliveryType) {
            // For home delivery, the page depends on whether the layout has loaded successfully.
            DeliveryMethod.HOME_DELIVERY -> if (layoutData.isSuccess) {
                PageId.SELECTION_SLOTS_PARTNERS
            } else {
                PageId.DELIVERY_TYPE_SELECTION
            }

            // The alternative delivery types all report the plural types-selection page.
            DeliveryMethod.UNSPECIFIED,
            DeliveryMethod.SHIPPING,
            DeliveryMethod.EXPRESS,
            DeliveryMethod.COLLECTION_POINT_HOME_DELIVERY,
            -> PageId.DELIVERY_TYPES_SELECTION

            // UNKNOWN falls back to the same page as the initial pageIdFlow value.
            DeliveryMethod.UNKNOWN,
            -> PageId.DELIVERY_TYPE_SELECTION
        } to if (deliveryAddressSelectLayoutData == null) LoadState.SuccessState(Unit) else LoadState.IdleState

    // ── STATE REDUCERS ───────────────────────────────────────────────────────

    private fun withDeliveryBannerLoading(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(isTemporaryAddressSelected = false, deliveryBanner = LoadState.LoadingState)

    // Shows the address bottom sheet in the given mode, such as the loader, a result screen or a
    // reselect screen.
    private fun withAddressDialog(
        sheet: DdsBottomSheetState.Sheet,
        state: CarrierBookSlotViewState,
    ): CarrierBookSlotViewState =
        state.copy(deliveryAddressSelectLayoutData = DdsBottomSheetState.Shown(sheet))

    // An empty layout is shown when there is no address, otherwise the address picker
    private fun withAddressLayout(
        showEmptyLayout: Boolean,
        location: DeliveryLocation?,
        addresses: List<DeliveryLocation>,
        state: CarrierBookSlotViewState,
    ): CarrierBookSlotViewState = if (showEmptyLayout) {
        // No address yet: the layout becomes NoAddress and the address spinner is turned off.
        state.copy(layoutData = LoadState.SuccessState(LayoutState.NoAddress), isAddressLoading = false)
    } else {
        // The picker's callbacks route a typed search to handleDirectAddressSearch and a list
        // request to resolveAddressList.
        state.copy(
            addressLayoutData = AddressSelectionLayout(
                location,
                addresses,
                ::handleDirectAddressSearch,
                ::resolveAddressList,
            ),
            isAddressLoading = false,
        )
    }

    // Replaces the carrier selector with the delivery-type selector, preselected to the given
    // type.
    private fun withDeliveryTypeSelector(
        deliveryType: DeliveryMethod,
        state: CarrierBookSlotViewState,
    ): CarrierBookSlotViewState =
        state.copy(selector = CarrierSelector.DeliveryTypes(deliveryType))

    // Any grid state change also clears constraintsErrors, so a constraints dialog does not
    // survive a reload.
    private fun withGridState(
        layoutState: LoadState<*>,
        state: CarrierBookSlotViewState,
    ): CarrierBookSlotViewState =
        state.copy(layoutData = layoutState, constraintsErrors = null)

    // Builds the selector from the configured carriers and marks the selected entry, if there is
    // one.
    private fun withCarrierSelector(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(
            selector = carrierSelector.map(
                slotConfiguration?.carriers ?: emptyList(),
                selectedAddressId?.id,
            ),
        )

    // The home delivery layout always uses the stored address for the given delivery type
    private fun withDeliveryAddress(
        deliveryType: DeliveryMethod,
        state: CarrierBookSlotViewState,
    ): CarrierBookSlotViewState {
        // The address is looked up by the type passed in, but the layout is always tagged
        // HOME_DELIVERY.
        val location = addressList.addressFor(deliveryType)
        val layout = if (location != null) {
            LayoutState.Delivery.Address(DeliveryMethod.HOME_DELIVERY, location)
        } else {
            LayoutState.NoAddress
        }
        return state.copy(layoutData = LoadState.SuccessState(layout), isAddressLoading = false)
    }

    // Builds the carrier sections from the carriers that actually have slots, which are the keys
    // of carrierSlots.
    private fun withCarrierSections(
        selection: SelectionState.Available,
        state: CarrierBookSlotViewState,
    ): CarrierBookSlotViewState =
        state.copy(
            selector = sectionsMapper.buildCarrierSelector(
                selection.carrierSlots.keys.toList(),
                selection.priceRange,
                attemptCount,
                selectedAddressId?.id,
            ),
        )

    private fun withAddressLoading(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(isAddressLoading = true)

    // OtherReason(Screen.DeliveryAddresses) is reported by pageViewEvents as SERVICE_ERROR.
    private fun withDeliveryAddressesError(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(
            layoutData = LoadState.ErrorState(SlotsAdvisingReason.OtherReason(Screen.DeliveryAddresses)),
            isAddressLoading = false,
        )

    // ── ANALYTICS EVENTS ─────────────────────────────────────────────────────

    private fun noAddressCollectionPointsEvent(uuid: UUID): AnalyticsEvent =
        PropertiesEvent(
            uuid,
            listOf(
                PropertiesEvent.Property(
                    PropertiesEvent.Property.Name.COLLECTION_POINTS_RENDERED_REASON,
                    listOf("NoAddressNoOrderHistory"),
                ),
            ),
        )

    // Wraps a single property in a PropertiesEvent under the given event id.
    private fun propertyEvent(property: PropertiesEvent.Property, uuid: UUID): AnalyticsEvent =
        PropertiesEvent(uuid, listOf(property))

    // ── DATA LOADERS ─────────────────────────────────────────────────────────

    private fun loadCollectionPointLayout(bootstrap: CheckoutBootstrapResult.Successful) {
        // The state change happens before tracking starts, so the collection-point layout is
        // already in place when the monitor begins.
        updateState {
            withCollectionPointLayout(bootstrap)(it)
        }
        // Only the first render starts tracking; later collection-point loads skip it.
        if (!initialised) {
            performanceMonitor.startTracking()
        }
        initialised = true
    }

    // Resets the slots state before loading. isRestored is passed through, and renderBootstrap
    // uses it to suppress the deferred address dialog.
    private fun loadSlots(isRestored: Boolean = false) {
        updateState { state -> withSlotsLoaded(state) }
        loadNextSlots(false, isRestored)
    }

    // The grid shows Loading at once, outside the throttle, so the spinner appears even if the
    // throttled block runs later. isLoading set to true means a chained load: the previous job is
    // not cancelled and the loading metric is not recorded.
    private fun loadNextSlots(isLoading: Boolean, isRestored: Boolean = false) {
        updateState { state -> withGridState(LoadState.LoadingState, state) }
        debouncer.execute {
            if (!isLoading) {
                loadJob?.cancel()
            }
            loadJob = viewModelScope.launch {
                if (!isLoading) {
                    BookSlotMetrics.trackSlotsLoadingShown()
                }
                // isLoading decides between a NeedsLogin result and AwaitingLoad once delivery is
                // allowed and a shipping group exists.
                val bootstrap = resolveBootstrap(isLoading)
                // True only for a Successful result with a basketId whose contentBlockMap entry is
                // missing or not equal to the resolved address. A missing entry gives null, and
                // null != true, so it counts as changed.
                val addressChanged = (bootstrap as? CheckoutBootstrapResult.Successful)?.basketId != null &&
                    contentBlockMap[bootstrap.basketId]?.equals(bootstrap.resolvedAddress) != true
                // The content block is reloaded on the first load (the layout is not yet a
                // success) or after an address change. Otherwise the existing block is kept.
                if (currentState().layoutData !is LoadState.SuccessState || addressChanged) {
                    loadContentBlock((bootstrap as? CheckoutBootstrapResult.Successful)?.resolvedAddress)
                }
                // Only Successful results are rendered from this coroutine.
                if (bootstrap is CheckoutBootstrapResult.Successful) {
                    if (loadJob?.isActive == true) {
                        renderBootstrap(bootstrap, isRestored = isRestored)
                        if (isRestored) {
                            performanceTimer.trackStartTrackingBackListener()
                        }
                    }
                }
                // The job removes itself from activeJobs on the default dispatcher as its last
                // step.
                withContext(dispatchers.default) {
                    removeJobFromMap(loadJob)
                }
            }
            // The job is registered right after it is launched, from inside the throttled block.
            addJobToMap(loadJob)
        }
    }

    // Converts the delivery address into the content-block address DTO; a null address passes
    // null. Missing text fields become empty strings. The postal code is split by character type:
    // for example, "1234 AB" gives a number part of "1234" and a string part of " AB", because
    // filterNot keeps the space.
    private suspend fun loadContentBlock(addr: DeliveryAddress?) = contentBlock.load(
        resources = resources,
        prevSubscription = subscription,
        address = addr?.let {
            OtaAddressDto(
                apartmentNumber = null,
                postalCode = it.postalCode ?: "",
                postalCodeNumberPart = it.postalCode?.filter { it.isDigit() } ?: "",
                postalCodeStringPart = it.postalCode?.filterNot { it.isDigit() } ?: "",
                city = it.city ?: "",
                desiredDeliveryDate = null,
                streetName = it.street ?: "",
                streetNumber = it.houseNumber ?: "",
            )
        },
    )

    // ── BOOTSTRAP DISPATCH ────────────────────────────────────────────────────

    private fun resolveBootstrap(
        isLoading: Boolean,
    ): CheckoutBootstrapResult = when {
        // The branches are checked in order. Disallowed delivery wins over everything else, and
        // then a missing shipping group leads to address selection.
        !isDeliveryAllowed -> CheckoutBootstrapResult.NeedsCollectionPointAlternative(lastSlotId)
        shippingGroup == null ->
            CheckoutBootstrapResult.NeedsAddressSelection(
                isCollectionPointEnabled = false,
                lastSlotId = lastSlotId,
            )

        // Reached only when the previous branch saw a non-null shippingGroup. For example,
        // delivery allowed, a group present and isLoading false gives NeedsLogin; isLoading true
        // gives AwaitingLoad.
        !isLoading -> CheckoutBootstrapResult.NeedsLogin(
            shippingGroupId = shippingGroup!!.id,
            isFromBasket = isFromBasket,
            isDeliveryAllowed = isDeliveryAllowed,
            destination = destination,
            isExpressAvailable = isExpressAvailable,
        )

        else -> CheckoutBootstrapResult.AwaitingLoad
    }

    // Marks the address as temporary when the stored temporary id equals the resolved address id.
    // If both are null, that also counts as equal. The sheet is always reopened in reselect mode
    // for the given method; the banner stays Loading for a temporary address and is
    // SuccessState(null) otherwise.
    private fun handleTemporaryAddress(resolvedAddress: DeliveryAddress?, deliveryMethod: DeliveryMethod) {
        updateState { state ->
            val isTemporary = repository.getTemporaryAddressId() == resolvedAddress?.addressId
            state.copy(
                isTemporaryAddressSelected = isTemporary,
                deliveryAddressSelectLayoutData = DdsBottomSheetState.Shown(
                    DdsBottomSheetState.Sheet.Reselect(
                        deliveryTypes = listOf(deliveryMethod),
                        preselectedDeliveryType = deliveryMethod,
                    ),
                ),
                deliveryBanner = if (isTemporary) LoadState.LoadingState else LoadState.SuccessState(null),
            )
        }
    }

    // Steps run in this order: clear the state, work out the resolved address and suitability,
    // update the temporary-address banner, then take one of several paths. A collection-point
    // address returns early; otherwise the code may show the address dialog, may swap in the
    // delivery-type selector, and then handles the result by its type.
    @Suppress("LongMethod")
    private fun renderBootstrap(
        result: CheckoutBootstrapResult,
        isRestored: Boolean = false,
    ) {
        updateState { state -> withEmptyState(state) }

        // Map, log, and resolve state from sealed bootstrap result
        val resolvedAddress = when (result) {
            is CheckoutBootstrapResult.Successful -> result.resolvedAddress
            is CheckoutBootstrapResult.NeedsCollectionPointAlternative -> result.resolvedAddress
            is CheckoutBootstrapResult.NeedsAddressSelection -> result.resolvedAddress
            else -> null
        }
        // Only a Successful result can be suitable, so every other type counts as unsuitable.
        val isDeliveryMethodSuitable = result is CheckoutBootstrapResult.Successful && result.isDeliveryMethodSuitable

        handleTemporaryAddress(resolvedAddress, currentState().deliveryType)
        notifyTimeout()
        // Handle collection points
        if (isDeliveryMethodSuitable && resolvedAddress?.collectionAddress?.isCollectionPoint == true) {
            // The reason is read only from a Successful result, and
            // toCollectionPointRenderedReason throws when it is null.
            val reason = (result as? CheckoutBootstrapResult.Successful)?.reason
                .toCollectionPointRenderedReason()
            analytics.logEvent(collectionPointsRenderedEvent(reason))
            // The cast cannot fail here: isDeliveryMethodSuitable is true only for Successful
            // results.
            loadCollectionPointLayout(result as CheckoutBootstrapResult.Successful)
            // The early return still records the end of the slot flow, matching the common path
            // below.
            BookSlotMetrics.trackSlotEnd()
            return
        }

        // Handle deferred address dialog
        if (result is CheckoutBootstrapResult.NeedsAddressSelection && result.showAddressDialog && !isRestored) {
            // Skipped on restore (onResume), so coming back to the screen does not reopen the
            // dialog.
            addressList.showAddressDialog(result.lastSlotId)
        }

        // Handle valid slot response
        if (!isDeliveryMethodSuitable) {
            // When the delivery method is unsuitable, the delivery-type selector for the view
            // model's deliveryType replaces the carrier selector before the per-type handling
            // below runs.
            setState { withDeliveryTypeSelector(deliveryType, state) }
        }

        when (result) {
            is CheckoutBootstrapResult.Successful -> {
                // The carrier selector is built from the result's events and price range. The
                // layout builder receives the inverse of suitability along with the current
                // delivery type and the constructor flags.
                BookSlotMetrics.trackSlotsLoaded()
                updateState { state ->
                    state.copy(
                        selector = sectionsMapper.buildCarrierSelector(
                            result.events,
                            result.priceRange,
                            attemptCount,
                            selectedAddressId?.id,
                        ),
                        layoutBuilder.map(
                            result,
                            !isDeliveryMethodSuitable,
                            deliveryTypes = listOf(deliveryType),
                            isDeliveryAllowed,
                            destination,
                            isExpressAvailable,
                        ),
                        isAddressLoading = false,
                    )
                }
                // Marks the screen as rendered, which suppresses startTracking in a later
                // loadCollectionPointLayout.
                initialised = true
            }

            is CheckoutBootstrapResult.NeedsAddressSelection ->
                setState { withAddressLayout(result.collectionPointsEnabled, deliveryType, state) }

            is CheckoutBootstrapResult.NeedsCollectionPointAlternative -> {
                // Navigation to the addresses screen happens only when no address sheet is already
                // in the state.
                val hasData = currentState().deliveryAddressSelectLayoutData != null
                if (!hasData) {
                    navigateToAddresses()
                }
            }

            is CheckoutBootstrapResult.NeedsLogin -> {
                // Turns the result's reason into an error layout through
                // navigateToCollectionPoints.
                navigateToCollectionPoints(result.reason.toSlotsAdvisingReason())
            }

            is CheckoutBootstrapResult.Failure -> {
                // Failures go to the shared error handler with this screen's from-basket flag; the
                // box flag is always false here.
                notifyErrorAndHandle(
                    result.reason.toSlotsAdvisingReason(),
                    viewModelScope,
                    currentState().isFromBasket,
                    isFromBox = false,
                )
            }
        }
        // Reached by every path except the collection-point early return. The carrier view is
        // marked visible only for Successful results.
        BookSlotMetrics.trackSlotEnd()
        if (result is CheckoutBootstrapResult.Successful) {
            BookSlotMetrics.trackCarrierViewVisible()
        }
    }

    // ── PRIVATE HELPERS ───────────────────────────────────────────────────────
    private fun CheckoutBootstrapResult.PartialFailureReason?.toCollectionPointRenderedReason() = when (this) {
        // Maps the two partial-failure reasons onto the analytics reasons used by the
        // collection-points rendered event.
        NoPurchasesAndNoAddress -> CollectionPointsRenderedReason.NoAddressNoOrderHistory
        AddressIsNotValidForDeliveryType -> CollectionPointsRenderedReason.UnserviceableNoViableDeliveryAddress
        // A null reason throws IllegalStateException through error(), so callers must pass a
        // reason.
        null -> error("Bootstrap result is not partial failure, this function is unsupported")
    }

    // Passed to AddressSelectionLayout as its list callback; it always searches the OSM
    // destination.
    private fun resolveAddressList() {
        addressList.find(DdsPreloadDestination.OSM)
    }

    // ── EVENT HANDLERS ────────────────────────────────────────────────────────

    override fun onResume() {
        super.onResume()
        // Every resume logs the partners slots page, whatever layout is showing.
        analytics.logPageDisplayed(PageId.SELECTION_SLOTS_PARTNERS, PageData.Normal)
        // A restored load skips the deferred address dialog and starts the back-listener timer
        // after rendering.
        loadSlots(isRestored = true)
    }

    override suspend fun onCheckoutResult(result: CheckoutResult?) {
        // A successful checkout resets and fully reloads the slots. Any other result, including
        // null, only reloads the grid through loadNextSlots(false).
        if (result == CheckoutResult.SUCCESS) {
            loadSlots()
        } else {
            loadNextSlots(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The session scope is closed after the base class has cleaned up.
        sessionScope.close()
    }

    override fun onDeliveryMethodChanged(
        method: DeliveryMethod,
        shouldTriggerAddressDialogChange: Boolean,
        shouldSkipPropositionsFetch: Boolean,
        shouldDisableCheckoutDialogFallback: Boolean,
    ) {
        // One metric per selectable method; UNSPECIFIED, SHIPPING and UNKNOWN record none.
        if (method == DeliveryMethod.EXPRESS) BookSlotMetrics.trackExpressSelected()
        if (method == DeliveryMethod.COLLECTION_POINT_HOME_DELIVERY) BookSlotMetrics.trackCollectionPointSelected()
        if (method == DeliveryMethod.HOME_DELIVERY) BookSlotMetrics.trackDdsSelected()
        deliveryType = method
        // No new address is passed, so handleAddressUpdate falls back to the temporary or
        // last-used address.
        handleAddressUpdate(
            newAddress = null,
            deliveryType = method,
            shouldTriggerAddressDialogChange = shouldTriggerAddressDialogChange,
            shouldSkipPropositionsFetch = shouldSkipPropositionsFetch,
            shouldDisableCheckoutDialogFallback = shouldDisableCheckoutDialogFallback,
        )
    }

    // Records the click with the carrier's name, or its template code when the name is null, and
    // then selects the slot.
    override fun onSlotClick(day: String, slot: SlotGroup) {
        BookSlotMetrics.trackTimeslotSelectionAttempt()
        trackSlotSelectionClicks(
            basketId = getBasketId(),
            source = EventProperties.Screen.SLOTS_WITH_CARRIERS,
            deliveryType = deliveryType.name,
            date = day,
            channelId = slot.channelId,
            navigationType = EventProperties.NavigationType.DIRECT,
            carriers = listOf(slot.carrier.name ?: slot.carrier.templateCode),
            start = slot.timeSlot.start,
            end = slot.timeSlot.end,
            type = slot.type.value,
            price = slot.price,
            carrierGroupId = slot.carrierGroupId,
            isExpress = slot.isExpress,
        )
        // The type comes from the view state's deliveryType, not this view model's field, and
        // validationResult is the literal text "NULL".
        selectSlot(day, slot, deliveryType = currentState().deliveryType.toString(), validationResult = "NULL")
    }

    override fun onCarrierGroupExpandClick(date: String, carrierGroup: CarrierGroup) {
        // Uses the same key rule as onSlotClick: the carrier name, or the template code when the
        // name is null.
        onExpandClick(date, carrierGroup.carrier.name ?: carrierGroup.carrier.templateCode)
    }

    override fun onExpandClick(date: String, carrier: String) {
        val carrierId = carrier
        // Compares by enum name, because the state holds a DeliveryMethod and the check is against
        // CarrierType.
        if (CarrierType.COLLECTION_POINT.name == currentState().deliveryType.name) {
            // Finds the selector item whose first non-null carrier name matches, and takes the
            // first template code among its carriers. A missing item or code yields a null carrier
            // enum.
            val carrierTemplateCode = currentState().selector.carrierSection?.carrierSelector?.items?.find {
                val carrierName = it.carriers.firstNotNullOfOrNull { it.name }
                carrierName == carrierId
            }?.carriers?.mapNotNull { it.templateCode }?.firstOrNull()
            val carrierEnum = carrierTemplateCode?.let { Carrier.fromTemplateCode(it) }

            // Collection-point expansion logs a fixed screen id of 0 and a medium scroll speed.
            trackViewSlotsForCollectionPoint(
                basketId = getBasketId(),
                source = EventProperties.Screen.SLOTS_WITH_CARRIERS,
                screenId = 0,
                carrier = carrierEnum.toCarrierEventString(),
                scrollSpeed = EventProperties.ScrollSpeed.MEDIUM_SPEED,
                clickElement = EventProperties.ViewSlotsClickElement.CP_CARRIER_SIZE,
            )
            BookSlotMetrics.trackCpCardTapped()
        }
        // Toggles the carrier and date pair: Set.add returns false when the pair is already there,
        // and the pair is then removed. For example, expanding ("A", "d1") twice leaves it
        // collapsed. A null carrierSection stays null.
        updateState { state ->
            copy(
                selector = state.selector.copy(
                    carrierSection = state.selector.carrierSection?.copy(
                        expandedCarriers = state.selector.carrierSection.expandedCarriers.toMutableSet().apply {
                            if (!add(Pair(carrierId, date))) {
                                remove(Pair(carrierId, date))
                            }
                        }.toSet(),
                    ),
                ),
            )
        }
    }

    // Logs the addresses page, preloads the OSM address list, and switches the state to the
    // addresses tab.
    override fun onAddressesTabClick() {
        analytics.logPageDisplayed(PageId.DELIVERY_ADDRESSES, PageData.Normal)
        addressList.find(DdsPreloadDestination.OSM)
        updateState { state -> withDeliveryAddressesTab(state) }
    }

    override fun onCollectionPointTabClick() {
        // setDeliveryType already starts an address update, and the reload below also starts a new
        // load.
        setDeliveryType(DeliveryMethod.COLLECTION_POINT_HOME_DELIVERY)
        loadNextSlots(isLoading = false)
    }

    override fun onHomeDeliveryTabClick() {
        setDeliveryType(DeliveryMethod.HOME_DELIVERY)
        loadNextSlots(isLoading = false)
    }

    // Carrier clicks go straight to reportSlotSelection with the carrier string.
    override val onCarrierClick: (String) -> Unit = ::reportSlotSelection

    fun setDeliveryType(
        newDeliveryType: DeliveryMethod,
        skipDataLoader: Boolean = false,
        goToSelectDeliveryType: Boolean = false,
    ) {
        // Updates both the view model's deliveryType and the one held through
        // setCurrentDeliveryType, then resolves the address for the new type without showing the
        // address dialog.
        deliveryType = newDeliveryType
        setCurrentDeliveryType(newDeliveryType)
        handleAddressUpdate(
            newAddress = null,
            deliveryType = newDeliveryType,
            shouldTriggerAddressDialogChange = false,
        )
    }

    override fun onExpandCollapse(hasAlternatives: Boolean, otherwise: () -> Unit) {
        // With alternatives, the click opens the alternatives modal; without them, the caller's
        // fallback runs.
        if (hasAlternatives) {
            setAlternativesModalVisibility(true)
            BookSlotMetrics.trackCpChangeTapped()
        } else {
            otherwise()
        }
    }

    // Stops the rendering measurement and replaces the layout with ErrorState(reason). It also
    // clears the address sheet, the carrier section and the banner, and hides the content loader,
    // so pageViewEvents reports the page for that reason.
    fun navigateToCollectionPoints(reason: SlotsAdvisingReason) {
        performanceMonitor.setSlotRenderingInProgress(false)
        performanceMonitor.stopTracking()
        updateState {
            state ->
            state.copy(
                layoutData = LoadState.ErrorState(reason),
                constraintsErrors = null,
                data = state.data?.copy(
                    showContentLoader = false,
                ),

                deliveryAddressSelectLayoutData = null,
                selector = state.selector.copy(carrierSection = null),
                isAddressLoading = false,
                deliveryBanner = null,
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onSlotConstraintsUpdate(type: DeliveryMethod, constraints: List<BasketConstraintError>) {
        // From the basket, a duplicate-constraint code becomes OtherReason(Screen.Basket) and
        // records the unregistered-product page. Every other case becomes MinSpendNotMet, which
        // pageViewEvents shows as MINIMUM_SPEND_MODAL.
        val reason = if (
            currentState().isFromBasket && constraints.any {
                it.errorCode.messageTemplateCode == "ConstraintsDuplicationException"
            }
        ) {
            BookSlotMetrics.trackUnregisteredProductInBasketPageShown()
            SlotsAdvisingReason.OtherReason(Screen.Basket)
        } else {
            SlotsAdvisingReason.MinSpendNotMet(constraints)
        }
        // Collection-point constraints replace the whole layout with an error; other types keep
        // the layout and show the constraints dialog.
        if (type == DeliveryMethod.COLLECTION_POINT_HOME_DELIVERY) {
            navigateToCollectionPoints(reason)
        } else {
            updateState { withConstraintsDialog(constraints, it) }
        }
    }

    // Hides the constraints dialog before navigating to the basket.
    fun onConstraintsBasketClick() {
        updateState { withConstraintsDialogHide(it) }
        serialNavigator.navigateToBasket(navigationDsl)
    }

    // Going back from collection-point constraints leaves the shop flow; for other types, the type
    // is set again and the address is resolved anew.
    fun onConstraintsBackClick(type: DeliveryMethod) {
        updateState { withConstraintsDialogHide(it) }
        if (type == DeliveryMethod.COLLECTION_POINT_HOME_DELIVERY) {
            navigateBackToShop()
        } else {
            setDeliveryType(type)
        }
    }

    // ── ADDRESS WORKFLOW ──────────────────────────────────────────────────────

    override fun onAddressSearch(location: DeliveryLocation) {
        // A location without preserve ids goes to the assertion path and is never applied.
        // Otherwise it is applied as home delivery, with the dialog loader shown and no
        // propositions fetch.
        if (location.preserveSelectionIds.isNullOrEmpty()) {
            assertKotlinThrowable(DeliveryAddressError("Preserve address list ids must not be empty")) {
                message { "Address id must be filled!" }
            }
        } else {
            handleAddressUpdate(
                newAddress = location,
                shouldTriggerAddressDialogChange = true,
                shouldSkipPropositionsFetch = true,
                deliveryType = DeliveryMethod.HOME_DELIVERY,
            )
        }
    }

    // Closes the address dialog and marks slot rendering as no longer in progress.
    override fun dialogAddressSearchError() {
        updateState { state -> withAddressDialogHide(state) }
        performanceMonitor.setSlotRenderingInProgress(false)
    }

    override fun handleAddressUpdate(
        newAddress: DeliveryLocation?,
        deliveryType: DeliveryMethod,
        shouldTriggerAddressDialogChange: Boolean,
        shouldSkipPropositionsFetch: Boolean,
        shouldDisableCheckoutDialogFallback: Boolean,
    ) {
        // When requested, the dialog shows the loader while the address resolves.
        if (shouldTriggerAddressDialogChange) {
            updateState { state -> withAddressDialog(DdsBottomSheetState.Sheet.Loader, state) }
        }
        // Slot days are reset to the NULL_CARRIER placeholder while the new address loads.
        updateState { withSlotDays { Carrier.NULL_CARRIER } }
        // First tab selection from basket, creating address panel, creating collectionPoint panel
        performanceMonitor.initPerformanceTracking(isFromBasketEnabled = isFromBasket)
        performanceMonitor.setSlotRenderingInProgress(true)
        // Cancels the previous address job, which is either the outer or the inner job, whichever
        // was assigned last.
        addressJob?.cancel()
        // Waits 400 ms before throttling, so rapid calls that cancel this job never reach the
        // throttled block.
        addressJob = viewModelScope.launch {
            delay(400)
            debouncer.execute {
                // The inner job is launched in viewModelScope, not as a child of the outer job,
                // and it replaces addressJob.
                addressJob = viewModelScope.launch {
                    // The address comes from the given location first, then the stored temporary
                    // address, then the last-used address.
                    val address =
                        newAddress ?: repository.getTemporaryAddress() ?: addressRepository.getLastAddress()
                    // The wrapper is used later for the address update and the propositions call.
                    // Missing coordinates become 0.0.
                    val selectedAddressWrapper = if (address != null) {
                        DeliveryAddress(
                            id = address.addressId,
                            postalCode = address.postalCode,
                            city = address.city,
                            street = address.streetName,
                            houseNumber = address.streetNumber,
                            lat = address.latitude ?: 0.0,
                            lng = address.longitude ?: 0.0,
                            collectionAddress = null,
                        )
                    } else {
                        null
                    }
                    if (address == null) {
                        updateState { withEmptyState(it) }
                    } else {
                        // A collection-point address only closes the dialog; any other address
                        // also sets the home-delivery layout for the mapped type.
                        with(addressMapper.map(address, deliveryType)) {
                            updateState { state ->
                                if (address.isCollectionPoint) {
                                    withAddressDialogHide(state)
                                } else {
                                    withDeliveryAddress(this.deliveryType, withAddressDialogHide(state))
                                }
                            }
                        }
                    }

                    // The temporary address is cleared and the baskets are reset whether or not an
                    // address was found.
                    repository.clearTemporaryAddress()
                    basketsByAddress = mutableMapOf()
                    // For collection points, or when propositions are skipped, slots reload right
                    // away. Otherwise the propositions path below runs.
                    if (currentState().deliveryType == DeliveryMethod.COLLECTION_POINT_HOME_DELIVERY ||
                        shouldSkipPropositionsFetch
                    ) {
                        loadNextSlots(isLoading = false)
                    } else {
                        if (shouldDisableCheckoutDialogFallback.not()) {
                            // Waits for the first value of the delivery-details modal flag. Only
                            // when the modal should not be shown does it finish through
                            // onAddressChangedSuccess; otherwise this path does nothing further.
                            checkoutJob = viewModelScope.launch {
                                if (propositionsUseCase.shouldShowDeliveryDetailsModal.first().not()) {
                                    onAddressChangedSuccess(deliveryType)
                                }
                            }
                        } else {
                            loadNextSlots(isLoading = false)
                        }
                        // An address picked through the dialog is also saved as edited, and the
                        // DDS propositions are requested for it.
                        if (shouldTriggerAddressDialogChange) {
                            updateAddress(
                                address = selectedAddressWrapper,
                                addressWasEdited = true,
                                triggerPropositionsUpdate = false,
                                propositionsChangeUsed = false,
                                isAddressCleared = false,
                            )
                            ddsPropositionsUseCase.invoke(selectedAddressWrapper)
                        }
                    }
                }
                // The inner job is captured in a local so that its completion handler removes that
                // exact job, even if addressJob changes later.
                val innerJob = addressJob
                addJobToMap(innerJob)
                innerJob?.invokeOnCompletion { removeJobFromMap(innerJob) }
            }
        }
        // Captured for the same reason: the outer job removes itself when it completes.
        val outerJob = addressJob
        addJobToMap(outerJob)
        outerJob?.invokeOnCompletion { removeJobFromMap(outerJob) }
    }

    // Ends the rendering measurement, clears the pending navigation, goes back, and notifies the
    // data bus. A null type is reported as HOME_DELIVERY.
    private fun onAddressChangedSuccess(deliveryType: DeliveryMethod?) {
        performanceMonitor.setSlotRenderingInProgress(false)
        performanceMonitor.stopTracking()
        navigationEvent = null
        navigateBack()
        // update source
        SlotsDataBus.notifyDeliveryDetailsPropositionsSuccess(deliveryType ?: DeliveryMethod.HOME_DELIVERY)
    }

    // Null gives the no-results sheet. A blank code logs a confirm event and an error event and
    // then shows the search-error sheet. Any other code becomes the temporary address and triggers
    // a fresh, non-restored slot load.
    override fun handleDirectAddressSearch(code: String?) {
        if (code == null) {
            updateState { withAddressDialog(DdsBottomSheetState.Sheet.NoResults, it) }
        } else if (code.isBlank()) {
            analytics.logEvent(
                AnalyticsEvents.TapAddressConfirm(
                    trigger = EventProperties.Trigger.HOME_DELIVERY_SWITCH,
                    confirmType = EventProperties.ConfirmType.INPUTTED,
                    searchDeeplink = EventProperties.AddressSearchDeeplink.OSM,
                ),
            )
            analytics.logErrorEvent(
                type = AnalyticsEvents.ErrorType.ADDRESS_CHANGE_MODAL_FAILURE,
                severity = AnalyticsEvents.ErrorSeverity.ERROR,
                encounteredAt = EventProperties.ErrorEncounteredAt.MODAL_INPUTTED_ADDRESS_CHANGE,
                element = null,
                errorMessage = "NullOrBlankCode",
            )
            updateState { withAddressDialog(DdsBottomSheetState.Sheet.AddressSearchError, it) }
        } else {
            repository.setTemporaryAddress(code)
            loadNextSlots(isLoading = false, isRestored = false)
        }
    }

    // Preloads the OSM address list for a home-delivery switch, passing the caller's URL and
    // preselected id.
    override fun dialogAddressListPreLoad(url: String, preselectedId: String?) = addressList.observePreload(
        DdsPreloadDestination.OSM,
        EventProperties.Trigger.HOME_DELIVERY_SWITCH,
        url,
        null,
        false,
        preselectedId,
    )

    // Show DDS() with an updated selectedAddressId
    override fun switchDeliveryAction(type: DeliveryMethod) {
        // The list is preloaded before the sheet opens, so the reselect screen offers only the
        // tapped type, already preselected.
        addressList.find(DdsPreloadDestination.OSM)
        setState {
            withAddressDialog(
                DdsBottomSheetState.Sheet.Reselect(
                    deliveryTypes = listOf(type),
                    preselectedDeliveryType = type,
                ),
                this,
            )
        }
    }
}
