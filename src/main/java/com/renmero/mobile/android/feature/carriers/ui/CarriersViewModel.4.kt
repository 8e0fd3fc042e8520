/*
 * Drives a carrier and delivery-slot booking screen. It loads a slot configuration, picks a
 * carrier mode from the configured channels, then resolves a delivery address channel by channel
 * and writes each outcome into UI state through updateState. loadSlots starts the flow and hands
 * off either to loadSlotsCoroutine or to loadSlotAvailability. The chosen carrier or delivery
 * method lives in carrierProvider and the mode in carriersProvider, and later user handlers read
 * both. Each load cancels its previous job before relaunching, so only the latest load updates
 * state.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.performance.PerformanceTracer
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.addresslist.AddressSelectData
import com.renmero.mobile.android.feature.addresslist.AddressSelectionManager
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.domain.usecase.CarrierMode
import com.renmero.mobile.android.feature.carriers.ui.layouts.DeliveryAddressLayout
import com.renmero.mobile.android.feature.slot.domain.event.EventFlowProvider
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingErrorMetrics
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDate

/**
 * The class implements CarrierAnalyticsSink and NotificationHandler by forwarding those calls to
 * the injected analytics and notifications instances, so callers can use the view model itself as
 * the sink.
 */
@Suppress("LargeClass", "TooManyFunctions")
class CarriersViewModel(
    private var shippingGroup: ShippingGroupData?,
    val isFromBasket: Boolean,
    private val isDeliveryAllowed: Boolean,
    private val maxSlots: Int,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val resources: Resources,
    private val analytics: CarrierAnalyticsSink,
    private val notifications: NotificationHandler,
    private val dispatchers: AppCoroutinesDispatchers,
    private val addressList: AddressSelectionManager,
    private val performanceTracer: PerformanceTracer,
    private val eventFlowProvider: EventFlowProvider,
    private val addressSelection: AddressSelectData,
    private val events: StateFlow<*>,
) : BaseViewModel(), BookSlotView, CarrierAnalyticsSink, NotificationHandler {

    /**
     * Holds the current carrier or delivery-method choice. applyDeliveryType,
     * restoreDeliveryMethod and formatSlotIdList write it, and formatSlotIdList reads it back to
     * keep a carrier chosen earlier.
     */
    private var carrierProvider: CarrierSelection? = null
    /**
     * Kept so that a new loadSlots call can cancel an unfinished one.
     */
    private var reloadJob: Job? = null
    /**
     * Kept so that a new loadSlotAvailability call can cancel an unfinished one.
     */
    private var addressJob: Job? = null
    private var attemptCount: Int = 0
    /**
     * Stays null until a successful slot configuration load, so method-based handlers do nothing
     * before then.
     */
    private var carriersProvider: CarrierMode? = null

    override fun getEventFlow(): StateFlow<*> = events

    fun loadSlots(forceRefresh: Boolean) {
        collectSubscription()
        // Cancels the previous load first, so a slower, older request cannot overwrite the state
        // set by a newer one.
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            val slotSelectionResult = slotSelectionUseCase.loadSlotsFor(selectedShippingGroup?.groupType)

            if (slotSelectionResult is Result.Success) {
                val slotConfig = slotSelectionResult.data
                slotRequest = slotConfig.channels

                // When the configuration asks for slot display but delivery is not allowed,
                // navigation is marked handled and a failure is logged. The method returns before
                // carriersProvider is set.
                if (slotConfig.slotDisplayMode && !checkDeliveryAllowed()) {
                    setNavigationHandled()
                    logFailure(shippingType, message = "Slot booking delivery method select required")
                    return@launch
                }
                carriersProvider = carriersUseCase(slotConfig.channels)
                deliveryType?.let(::updateDeliveryType)
                refreshContent()
                // With no selected shipping group and no basket, slots load directly on the io
                // dispatcher. Otherwise addresses are resolved with preselection for the current
                // shipping type.
                if (selectedShippingGroup == null && basketProvider() == null) {
                    launch(dispatchers.io) {
                        loadSlotsCoroutine(forceRefresh)
                    }
                } else {
                    loadSlotAvailability(preselectAddress = true, deliveryMethod = shippingType)
                }
            }

            // A failed configuration load ends the rendering metric and shows a RequestFailed
            // error state. The carrier mode is left unchanged.
            if (slotSelectionResult is Result.Failure) {
                val throwable = slotSelectionResult.error
                performanceMetrics.finishRendering("Request failed", shippingType = shippingType)
                updateState { it.copy(content = LoadState.ErrorState(CarriersError.RequestFailed)) }
            }
        }
    }

    /**
     * True shows the loading layout. False only marks navigation as handled.
     */
    fun setCarrierMode(forceDeliveryLocationSelection: Boolean) {
        if (forceDeliveryLocationSelection) {
            updateState { it.withLoadingLayout() }
        } else {
            updateState { it.setNavigationHandled() }
        }
    }

    fun onDeliveryMethodSelected(deliveryMethod: DeliveryMethod) {
        // A no-op unless the mode is Methods, and that includes the case where carriersProvider is
        // still null.
        if (carriersProvider != CarrierMode.Methods) return
        // With the mini DDS flag on, only the UI selector changes. With it off, the last address's
        // method is restored and slots reload.
        if (featureFlags(FeatureFlag.SLOT_BOOKING_MINI_DDS)) {
            applyMiniDdsSelection(deliveryMethod)
        } else {
            restoreDeliveryMethod()
            reloadSlots()
        }
    }

    override fun carrierSelected(carrierName: String, shippingType: String, carrierIcon: String) {
        analytics.carrierSelected(carrierName, shippingType, carrierIcon)
    }

    override fun onRetry() {
        BookSlotMetrics.trackSlotsGridDisplayed()
        updateState { it.showCollectionAddressTitle() }
    }

    /**
     * Reloads slots only in Methods mode, but always marks the method as updated and shows the
     * confirmation string through showErrorMessage.
     */
    fun onDeliveryMethodAccepted(deliveryMethod: DeliveryMethod) {
        if (carriersProvider == CarrierMode.Methods) {
            reloadSlots()
        }
        updateState { it.updateDeliveryMethod(deliveryMethod, true) }
        val message = resources.getString(R.string.delivery_method_updated)
        showErrorMessage(message)
    }

    override fun changeDeliveryOrAddressClicked(source: String) {
        analytics.changeDeliveryOrAddressClicked(source)
    }

    /**
     * Sends nothing when there is no shipping group or it has no id.
     */
    override fun onChangeDeliveryOrAddressClicked() {
        shippingGroup?.id?.let { analytics.changeDeliveryOrAddressClicked(it) }
    }

    override fun observeNotifications() = notifications.observeNotifications()

    fun onAddressSelected(addressId: String, deliveryMethod: DeliveryMethod) {
        // The selection callback is empty, so the method is accepted right away instead of waiting
        // for the selection to finish.
        addressList.selectByAddressId(addressId) { }
        onDeliveryMethodAccepted(deliveryMethod)
    }

    fun applyDeliveryType(deliveryMethod: DeliveryMethod) {
        carrierProvider = CarrierSelection.Method(deliveryMethod.toDeliveryType())
        reloadSlots()
    }

    fun applyMiniDdsSelection(deliveryMethod: DeliveryMethod) {
        updateState { it.withDeliveryTypeSelector(deliveryMethod, newDeliveryMethod = deliveryMethod, showDeliveryPage = false) }
    }

    fun restoreDeliveryMethod() {
        addressSelection.lastSelectedAddressDeliveryMethod?.let { deliveryMethod ->
            carrierProvider = CarrierSelection.Method(deliveryMethod.toDeliveryType())
        }
    }

    fun onAddressClicked(addressLocation: DeliveryLocation) {
        // With the DDS flag on, the address shows as Selected and an impression is sent. With it
        // off, it shows as Unselected. The tap metric is recorded in both cases.
        val isDdsEnabled = featureFlags(FeatureFlag.SLOT_BOOKING_DDS)
        val deliveryLocationLayout = if (isDdsEnabled) {
            analytics.changeDeliveryOrAddressImpression(getBasketIdentifier())
            DeliveryAddressLayout.DeliveryLocationLayout.Selected(
                deliveryMethod = addressLocation.deliveryMethod,
                deliveryLocation = addressLocation,
            )
        } else {
            DeliveryAddressLayout.DeliveryLocationLayout.Unselected(addressLocation.deliveryMethod, addressLocation)
        }
        updateState { it.withDeliveryLayout(deliveryLocationLayout) }
        BookSlotMetrics.trackChangeAddressTapped()
    }

    /**
     * Resolves addresses for each offered channel in order and stops at the first channel that
     * produces a selection. forceRefresh drives the loading flag and is passed on to the address
     * selection.
     */
    fun loadSlotAvailability(
        latLong: LatLong? = null,
        preselectAddress: Boolean,
        forceRefresh: Boolean = false,
        deliveryMethod: DeliveryMethod,
        newlyAddedAddressId: String? = null,
        isDeliverableFromCurrentRegion: Boolean = false,
    ) {
        updateState { it.withLoadingFlag(forceRefresh) }
        addressJob?.cancel()
        addressJob = viewModelScope.launch(dispatchers.io) {
            val channels = slotRequest?.channels.orEmpty()
            // Falls back to the last offered channel, or the requested method when none is offered
            val initialDeliveryMethod = channels.find { it.deliveryMethod == deliveryMethod }?.deliveryMethod
                ?: channels.lastOrNull()?.deliveryMethod
                ?: deliveryMethod
            // Channels are visited in configured order, so an earlier channel with a selected
            // address wins over later ones.
            for (index in channels.indices) {
                val channel = channels[index]
                val addressesResult = try {
                    kotlin.Result.success(addressList.updateAddress(channel.deliveryMethod, latLong))
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Throwable) {
                    kotlin.Result.failure(ex)
                }
                val error = addressesResult.exceptionOrNull()
                // A failure on any channel shows the loading error and abandons the remaining
                // channels.
                if (error != null) {
                    Timber.e(error)
                    showLoadingError()
                    return@launch
                }
                if (preselectAddress) {
                    // A newly added address that is not deliverable from the current region is
                    // selected directly, with no per-channel resolution.
                    if (newlyAddedAddressId != null && !isDeliverableFromCurrentRegion) {
                        updateSelection(newlyAddedAddressId, deliveryMethod)
                        return@launch
                    }
                    val (selectedDeliveryMethod, isSelected) = addressList.updateSelectedAddress(
                        deliveryMethod,
                        forceRefresh,
                        newlyAddedAddressId,
                        carriersProvider,
                        isNewFlow = deliveryType != null,
                    )
                    // The last argument is true only on the final channel. For three channels,
                    // only index 2 passes true.
                    applySelectedDeliveryMethod(
                        selectedDeliveryMethod,
                        initialDeliveryMethod,
                        isSelected,
                        forceRefresh,
                        index == channels.lastIndex,
                    )
                    // Stops at the first channel that produced a selection. Otherwise the loop
                    // moves on to the next channel.
                    if (isSelected) return@launch
                } else if (channel.deliveryMethod == initialDeliveryMethod) {
                    updateDeliveryMethod(initialDeliveryMethod)
                    return@launch
                }
            }
            // Reached only when no channel returned early, for example with an empty channel list,
            // where the loop never runs.
            SlotBookingErrorMetrics.trackNoDeliveryMethodSelected()
        }
    }

    fun resetUi() {
        updateState { it.withoutErrors() }
    }

    /**
     * Keeps the carrier already held in carrierProvider if it is in the set, otherwise takes the
     * set's first element. For {X, Y} with a stored Y, the result is Y. The set must not be empty,
     * because first() throws NoSuchElementException on an empty set.
     */
    fun formatSlotIdList(carriers: Set<CarrierInfo>): String {
        val carrier = carriers.find { it.carrierId == carrierProvider?.id } ?: carriers.first()
        carrierProvider = CarrierSelection.Carrier(carrier.carrierId)
        reapplyHomeDeliverySlot()
        return carrier.carrierId
    }

    /**
     * Builds the view model from per-screen arguments. Here shippingGroup is non-null, although
     * the constructor accepts null.
     */
    interface Factory {
        fun create(
            shippingGroup: ShippingGroupData,
            isFromBasket: Boolean,
            isDeliveryAllowed: Boolean,
            deliveryMethodToPass: DeliveryMethod?,
            bookSlotDestination: BookSlotDestination?,
            maxSlots: Int,
            attemptCount: Int,
            currentDate: LocalDate,
            isDeliveryMethodPredefined: Boolean,
        ): CarriersViewModel
    }
}
