/*
 * Runs a carrier slot-booking screen. It handles UI callbacks such as address picks, retries,
 * refresh and slot impressions by starting coroutines in viewModelScope that call the address,
 * basket and slot collaborators. Their results are folded into CarrierBookSlotViewState through
 * updateState, or sent out as one-off effects through postAction. Failures appear either as ERROR
 * notifications or as a LoadState.ErrorState carrying a RetryAction, and onRetry sends that action
 * back to a section retry, a date reload or a full refresh.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.addresslist.AddressSelectData
import com.renmero.mobile.android.feature.addresslist.AddressSelectionManager
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.layouts.CarriersLayoutType
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.SlotImpressionLogger
import com.renmero.mobile.android.feature.slot.domain.event.EventFlowProvider
import com.renmero.mobile.android.feature.slot.ui.BookSlotConfirmation
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.AddressBottomSheetResult
import com.renmero.mobile.android.lib.address.domain.analytics.AddressAnalyticsEmitter
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.basket.domain.model.BasketAddResult
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.ui.model.SlotUiModel
import com.renmero.mobile.android.lib.slot.ui.model.toSlotSelection
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * Implements CarrierAnalyticsSink by delegating to analytics, so any sink method not overridden
 * here goes to that instance. shippingGroupData and deliveryMethod are mutable: buildAddressState
 * reads shippingGroupData and onRetry reads deliveryMethod at call time, so reassigning them
 * changes later results.
 */
