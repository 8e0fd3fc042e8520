/*
 * Runs a delivery slot booking screen. It holds the chosen shipping group and delivery method,
 * builds slot list items through the layout builder and passes screen events to analytics, metrics
 * and notifications. Screen callbacks come in through the overridden BookSlotView,
 * CarrierAnalyticsSink and NotificationHandler methods. Most of them end in an updateState call on
 * the base view model, an analytics track, or a coroutine launched in viewModelScope. Checkout
 * runs as one cancellable job that turns each failure outcome into a notification, a navigation
 * back to the basket, or both. The selected address is read from the address selection manager
 * each time it is needed, while basketsByAddress, contentBlockMap and slotDates are kept as fields
 * that the item builders and lookups read.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.EventPayload
import com.renmero.mobile.android.core.common.domain.model.BookingPreventedException
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.basket.BasketAvailabilityState
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.performance.PerformanceTimer
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.addresslist.AddressSelectionCoordinator
import com.renmero.mobile.android.feature.addresslist.AddressSelectionManager
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.domain.usecase.SlotLookupUseCase
import com.renmero.mobile.android.feature.carriers.ui.layouts.LayoutBuilder
import com.renmero.mobile.android.feature.carriers.ui.layouts.SlotItem
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotImpressionLogger
import com.renmero.mobile.android.feature.slot.domain.event.EventFlowProvider
import com.renmero.mobile.android.feature.slot.domain.model.ContentBlock
import com.renmero.mobile.android.feature.slot.domain.model.SlotSelection
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotRenderingTracker
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.AddressBottomSheet
import com.renmero.mobile.android.lib.address.domain.analytics.AddressEventTracker
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.lib.basket.analytics.event.BelowMinimumThresholdEvent
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketTitleProvider
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalyticsEventFactory
import com.renmero.mobile.android.lib.slot.domain.BookSlotDestinationResolver
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingErrorMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotExpiryMetrics
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The class implements the view, analytics sink and notification handler interfaces itself, so
 * layout items built with viewModel = this can call back into it. Several of those overrides only
 * delegate to the injected analytics or notifications objects.
 */
