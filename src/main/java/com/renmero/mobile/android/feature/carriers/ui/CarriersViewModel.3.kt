/*
 * Holds the carriers screen state in a CarrierBookSlotViewState owned by BaseViewModel and changes
 * it only through updateState with small "with..." functions that return modified copies. Slot
 * load events, retries, delivery-method choices and slot actions go through these functions and,
 * where needed, start loadSlots for the selected address's method or the stored deliveryMethod.
 * Mutable fields keep the carrier selection, the slot data per delivery method, the last saved set
 * of displayed slot ids and the dates last shown per key, which later retries and method switches
 * read back. Analytics and notification calls are passed unchanged to the injected
 * carrierAnalytics and notificationHandler.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.feature.addresslist.AddressSelectData
import com.renmero.mobile.android.feature.addresslist.AddressSelectionManager
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.layouts.CarrierLayout
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotClickHandler
import com.renmero.mobile.android.feature.carriers.ui.selectors.DeliveryOption
import com.renmero.mobile.android.feature.carriers.ui.selectors.SelectorMapper
import com.renmero.mobile.android.feature.slot.domain.SlotListingUseCase
import com.renmero.mobile.android.feature.slot.domain.SlotWizardEligibility
import com.renmero.mobile.android.feature.slot.domain.event.SlotEventBus
import com.renmero.mobile.android.feature.slot.domain.model.BookingSlot
import com.renmero.mobile.android.feature.slot.domain.model.SlotsAvailability
import com.renmero.mobile.android.feature.slot.domain.model.SlotsSchemaData
import com.renmero.mobile.android.feature.slot.performancemonitoring.AddressToSlotsTracker
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotRenderingTracker
import com.renmero.mobile.android.feature.slot.ui.SlotAction
import com.renmero.mobile.android.feature.slot.ui.SlotLoadEvent
import com.renmero.mobile.android.feature.slot.ui.SlotUiMapper
import com.renmero.mobile.android.lib.address.domain.AddressRepository
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketTitleProvider
import com.renmero.mobile.android.lib.checkout.usecase.CheckoutUseCase
import com.renmero.mobile.android.lib.slot.domain.SlotListSaver
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import com.renmero.mobile.android.lib.slot.domain.model.SlotDateRange
import com.renmero.mobile.android.lib.slot.metrics.SlotMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotMetricsLogger
import com.renmero.mobile.android.lib.slot.ui.model.SlotDetailsStatus
import com.renmero.mobile.android.lib.slot.ui.model.SlotUiModel
import com.renmero.mobile.android.lib.subscription.analytics.SubscriptionAnalyticsEvents
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Carriers view model: the state updates and event handling that
 * apply slot, address and basket results to the carriers screen.
 */
