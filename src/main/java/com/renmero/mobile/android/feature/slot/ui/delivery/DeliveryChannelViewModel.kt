/*
 * Backs a home-delivery address list that sits next to a slot booking view, and hands most slot
 * work to the injected `SlotBookingViewModelDelegate`. `loadDeliveryLocations` fetches
 * home-delivery locations and puts defaults first. It asks the basket for its delivery reference
 * and then picks a location, which `selectLocation` passes to the delegate as a `DeliveryAddress`.
 * List state goes out through a `StateFlow` that is replaced by copy on each write. One-shot
 * navigation and error events go out through `LiveData`. The delegate gets this ViewModel's scope
 * and listener role in `init`, before any other call can reach it.
 */
package com.renmero.mobile.android.feature.slot.ui.delivery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListCallback
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListEvent
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListViewState
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingViewModel
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingViewModelDelegate
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.GetAddressFlowUseCase
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.mapper.AddressMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

/**
 * Assisted injection lets the caller supply the delegate while Dagger supplies the other
 * dependencies.
 */
internal class DeliveryChannelViewModel @AssistedInject constructor(
    @Assisted private val slotBookingDelegate: SlotBookingViewModelDelegate,
    private val getDeliveryLocations: GetDeliveryLocationsUseCase,
    private val getBasketDDID: GetBasketDDIDUseCase,
    private val config: Config,
    private val deliverySelectorPageViewReporter: DeliverySelectorPageViewReporter,
    private val getAddressFlowUseCase: GetAddressFlowUseCase,
    private val addressMapper: AddressMapper
) : AutoClearViewModel(), DeliveryAddressListCallback, SlotBookingViewModel.OnSlotChangeAddressClickedListener, SlotBookingViewModel {

    @AssistedFactory
    interface Factory {

        fun create(slotBookingDelegate: SlotBookingViewModelDelegate): DeliveryChannelViewModel
    }
    /**
     * Every update reads the current value, copies it and writes it back, so each write replaces
     * the whole state.
     */
    private val viewState: MutableStateFlow<DeliveryAddressListViewState> = MutableStateFlow(DeliveryAddressListViewState())
    private val viewStateFlow: StateFlow<DeliveryAddressListViewState> = viewState.asStateFlow()
    /**
     * Events are written with `value`, which `LiveData` allows only on the main thread. The
     * `viewModelScope` coroutines below run on the main dispatcher.
     */
    private val channelEvents = MutableLiveData<Event<DeliveryAddressListEvent>>()
    private val liveEvents: LiveData<Event<DeliveryAddressListEvent>> = channelEvents

    init {
        // The delegate launches its work in this scope, so that work ends when this ViewModel is
        // cleared.
        slotBookingDelegate.setCoroutineScope(viewModelScope)
        slotBookingDelegate.setSlotChangeAddressListener(this)
    }

    private fun reportSelectedAddress(selectedAddress: DeliveryAddress) {
        deliverySelectorPageViewReporter.reportAddressSelected(DeliveryMethod.HOME_DELIVERY, selectedAddress.id)
    }

    private fun findMatchingLocation(
        locations: List<DeliveryLocation>,
        deliveryReference: DeliveryReference
    ): DeliveryLocation? {
        // Returns the first location that both matches the reference and is deliverable. A
        // matching address that cannot be delivered to counts as no match and gives null.
        return locations.firstOrNull { it.address.deliveryReference == deliveryReference && it.address.isDeliverable }
    }

    fun getSlotBookingDelegate(): SlotBookingViewModelDelegate = slotBookingDelegate

    fun selectDate(date: LocalDate) {
        slotBookingDelegate.updateStartDate(date)
    }

    /**
     * Retries through the delegate; `reloadDeliveryLocations` is what fetches the address list
     * again.
     */
    override fun onDeliveryAddressListRefresh() {
        slotBookingDelegate.onRetry()
    }

    fun loadDeliveryLocations(initialCall: Boolean = false) {
        // Loading is set at once, before the coroutine starts, so observers never see stale
        // Success while the fetch runs.
        viewState.value = viewState.value.copy(addressListState = Resource.Loading)

        viewModelScope.launch {
            try {
                // `true` sorts above `false`, and the sort is stable. For example, [A, B(default),
                // C] becomes [B, A, C].
                val deliveryLocations = getDeliveryLocations.execute(DeliveryMethod.HOME_DELIVERY)
                    .sortedByDescending { it.address.isDefault }

                viewState.value = viewState.value.copy(
                    addressListState = Resource.Success(deliveryLocations),
                    addressesListSize = deliveryLocations.size
                )
                // An empty list ends here, with no basket lookup, no selection and no event.
                if (deliveryLocations.isNotEmpty()) {
                    selectAddressMatchedWithDDIDorDefault(deliveryLocations, initialCall)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cleared scope does not show up as a temporary
                // failure.
                throw e
            } catch (e: Throwable) {
                // Any other failure, including one thrown during the selection step, replaces the
                // list with the error state.
                viewState.value = viewState.value.copy(
                    addressListState = Resource.Error(R.string.temporary_failure)
                )
            }
        }
    }

    fun loadDeliveryLocationsIfNeeded() {
        // A non-null selection means an address was already chosen, so the list is not fetched
        // again.
        if (viewState.value.selectedAddress == null) {
            loadDeliveryLocations()
        }
    }

    override fun onSlotSelectorOpened() {
        slotBookingDelegate.reportAddressAttributes()
    }

    override fun onSlotSelectorClosed() {
        slotBookingDelegate.reportSlotImpressionsNow()
    }

    fun reportAddressAddClicked() {
        deliverySelectorPageViewReporter.reportAddAddressClicked(DeliveryMethod.HOME_DELIVERY)
    }

    private suspend fun selectAddressMatchedWithDDIDorDefault(
        deliveryLocations: List<DeliveryLocation>,
        initialCall: Boolean
    ) {
        when (val result = getBasketDDID.execute()) {
            is Result.Success -> {
                result.value?.let { deliveryReference ->

                    val defaultDeliveryAddress = findMatchingLocation(deliveryLocations, deliveryReference)
                    val locationToSelect: DeliveryLocation

                    // Only on the first load, and only when a deliverable match exists, is the
                    // channel-selection event sent and the match chosen.
                    if (initialCall && defaultDeliveryAddress != null) {
                        channelEvents.value = Event(DeliveryAddressListEvent.RequestChannelSelection)
                        locationToSelect = defaultDeliveryAddress
                    } else {
                        // Because defaults were sorted first, this is the first default if there
                        // is one. Otherwise it is the last location, which exists since the caller
                        // checked the list is non-empty. For example, [A, B] with no default gives
                        // B.
                        locationToSelect = deliveryLocations.firstOrNull { it.address.isDefault }
                            ?: deliveryLocations.last()
                    }
                    // The flag is true whenever a match exists, whichever location was actually
                    // picked above.
                    selectLocation(locationToSelect, defaultDeliveryAddress != null, initialCall)
                } ?: run {
                    // With no delivery reference in the basket, nothing is selected and only
                    // channel selection is requested.
                    channelEvents.value = Event(DeliveryAddressListEvent.RequestChannelSelection)
                }
            }
            is Result.Failure -> {
                // A failed basket lookup replaces the Success list that was just published.
                viewState.value = viewState.value.copy(
                    addressListState = Resource.Error(R.string.temporary_failure)
                )
            }
        }
    }

    override fun onSlotClicked(index: Int, slotReference: SlotReference) {
        slotBookingDelegate.onSlotClicked(index, slotReference)
    }

    override fun onSlotDisplayed(index: Int, slotReference: SlotReference) {
        slotBookingDelegate.onSlotDisplayed(index, slotReference)
    }


    override fun showError() {
        // `showError` and `hideError` only toggle `manualAdjustmentVisible`, which a successful
        // selection also resets to false.
        viewState.value = viewState.value.copy(manualAdjustmentVisible = true)
    }

    override fun selectLocation(
        location: DeliveryLocation,
        isAddressMatchedWithDefaultDDID: Boolean,
        initialCall: Boolean
    ) {
        // Mapping and reporting happen before the deliverability check, so non-deliverable picks
        // are reported too.
        val deliveryAddress = addressMapper.mapToDeliveryAddress(location.address, DeliveryMethod.HOME_DELIVERY)
        reportSelectedAddress(deliveryAddress)
        if (location.address.isDeliverable) {
            // State is updated before the delegate is told, so the UI already shows the selection
            // when slot loading starts.
            viewState.value = viewState.value.copy(selectedAddress = location, manualAdjustmentVisible = false)
            slotBookingDelegate.selectAddress(
                address = deliveryAddress,
                defaultDeliveryAddressSelected = isAddressMatchedWithDefaultDDID,
                deliveryMethod = DeliveryMethod.HOME_DELIVERY
            )
        } else if (!initialCall) {
            // An undeliverable address picked during the first load is ignored silently; a later
            // pick raises a selection error.
            channelEvents.value = Event(DeliveryAddressListEvent.AddressSelectionError)
        }
    }

    override fun reloadDeliveryLocations() {
        loadDeliveryLocations()
    }

    /**
     * These lifecycle callbacks each forward to a differently named delegate method.
     */
    override fun onStart() {
        slotBookingDelegate.onHelp()
    }

    override fun onStop() {
        slotBookingDelegate.onInfo()
    }

    override fun hideError() {
        viewState.value = viewState.value.copy(manualAdjustmentVisible = false)
    }

    override fun onSlotBookingCleared() {
        slotBookingDelegate.onConfirm()
    }

    override fun onSlotReferenceSelected(slotReference: SlotReference) {
        slotBookingDelegate.onSlotReferenceSelected(slotReference)
    }

    override fun onPricedSlotClicked(slot: PricedSlot.Standard) {
        slotBookingDelegate.onStandardSlotClick(slot)
    }

    override fun onAddressSelected(address: DeliveryAddress, shippingGroup: String?) {
        slotBookingDelegate.onAddressChange(address, shippingGroup)
    }

    override fun onAddAddressClicked() {
        reportAddressAddClicked()
        // The comparison is strict. With a maximum of 5, a list of 4 allows adding, while a list
        // of 5 gives `AddAddressError`.
        val event = if (config.maxDeliveryAddressCount > viewState.value.addressesListSize) {
            // The `when` has no `else`, so a new `AddressFlow` value will not compile until it is
            // mapped here. Three of the flows share the standard add-address screen.
            when (getAddressFlowUseCase()) {
                AddressFlow.UK_POSTCODE, AddressFlow.INTERNATIONAL ->
                    Event(DeliveryAddressListEvent.ShowAddAddress)
                AddressFlow.MANUAL_FORM ->
                    Event(DeliveryAddressListEvent.ShowAddAddressInternationalFlow)
                AddressFlow.MANUAL_FORM_POSTCODE ->
                    Event(DeliveryAddressListEvent.ShowAddAddressJapanFlow)

                AddressFlow.MANUAL_FORM_MAP -> Event(DeliveryAddressListEvent.ShowAddAddress)
            }
        } else {
            Event(DeliveryAddressListEvent.AddAddressError)
        }
        // Exactly one event is posted per click, whichever branch produced it.
        channelEvents.value = event
    }

    /**
     * Read-only view of the events, so only this class can emit them.
     */
    fun getLiveEvents(): LiveData<Event<DeliveryAddressListEvent>> = liveEvents

    override fun onClose() {
        slotBookingDelegate.onClose()
    }

    /**
     * Slot state and slot events come straight from the delegate; this class keeps no copy of
     * them.
     */
    override fun getSlotsStateFlow() = slotBookingDelegate.getViewState()

    override fun getSlotsLiveData() = slotBookingDelegate.getEvents()

    /**
     * Observers get the read-only flow, and all writes stay inside this class.
     */
    fun getViewStateFlow(): StateFlow<DeliveryAddressListViewState> = viewStateFlow
}