class CarriersViewModel(
    var shippingGroup: ShippingGroupData?,
    private val isFromBasket: Boolean,
    private val isDeliveryAllowed: Boolean,
    deliveryType: DeliveryMethod?,
    private val destination: BookSlotDestination,
    private val maxSlots: Int,
    val isExpressAvailable: Boolean,
    private val resources: Resources,
    private val analytics: CarrierAnalyticsSink,
    private val notifications: NotificationHandler,
    private val performanceMonitor: SlotRenderingTracker,
    private val dispatchers: AppCoroutinesDispatchers,
    private val addressList: AddressSelectionManager,
    private val addressMapper: DeliveryAddressMapper,
    private val analyticsTracker: PageViewTracker,
    val gridLayout: SlotImpressionLogger,
    private val basketProvider: BasketSnapshotProvider,
    private val layoutBuilder: LayoutBuilder,
    private val addressAnalytics: AddressEventTracker,
    private val basketTitleProvider: BasketTitleProvider,
    private val bookSlotDestinationResolver: BookSlotDestinationResolver,
    private val slotEventMapper: SlotAnalyticsEventFactory,
    private val eventMapper: EventIdProvider,
    private val performanceMetrics: PerformanceTracer,
    private val slotReporter: SlotReporter,
    private val carriersUseCase: SlotLookupUseCase,
    private val slotMetrics: BookSlotMetrics,
    private val performanceTimer: PerformanceTimer,
    private val slotEventBus: EventFlowProvider,
    private val addressSelection: AddressSelectionCoordinator,
) : BaseViewModel<CarrierBookSlotViewState, Any>(),
    BookSlotView,
    CarrierAnalyticsSink,
    NotificationHandler {

    // Takes only the per-screen arguments; pageIndex and initialDate have no matching constructor
    // parameter.
    interface Factory {
        fun create(
            shippingGroup: ShippingGroupData?,
            isFromBasket: Boolean,
            isDeliveryAllowed: Boolean,
            deliveryType: DeliveryMethod?,
            destination: BookSlotDestination,
            pageIndex: Int,
            maxSlots: Int,
            initialDate: LocalDate?,
            isExpressAvailable: Boolean,
        ): CarriersViewModel
    }

    // Keeps the running checkout coroutine so that a later checkout() call can cancel it before
    // starting a new one.
    private var checkoutJob: Job? = null

    // Starts from the constructor argument of the same name; only this class can reassign it.
    var deliveryType: DeliveryMethod? = deliveryType
        private set

    var currentEndIndex: Int = 0
        private set

    // Keyed by address id; both slot item builders look up the selected address here and pass null
    // when it has no entry.
    private var basketsByAddress: Map<String, BasketAvailabilityState> = emptyMap()

    // Pairs per delivery method. The second element's text supplies the home delivery temperature
    // text, and the whole map is searched by findSlotInGroups when delivery options open.
    var contentBlockMap: Map<DeliveryMethod, Pair<Any?, ContentBlock?>> = emptyMap()

    // Keyed by the string from buildSlotKey; findSlotDate removes the entry it returns, so each
    // stored date can be read only once.
    private val slotDates = mutableMapOf<String, LocalDate>()

    // Starts as null until setCurrentPage writes a page id; it is exposed read-only through
    // currentPage.
    private val pageIdFlow = MutableStateFlow<PageId?>(null)

    val currentPage: StateFlow<PageId?> = pageIdFlow.asStateFlow()

    fun handleBookingError(
        error: Throwable,
        location: DeliveryLocation,
    ) {
        // BookingPreventedException clears the error state and records a generic booking error
        // metric; any other error hands the location to onAddressClicked.
        when (error) {
            is BookingPreventedException -> {
                updateState { clearErrorState(it) }
                SlotBookingErrorMetrics.trackGenericError()
            }
            else -> onAddressClicked(location)
        }
    }

    override fun checkout() {
        // Outside the basket flow there is nothing to submit, so the else branch only hides
        // loading.
        if (isFromBasket) {
            // Only one checkout attempt runs at a time.
            checkoutJob?.cancel()
            checkoutJob = viewModelScope.launch {
                // A null basket snapshot ends the job with no further state change.
                val basket = basketProvider.invoke() ?: return@launch
                // The shipping group is replaced from the basket before checkout, so later slot
                // items use its group type and order id.
                shippingGroup = ShippingGroupData(basket.shippingGroupType, basket.orderId)
                val checkoutResult = checkoutUseCase.execute(
                    basket.shippingGroupType,
                    basket.isCheckedOut,
                    basket.checkout.items,
                )

                // Success only hides loading; no navigation is started here.
                if (checkoutResult is Result.Success) {
                    hideLoading()
                }

                if (checkoutResult is Result.Failure) {
                    when (checkoutResult.error) {
                        // Below the minimum threshold, the notification is built from the group id
                        // and totals, the event is tracked with the group id and basket total
                        // values, and then the screen navigates back to the basket.
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.BasketBelowThreshold -> {
                            val belowMinimumThresholdNotification = basketNotificationProvider.create(basket.checkout.groupId, basket.checkout.totals)
                            showNotification(belowMinimumThresholdNotification.message, belowMinimumThresholdNotification.details)
                            analyticsTracker.track {
                                BelowMinimumThresholdEvent(it, basket.checkout.groupId.value, basket.basketTotal.value)
                            }
                            updateBookingState(NavigateBackToBasket.FromCheckEnterFlow())
                        }
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.EmptyBasket -> {
                            addNotification(
                                NotificationStatus.WARNING,
                                resources.getString(R.string.basket_empty_warning),
                            )
                            updateBookingState(NavigateBackToBasket.FromCheckEnterFlow())
                        }
                        // An invalid slot keeps the user on this screen. UnknownFailure passes
                        // true to FromCheckEnterFlow, while FailedPayments uses its default.
                        CheckoutUseCase.CheckoutOutcome.CheckoutFailure.InvalidSlot -> hideLoading()
                        is CheckoutUseCase.CheckoutOutcome.CheckoutFailure.UnknownFailure -> updateBookingState(NavigateBackToBasket.FromCheckEnterFlow(true))
                        is CheckoutUseCase.CheckoutOutcome.CheckoutFailure.FailedPayments -> updateBookingState(NavigateBackToBasket.FromCheckEnterFlow())
                    }
                }
            }
        } else {
            hideLoading()
        }
    }

    // A non-empty carrier id wins over the basket id. For example, (id, "") gives the id's string,
    // (id, "c1") gives "c1", and (null, null) gives null.
    fun buildSlotKey(basketId: UUID?, carrierId: String?): String? = when {
        !carrierId.isNullOrEmpty() -> carrierId
        basketId != null -> basketId.toString()
        else -> null
    }

    // Chains the current page view id, the basket id, an event built from both, and an event id; a
    // null at any step makes the result null.
    fun createAnalyticsId(): UUID? {
        return analyticsTracker.getCurrentPageViewId()
            ?.let { id -> basketProvider.invoke()?.id?.let { slotEventMapper.createEvent(id, it) } }
            ?.run(eventMapper::createEventId)
    }

    override fun clearSelection() {
        updateState(::clearSelectedSlot)
    }

    // The lookup uses remove, so a second call with the same key returns null.
    fun findSlotDate(basketId: UUID?, carrierId: String?): LocalDate? =
        buildSlotKey(basketId, carrierId)?.let(slotDates::remove)

    override fun trackInCheckoutWalk(inCheckoutWalk: Boolean) {
        // The flag is sent as a one-item list holding "true" or "false".
        val eventParameter = EventPayload.EventParameter(
            key = EventPayload.EventParameter.Key.IN_CHECKOUT_WALK,
            values = listOf(inCheckoutWalk.toString()),
        )
        analyticsTracker.track { createAnalyticsEvent(eventParameter, it) }
    }

    override fun changeDeliveryOrAddressImpression(eventId: String) {
        analytics.changeDeliveryOrAddressImpression(eventId)
    }

    /**
     * Creates a [DeliveryAddress] for the currently selected [DeliveryLocation].
     */
    fun buildDeliveryAddress(): DeliveryAddress? =
        addressList.selectedLocation()?.takeIf { it.deliveryMethod != null }?.run {
            // takeIf drops locations without a delivery method before the !! is reached.
            addressMapper.toDeliveryAddress(deliveryLocationAddress, deliveryMethod!!)
        }

    fun trackCollectionPointsRendered() {
        analyticsTracker.track(::collectionPointsRenderedEvent)
    }

    override fun hideBottomSheet() {
        // Clears the state and records a slot-expired refresh metric.
        clearState()
        SlotExpiryMetrics.trackSlotExpiredRefresh()
    }

    override fun showEcoInfo(deliveryMethod: DeliveryMethod) {
        // Switches the state to the home address or to collection mode, then reloads the delivery
        // options for that choice.
        when (deliveryMethod) {
            DeliveryMethod.HOME_DELIVERY -> updateState { withNewAddress(it) }
            DeliveryMethod.CUSTOMER_COLLECTION -> updateState { withCollectionState(it) }
        }
        loadDeliveryOptions()
    }

    override fun onUserLeftScreen() {
        // Resets the impression logger and closes each open measurement: the rendering tracker
        // with the current session id, the booking metric and the performance trace, all with the
        // same reason text.
        gridLayout.reset()
        performanceMonitor.stopTracking("User left the screen", sessionId = addressSelection.currentSessionId())
        slotMetrics.reportFailure("User left the screen")
        performanceMetrics.cancel(reason = "User left the screen")
    }

    override fun dismissNotification(id: UUID) {
        notifications.dismissNotification(id)
    }

    fun onDeliveryOptionsOpened(slotId: String) {
        // If there is no selected location or it has no delivery method, the call returns without
        // reporting. A slot with no carrier id is mapped with an empty string.
        val location = addressList.selectedLocation() ?: return
        val deliveryMethod = location.deliveryMethod ?: return
        val slotLookup = carriersUseCase.findSlotInGroups(slotId, contentBlockMap)
        val selectedSlot = layoutBuilder.toSelectedSlot(slotLookup, slotLookup.carrierId ?: "")
        slotReporter.reportSlotSelected(analyticsTracker.getCurrentPageViewId(), selectedSlot, shippingGroup?.orderId, deliveryMethod)
    }

    fun handleFetchState(fetchState: FetchState) {
        // The two slot-fetching states reload slots; the address and generic states call loadSlots
        // with isRetry = true.
        when (fetchState) {
            FetchState.FetchingSlots,
            FetchState.FetchingSlotsOffline,
            -> reloadSlots()
            FetchState.CollectionAddresses,
            FetchState.DeliveryAddresses,
            FetchState.Generic,
            -> loadSlots(isRetry = true)
        }
    }

    override fun onStart() {
        // Copies the current address selection into the state each time the screen starts.
        val location = addressList.selectedLocation()
        updateState { total ->
            total.withLocation(location)
        }
    }

    override fun onRefreshSlotsClicked() {
        // The refreshing state is set before the background work, so the screen shows progress at
        // once.
        updateState { withSlotsRefreshing(it) }
        viewModelScope.launch(dispatchers.io) {
            // Uses the shipping group type and the selected address id, either of which can be
            // null.
            val result = slotRefresher.refresh(
                shippingGroup?.groupType,
                addressList.selectedLocation()?.deliveryLocationAddress?.addressId,
            )

            if (result is Result.Success) {
                refreshSlots()
            }

            // On failure only isLoadingSlots is reset; the slots already shown are left as they
            // are.
            if (result is Result.Failure) {
                updateState { it.copy(isLoadingSlots = false) }
            }
        }
    }

    override fun bookSlot(basketSlotId: String) {
        analytics.bookSlot(basketSlotId)
    }

    // The shipping group type falls back to getBasketId(), and checkNotNull throws
    // IllegalStateException when both are null. The temperature text always comes from the home
    // delivery content block, whichever method the item is for.
    fun createSlotItem(
        eventId: String,
        selectedSlot: SlotSelection.Carrier,
        selectedLocation: DeliveryLocation,
        analyticsEventId: UUID?,
        slotId: LocalDate?,
    ): SlotItem = layoutBuilder.createSlot(
        key = analyticsEventId,
        shippingGroupType = shippingGroup?.groupType ?: checkNotNull(getBasketId()),
        basketId = eventId,
        carrierAvailabilityResponse = selectedSlot,
        selectedLocation = selectedLocation,
        shippingGroupId = shippingGroup?.orderId,
        viewModel = this,
        shouldShowTemperature = isDeliveryAllowed,
        temperatureText = contentBlockMap[DeliveryMethod.HOME_DELIVERY]?.second?.text,
        isInBasketSelected = basketsByAddress[selectedLocation.deliveryLocationAddress.addressId],
        analyticsSlotId = slotId,
    )

    suspend fun refreshStateAndPropositions(
        previousMethod: DeliveryMethod,
        currentMethod: DeliveryMethod?,
        shouldChangeMethod: Boolean,
        clearSlots: Boolean,
        isReopening: Boolean,
    ) {
        // Looks up the location stored for previousMethod. If one exists, it is tracked and
        // reapplied without a forced refresh. Otherwise currentMethod is set only when the method
        // is changing or the screen is reopening; in any other case nothing happens.
        val location = addressList.getSelectionFor(previousMethod)
        if (location != null) {
            addressAnalytics.trackEvent(location.deliveryMethod, location.deliveryLocationAddress.type)
            updateAddressSelection(location, shouldChangeMethod, clearSlots, forceRefresh = false)
        } else if (shouldChangeMethod || isReopening) {
            setSelectedDeliveryMethod(currentMethod)
        }
    }

    override fun createBookingResult(bookSlotResponse: BookSlotResponse) {
        // Combines the booking response with the current basket title before handing both to
        // onSlotBooked.
        onSlotBooked(bookSlotResponse, basketTitleProvider.invoke())
    }

    override fun showOrHideAllSlots() {
        analytics.showOrHideAllSlots()
    }

    // Mirrors createSlotItem, but the content block text is passed as deliveryWindowId and the
    // carrier id as the tag.
    fun createSlotBookingItem(
        slots: SlotSelection.Slots,
        selectedLocation: DeliveryLocation,
        contentBlock: ContentBlock,
        basketId: UUID?,
        slotId: LocalDate?,
    ): SlotItem.Booking = layoutBuilder.createSlotBooking(
        key = basketId,
        shippingGroupType = shippingGroup?.groupType ?: checkNotNull(getBasketId()),
        deliveryMethod = slots,
        selectedLocation = selectedLocation,
        viewModel = this,
        shouldShowTemperature = isDeliveryAllowed,
        deliveryWindowId = contentBlock.text,
        isInBasketSelected = basketsByAddress[selectedLocation.deliveryLocationAddress.addressId],
        analyticsSlotId = slotId,
        tag = slots.carrierId,
    )

    fun setCurrentPage(pageId: PageId?) {
        pageIdFlow.value = pageId
    }

    fun getBookSlotDestination(
        hasSelectedSlot: Boolean,
        clientSlotId: String?,
    ): BookSlotDestination {
        // The resolver decides from the stored destination, the delivery and basket flags, and
        // whether a slot was chosen.
        val bookSlotDestination = bookSlotDestinationResolver.resolve(
            destination,
            isDeliveryAllowed,
            isFromBasket,
            hasSelectedSlot,
            clientSlotId,
        )
        // Only a Checkout destination gets an analytics id attached, and that id may be null.
        if (bookSlotDestination is BookSlotDestination.Checkout) {
            return bookSlotDestination.withAnalyticsId(createAnalyticsId())
        }
        return bookSlotDestination
    }

    override fun retryLoading() {
        showErrorMessage(resources.getString(R.string.error_generic))
    }

    override fun onAddressSheetAction(action: AddressBottomSheet.Action) {
        // The address selection state is read before the dismiss update, so openAddressFlow
        // receives the value from before the sheet closed; AddAddress maps to true.
        val addressState = state.value.addressSelectionState
        updateState { withAddressSheetDismissed(it) }
        openAddressFlow(action == AddressBottomSheet.Action.AddAddress, addressState)
    }

    fun refreshAll() {
        // Starts grid tracking, then loads slot details, loads basket information and begins
        // observing propositions, in that order.
        trackSlotsGrid()
        loadSlotDetails()
        loadBasketInfo()
        observeDdsPropositions()
    }

    // Shows the block only when the caller enables it and the block reports itself as available.
    fun shouldShowContentBlock(isEnabled: Boolean, contentBlock: ContentBlock): Boolean =
        isEnabled && contentBlock.isAvailable
}