class CarriersViewModel(
    private var shippingGroupData: ShippingGroupData?,
    private val isEmbedded: Boolean,
    private var deliveryMethod: DeliveryMethod,
    private val requestCode: Int,
    private val initialDate: LocalDate,
    private val selectorMapper: SelectorMapper,
    private val resources: Resources,
    private val carrierAnalytics: CarrierAnalyticsSink,
    private val notificationHandler: NotificationHandler,
    private val slotRenderingTracker: SlotRenderingTracker,
    private val dispatchers: AppCoroutinesDispatchers,
    private val addressSelectionManager: AddressSelectionManager,
    private val gridSlotClickHandler: GridSlotClickHandler,
    private val basketEventTracker: BasketEventTracker,
    private val basketSnapshotProvider: BasketSnapshotProvider,
    private val addressRepository: AddressRepository,
    private val slotListingUseCase: SlotListingUseCase,
    private val slotWizardEligibility: SlotWizardEligibility,
    private val slotSelectionMapper: SlotSelectionMapper,
    private val slotUiMapper: SlotUiMapper,
    private val basketTitleProvider: BasketTitleProvider,
    private val addressToSlotsTracker: AddressToSlotsTracker,
    private val slotListSaver: SlotListSaver,
    private val slotMetricsLogger: SlotMetricsLogger,
    private val slotEventBus: SlotEventBus,
    private val checkoutUseCase: CheckoutUseCase,
    private val uuidGenerator: UuidGenerator,
    private val addressSelection: AddressSelectData,
    private val pageIdFlow: StateFlow<PageId>,
) : BaseViewModel<CarrierBookSlotViewState, CarrierBookSlotEffect>(),
    DeliveryOptionsCallbacks,
    CarrierAnalyticsSink,
    NotificationHandler {
    // Read by onRetryClicked: when it is CarrierSelection.Selected, its carrierId becomes the key
    // into visibleDates, and any other value falls back to the current schema id.
    private var carrierSelection: CarrierSelection? = null
    // Cleared together with the slot details state in onSlotDetailsDismissed.
    private var selectedSlotId: String? = null
    // onRetryClicked cancels and clears this job before any new load, so an earlier slot request
    // does not keep running beside the retried one.
    private var slotsJob: Job? = null
    private var slotConfiguration: SlotConfiguration? = null
    private var cachedSlotsByMethod: Map<DeliveryMethod?, Pair<Any?, SlotsSchemaData?>> = emptyMap()
    // Slot data per delivery method, where a null key is allowed. Only the second element,
    // SlotsSchemaData, is read here, for its schemaId, availability and hasSlots.
    private var slotsByMethod: Map<DeliveryMethod?, Pair<Any?, SlotsSchemaData?>> = emptyMap()
    // Stays null until the first displayed set is saved. onSlotsDisplayed compares each new set of
    // non-null ids with this value and skips tracking when they are equal.
    private var trackedSlotIds: Set<String>? = null
    // Keyed by a carrier id or by a schema id as text. A key with no entry gives onRetryClicked a
    // null date for loadSlots.
    private val visibleDates: MutableMap<String?, LocalDate> = mutableMapOf()

    // Reads the flow's current value on every access, so it always reflects the latest page id
    // rather than one fixed at construction.
    private val pageId: PageId
        get() = pageIdFlow.value

    // create requires a non-null ShippingGroupData, while the constructor accepts null for that
    // value.
    interface Factory {
        fun create(
            shippingGroupData: ShippingGroupData,
            zeroStateCollect: Boolean,
            isUsbAddress: Boolean,
            deliveryMethod: DeliveryMethod,
            bookingDestination: BookSlotDestination,
            entryPoint: Int,
            sessionTimeout: Int,
            selectedDate: LocalDate,
            showAddressBookingInfo: Boolean,
        ): CarriersViewModel
    }

    // Used when a slot load completes: it marks the list ready and hides the progress overlay. It
    // also sets slotsState to LoadingState, the same value that withAllSlotsShown and
    // withSlotsLoading write.
    private fun withSlotsReady(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(isSlotListReady = true, showProgressOverlay = false, slotsState = LoadState.LoadingState)

    private fun withAllSlotsShown(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(showAllSlots = true, slotsState = LoadState.LoadingState)

    private fun withProgressOverlayShown(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(showProgressOverlay = true)

    private fun withLoaderShown(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(showAllSlots = false, showLoader = true)

    private fun withErrorCleared(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(errorMessage = null)

    private fun withDeliveryOptionsShown(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(showDeliveryOptions = true)

    private fun withDeliveryOptionsHidden(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(showDeliveryOptions = false)

    // Applied before the address checks in updateSlots, so a forced refresh drops the selected
    // slot and error and shows the loader even when no slots are loaded afterwards.
    private fun withRefreshFlag(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(selectedSlot = null, errorMessage = null, showLoader = true)

    private fun withCarrierOptionsLayout(
        layout: CarrierLayout.Options,
        state: CarrierBookSlotViewState
    ): CarrierBookSlotViewState =
        state.copy(layout = LoadState.SuccessState(layout), errorMessage = null, showLoader = false)

    private fun withSlotsLoading(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(slotsState = LoadState.LoadingState)

    private fun withSlotsError(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(slotsState = LoadState.ErrorState(null))

    private fun withProgressOverlayHidden(state: CarrierBookSlotViewState): CarrierBookSlotViewState =
        state.copy(showProgressOverlay = false)

    // The when covers both DeliveryMethod values without an else branch, so adding a new value
    // stops this from compiling until that value gets a layout.
    private fun withLayoutFor(method: DeliveryMethod, state: CarrierBookSlotViewState): CarrierBookSlotViewState {
        val layout = when (method) {
            DeliveryMethod.CUSTOMER_COLLECTION -> CarrierLayout.Collection
            DeliveryMethod.HOME_DELIVERY -> CarrierLayout.HomeDelivery
        }
        return state.copy(layout = LoadState.SuccessState(layout), showLoader = false)
    }

    // If slotDetails is null it stays null and the range is discarded. Otherwise the details are
    // marked Ready with the new range.
    private fun withSlotDateRange(dateRange: SlotDateRange, state: CarrierBookSlotViewState): CarrierBookSlotViewState {
        val details = state.slotDetails
        return state.copy(
            slotDetails = details?.copy(status = SlotDetailsStatus.Ready, dateRange = dateRange)
        )
    }

    // The incoming state is ignored, and the result is built from the address and slots alone.
    private fun withSchemaForAddress(
        address: DeliveryLocation,
        slots: List<Any?>,
        state: CarrierBookSlotViewState
    ): CarrierBookSlotViewState = buildSchemaState(address, slots)

    // Like withSchemaForAddress, this ignores the passed state and builds the result only from the
    // address and slots.
    private fun withSlotsForAddress(
        address: DeliveryLocation,
        slots: List<Any?>,
        state: CarrierBookSlotViewState
    ): CarrierBookSlotViewState = buildSlotsState(address, slots)

    private fun subscriptionEvent(pass: SubscriptionPass, pageViewId: UUID): AnalyticsEvent =
        SubscriptionAnalyticsEvents.passEvent(pageViewId, pass)

    private fun onSlotsLoaded() {
        updateState { withSlotsReady(it) }
    }

    override fun continueAndSeeTrolleyClicked(s1: String) {
        carrierAnalytics.continueAndSeeTrolleyClicked(s1)
    }

    // Runs in this order: log the error, show the event's message, mark the failure in state, then
    // call reloadSlots to request the slots again.
    private fun onSlotsRequestFailed(event: SlotLoadEvent.Failed) {
        slotMetricsLogger.logError("Request failed", event.error)
        showErrorMessage(event.message)
        updateState { withSlotsRequestFailed(it) }
        reloadSlots()
    }

    private fun resetLayout() {
        updateState { withLayoutReset(it) }
    }

    // The date is looked up from the schema id of the newly chosen method's slot data before any
    // state change. The manager is told about the method before loadSlots runs. If no data exists
    // for that method, findSlotDate gets a null schema id.
    private fun onDeliveryMethodSelected(option: DeliveryOption.DeliveryMethodOption) {
        val schemaId = slotsByMethod[option.deliveryMethod]?.second?.schemaId
        val date = findSlotDate(schemaId, null)
        updateState { withDeliveryMethodSelected(it) }
        addressSelectionManager.selectDeliveryMethod(option.deliveryMethod)
        loadSlots(deliveryMethod = option.deliveryMethod, date = date)
    }

    // Returns without any change when there is no home delivery slot data, or when its
    // availability is anything other than Available.
    private fun reapplyHomeDeliverySlot() {
        val slotsData = slotsByMethod[DeliveryMethod.HOME_DELIVERY]?.second ?: return
        val availability = slotsData.availability as? SlotsAvailability.Available ?: return
        updateState { withHomeDeliverySlot(availability, it) }
    }

    override fun onSlotDetailsDismissed() {
        updateState { it.withSlotDetailsCleared() }
        selectedSlotId = null
    }

    // State is updated before the OpenSlotDetails effect is posted, so the screen receiving the
    // effect already sees the opened-details state.
    private fun openSlotDetails(action: SlotAction.ShowDetails) {
        updateState { withSlotDetailsOpened(it) }
        postAction(CarrierBookSlotEffect.OpenSlotDetails(action.slotId, action.carrierId))
    }

    override fun onSlotClicked(slot: SlotUiModel, position: Int?) {
        gridSlotClickHandler.onSlotClicked(slot, position)
    }

    // The metric is recorded before the state shows all slots.
    private fun showAllSlots() {
        SlotMetrics.showAllSlotsClicked()
        updateState { withAllSlotsShown(it) }
    }

    // Does nothing when isEnabled is false. Otherwise the basket snapshot is taken once, at the
    // moment the wizard starts.
    private fun startSlotWizard(isEnabled: Boolean, isRebook: Boolean, source: String?) {
        if (isEnabled) {
            SlotMetrics.slotWizardStarted()
            val basket = basketSnapshotProvider()
            updateState { withWizardStarted(isRebook, basket, source, it) }
        }
    }

    // Example: slotIds [a, null, b] gives the set {a, b}. If trackedSlotIds is already {a, b},
    // nothing is tracked or saved. Otherwise, with a selected method, both trackers receive
    // renderedSlotIds and the full slotIds list, nulls included, is saved. An empty slotIds list
    // skips all of this, but the date is still remembered first.
    override fun onSlotsDisplayed(
        slotIds: List<String?>,
        renderedSlotIds: List<String>?,
        date: LocalDate?,
        schemaId: UUID?,
        carrierId: String?
    ) {
        rememberVisibleDate(schemaId, carrierId, date)
        val newSlotsSet = slotIds.filterNotNull().toSet()
        // Only a new set of displayed slots is tracked and saved
        if (slotIds.isNotEmpty() && newSlotsSet != trackedSlotIds) {
            val method = addressSelection.selectedDeliveryMethod
            if (method != null) {
                slotRenderingTracker.onSlotsRendered(slotIds = renderedSlotIds, deliveryMethod = method)
                addressToSlotsTracker.finish(slotIds = renderedSlotIds)
                // The save runs on the io dispatcher, and trackedSlotIds is updated only after
                // saveDisplayedSlots returns.
                viewModelScope.launch(dispatchers.io) {
                    slotListSaver.saveDisplayedSlots(slotIds)
                    trackedSlotIds = newSlotsSet
                }
            }
        }
    }

    override fun cancelDeliveryMethodClicked(s1: String) {
        carrierAnalytics.cancelDeliveryMethodClicked(s1)
    }

    private fun handleSlotLoadEvent(event: SlotLoadEvent) {
        when (event) {
            SlotLoadEvent.Completed -> onSlotsLoaded()
            is SlotLoadEvent.Failed -> onSlotsRequestFailed(event)
        }
    }

    private fun selectSlot(action: SlotAction.Book, slot: BookingSlot) {
        updateState { withSlotSelected(slot, action, it) }
    }

    override fun addNotification(
        w2: NotificationStatus,
        sequence: CharSequence,
        function: () -> Unit
    ) {
        notificationHandler.addNotification(w2, sequence, function)
    }

    // Example: forceRefresh true with no selected address shows the loader and returns. An
    // unsupported address shows the unavailable-slots string and returns. Otherwise the selection
    // is reported and slots load for the selected address's method, on the given date or
    // initialDate when date is null.
    override fun updateSlots(forceRefresh: Boolean, date: LocalDate?) {
        if (forceRefresh) {
            updateState { withRefreshFlag(it) }
        }
        val address = addressSelectionManager.getSelectedAddress() ?: return
        if (!addressSelectionManager.isAddressSupported(address, false)) {
            val message = resources.getString(R.string.slots_address_unavailable_error)
            showErrorMessage(message)
            return
        }
        reportSlotSelection(address.deliveryMethod)
        // The selected address is read a second time after reportSlotSelection, and the method is
        // taken from that fresh read.
        val method = addressSelectionManager.getSelectedAddress()?.deliveryMethod ?: return
        loadSlots(deliveryMethod = method, date = date ?: initialDate)
    }

    // Notifications are dismissed before every action. Book is mapped with the current per-method
    // slot data and basket title. Any action other than Book or ShowDetails shows all slots.
    private suspend fun handleSlotAction(action: SlotAction, source: String, isRebook: Boolean) {
        dismissNotifications()
        when (action) {
            is SlotAction.Book -> bookSlot(
                slotSelectionMapper.map(action, source, isRebook, slotsByMethod, basketTitleProvider())
            )
            is SlotAction.ShowDetails -> openSlotDetails(action)
            else -> showAllSlots()
        }
    }

    private fun showInitialLayout() {
        updateState { withInitialLayout(it) }
    }

    override fun chooseCarrierModalDisplayed(s1: String) {
        carrierAnalytics.chooseCarrierModalDisplayed(s1)
    }

    // Slots state is set to loading and any running job is cancelled in every case. For Idle or
    // Loading nothing is reloaded, so the state stays at loading.
    override fun onRetryClicked(loadState: LoadState<*>) {
        updateState { withSlotsLoading(it) }
        slotsJob?.cancel()
        slotsJob = null
        when (loadState) {
            is LoadState.IdleState, is LoadState.LoadingState -> Unit
            is LoadState.ErrorState, is LoadState.SuccessState -> {
                // Without a selected carrier the date is looked up by the current schema id
                val carrierId = when (val selection = carrierSelection) {
                    is CarrierSelection.Selected -> selection.carrierId
                    else -> slotsByMethod[deliveryMethod]?.second?.schemaId?.toString()
                }
                // Example: with no selected carrier, HOME_DELIVERY as deliveryMethod and a schema
                // id u, the key is u.toString(). If visibleDates has no entry for that key,
                // loadSlots receives a null date.
                val date = visibleDates[carrierId]
                loadSlots(deliveryMethod = deliveryMethod, date = date)
            }
        }
    }

    // The booking error is handled first, then the address-to-slots tracker is closed with the
    // error, and finally the error is tracked for the method, which may be null.
    private fun onSlotsLoadFailed(error: Throwable, location: DeliveryLocation, method: DeliveryMethod?) {
        handleBookingError(error, location)
        addressToSlotsTracker.finish(message = "Request failed", error = error)
        trackSlotsError(method, error)
    }

    // Example: if the selected location has slots and is wizard-eligible, the basket id comes from
    // shippingGroupData or else from the basket snapshot. The region is the basket's delivery
    // region when the basket's address id matches the selected address, and otherwise the
    // address's own region. If that eligible case has no basket id, the method returns without any
    // state change. Only the not-eligible or no-slots case marks the wizard unavailable.
    private fun checkSlotsAvailable() {
        val selection = addressSelectionManager.getSelection()
        // Returns silently when the selection has no location for its selected delivery method.
        val selectedAddress = selection.locations[selection.selectedDeliveryMethod] ?: return
        val hasSlots = slotsByMethod[selectedAddress.deliveryMethod]?.second?.hasSlots ?: false
        if (hasSlots && slotWizardEligibility.isEligible(selectedAddress.deliveryMethod)) {
            val basket = basketSnapshotProvider()
            val basketId = shippingGroupData?.basketId ?: basket?.basketId
            if (basketId != null) {
                val regionId = if (basket?.addressId == selectedAddress.address.id) {
                    basket.deliveryAddress.regionId
                } else {
                    selectedAddress.address.regionId
                }
                loadSlotDetails(basketId, selectedAddress.address.id, regionId)
                return
            }
        } else {
            updateState { withWizardUnavailable(it) }
        }
    }

    override fun onDeliveryOptionsClosed() {
        updateState { withDeliveryOptionsHidden(it) }
    }
}