class CarriersViewModel(
    var shippingGroupData: ShippingGroupData?,
    val isCheckout: Boolean,
    val maxSlotsCount: Int,
    val analytics: CarrierAnalyticsSink,
    val dispatchers: AppCoroutinesDispatchers,
    val addressList: AddressSelectionManager,
    val gridLayout: SlotImpressionLogger,
    val addressAnalytics: AddressAnalyticsEmitter,
    val basketProvider: BasketSnapshotProvider,
    val performanceMetrics: PerformanceTracer,
    val slotEventBus: EventFlowProvider,
    var deliveryMethod: DeliveryMethod?,
    val addressSelection: AddressSelectData,
) : BaseViewModel(),
    CarriersContentCallback,
    CarrierAnalyticsSink by analytics,
    NotificationHandler {

    /**
     * create takes more parameters than the constructor, among them isDayType, destination,
     * initialTab, date and allowChangesWithLoadingOverlay.
     */
    interface Factory {
        fun create(
            shippingGroupData: ShippingGroupData?,
            isCheckout: Boolean,
            isDayType: Boolean,
            deliveryMethod: DeliveryMethod?,
            destination: BookSlotDestination?,
            maxSlotsCount: Int,
            initialTab: Int,
            date: LocalDate?,
            allowChangesWithLoadingOverlay: Boolean,
        ): CarriersViewModel
    }

    /**
     * Resets the state and enables continue first, so the screen is consistent before the
     * background load starts. If the shipping group is null, its group type and order id are
     * passed on as null.
     */
    override fun openAddressList() {
        updateState(::resetState)
        updateState(::withContinueEnabled)
        // This coroutine runs on dispatchers.IO, so every updateState and postAction inside it is
        // called from that dispatcher.
        viewModelScope.launch(dispatchers.IO) {
            val result = slotUiModel.loadSlotDetails(
                isMiniDdsEnabled(),
                getShippingGroup()?.groupType,
                getShippingGroup()?.orderId,
                deliveryAddress,
                pageId,
            )
            if (result is Result.Success) {
                val bookedSlot = result.data
                val geoAddressString = geoAddressStringProvider()
                updateState { it.copy(showBookingSlotsLoader = false) }
                // Only a Confirmed result posts FinishWithBookedSlot, with destination
                // Basket(false); any other confirmation type only hides the loader.
                when (bookedSlot) {
                    is BookSlotConfirmation.Confirmed -> postAction(
                        CarrierBookSlotEffect.FinishWithBookedSlot(
                            bookedSlot.response,
                            BookSlotDestination.Basket(false),
                            geoAddressString,
                        )
                    )
                }
            }
            // This is a separate if, not an else. If result is neither Success nor Failure,
            // showBookingSlotsLoader is left as it was.
            if (result is Result.Failure) {
                val error = result.data
                updateState { it.copy(showBookingSlotsLoader = false) }
                showErrorMessage(error.message)
            }
        }
    }

    /**
     * Clears the layout first. If the address selection manager holds a selection, it is
     * re-applied as a non-map click; with null, the screen stays cleared.
     */
    fun hideLoading() {
        clearState()
        val deliveryData = addressList.getSelectionFor()
        if (deliveryData != null) {
            applyDeliveryLocation(deliveryData, isClickingOnMap = false)
        }
    }

    /**
     * Copies the current state and swaps in new collection-address layout data wired back to
     * onCollectionAddressSelected. It also ends the map loading flag, while the load state stays
     * as it was.
     */
    fun buildAddressState(
        newLocation: DeliveryLocation,
        addresses: List<DeliveryLocation>
    ): CarrierBookSlotViewState {
        return state.value.copy(
            addressData = CollectionAddressSelectLayoutData(
                newLocation,
                addresses,
                addressSelection.selectDeliveryMethodWithDistance,
                shippingGroupData?.orderId,
                ::onCollectionAddressSelected,
            ),
            isMapAddressLoading = false,
        )
    }

    /**
     * A null result returns before any state change. Otherwise the old error is reset, then the
     * area is looked up by identifier. A hit selects customer collection at its coordinates; a
     * miss shows an ErrorState whose retry targets only the CollectionAddresses section.
     */
    override fun onAddressSelected(autoCompleteResult: AutoCompleteResult?) {
        if (autoCompleteResult == null) {
            return
        }
        updateState(::resetError)
        viewModelScope.launch {
            val result = addressList.getAreaDetail(autoCompleteResult.identifier)
            if (result != null) {
                selectDelivery(result.latLong, deliveryMethod = DeliveryMethod.CUSTOMER_COLLECTION)
            } else {
                updateState {
                    it.copy(
                        state = LoadState.ErrorState(RetryAction.Section(CarrierContentSection.CollectionAddresses)),
                        isMapAddressLoading = false,
                    )
                }
            }
        }
    }

    override fun onRefresh() {
        refreshSlots()
    }

    /**
     * Same as buildAddressState, but the load state is forced to SuccessState(AddressSelection).
     */
    fun buildAddressLoadingState(
        newLocation: DeliveryLocation,
        addresses: List<DeliveryLocation>
    ): CarrierBookSlotViewState {
        return buildAddressState(newLocation, addresses).copy(
            state = LoadState.SuccessState(CarriersLayoutType.AddressSelection)
        )
    }

    override fun clearState() {
        updateState(::clearLayout)
    }

    /**
     * Passes the slot and its list position straight to gridLayout for impression logging.
     */
    override fun Visibility(slot: SlotUiModel, index: Int) {
        gridLayout.recordCarrierImpression(slot, index)
    }

    /**
     * NoChanges restores layoutDataToRestore at once. HasChanges stores it for later and puts the
     * changes into state so they can be shown. ChangesAccepted leaves state untouched. A failed
     * refresh goes to onBasketError.
     */
    fun refreshBasket(autoAcceptBasketChanges: Boolean, layoutDataToRestore: LoadState<*>) {
        viewModelScope.launch {
            val result = basketRepository.refresh(autoAcceptBasketChanges)
            if (result is Result.Success) {
                when (val basketResult = result.data) {
                    BasketAddResult.NoChanges -> updateState { it.copy(state = layoutDataToRestore) }
                    is BasketAddResult.HasChanges -> {
                        saveLayoutDataToRestore(layoutDataToRestore)
                        updateState { it.copy(basketChanges = basketResult.changes) }
                    }
                    is BasketAddResult.ChangesAccepted -> Unit
                }
            }
            if (result is Result.Failure) {
                onBasketError()
            }
        }
    }

    override fun useMyLocationClicked(text: String) {
        addressAnalytics.trackUseMyLocation(false, true, text)
    }

    /**
     * Null when basketProvider returns no snapshot.
     */
    fun getBasketRegionId(): String? = basketProvider()?.regionId

    override fun onCollectionAddressSelected(address: LatLong) {
        selectDelivery(address, deliveryMethod = DeliveryMethod.CUSTOMER_COLLECTION)
    }

    /**
     * Section retries reload one section, Date retries reload slots for that date with the current
     * deliveryMethod, and All refreshes everything.
     */
    override fun onRetry(action: RetryAction) {
        when (action) {
            is RetryAction.Section -> retrySection(action.section)
            is RetryAction.Date -> loadSlots(deliveryMethod = deliveryMethod, date = action.date)
            is RetryAction.All -> refreshSlots()
        }
    }

    /**
     * The notification is added inside viewModelScope, so it is dropped if the scope is cancelled
     * before the coroutine runs.
     */
    override fun showErrorMessage(message: String) {
        viewModelScope.launch {
            addNotification(NotificationStatus.ERROR, message)
        }
    }

    fun onAddressBottomSheetResult(result: AddressBottomSheetResult.Selected) {
        updateState { applyAddressBottomSheetResult(result, it) }
    }

    override fun trackSlotBookingFromBasketPerformance() {
        // Stops the named trace and tags its end screen as SlotChannel.
        performanceMetrics.stopTrace("goToSlotBookingFromBasketPerformance", mapOf("EndScreen" to "SlotChannel"))
    }

    /**
     * Returns an empty string when there is no snapshot or its orderId is null.
     */
    fun getBasketId() = basketProvider()?.orderId ?: ""

    /**
     * Only a successful restore sets the subscription; a failure is ignored.
     */
    fun collectSubscription() {
        viewModelScope.launch {
            subscriptionRestorer.restore().onSuccess { setSubscription(it) }
        }
    }

    /**
     * The arguments reach saveSlotSelection in the order orderId, regionId, address. On success
     * the options are mapped together with the currently selected slot into deliveryOptionsModal;
     * on failure the state is unchanged.
     */
    fun loadSlotDetails(orderId: String?, address: String?, regionId: String?) {
        viewModelScope.launch {
            val result = slotProvider.saveSlotSelection(orderId, regionId, address)
            if (result is Result.Success) {
                val deliveryOptions = result.data
                updateState {
                    it.copy(
                        deliveryOptionsModal = slotMapper.map(
                            address,
                            regionId,
                            deliveryOptions,
                            it.selectedSlot.toSlotSelection()
                        )
                    )
                }
            }
        }
    }

    /**
     * The method-change metric is recorded before onDeliveryTypeChanged switches the delivery
     * type.
     */
    override fun showSlotsForDate(method: DeliveryMethod) {
        BookSlotMetrics.trackDeliveryMethodChanged()
        onDeliveryTypeChanged(method)
    }

    /**
     * onSlotSelectionInitiated == true treats null as false. For example, a null flag picks the
     * same destination as an explicit false.
     */
    fun onSlotBooked(
        response: BookSlotResponse,
        geoAddressString: String
    ) {
        postAction(
            CarrierBookSlotEffect.FinishWithBookedSlot(
                response,
                getBookSlotDestination(response.onSlotSelectionInitiated == true, geoAddressString),
                geoAddressString,
            )
        )
    }
}
