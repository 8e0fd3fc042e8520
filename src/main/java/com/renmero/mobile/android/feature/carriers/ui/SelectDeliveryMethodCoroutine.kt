/*
 * Runs as a suspend extension of CarriersViewModel that reads and writes the view model's shared
 * state: addressList, contentBlockMap, pendingSlots, selectedIds and the screen state. Control
 * goes from address resolution to the region and shipping-group checks, then to one
 * fetchSlotListing call. That result either navigates back to the basket, stops with no slots, or
 * renders a carrier or delivery-method layout. Apart from rethrown cancellation, failures end in
 * applyStateUpdate, showAddressNotDeliverable or handleLoadError rather than propagating.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.slot.domain.model.SelectionState
import com.renmero.mobile.android.feature.slot.performancemonitoring.finishRendering
import com.renmero.mobile.android.feature.slot.performancemonitoring.trackSeasonalSlots
import java.time.LocalDate
import java.util.concurrent.CancellationException
import timber.log.Timber

/**
 * Selects a delivery address for the given [deliveryMethod] and fetches slots for that address.
 *
 * Flow:
 * - If no address is selected yet, it loads the delivery addresses for [deliveryMethod].
 * - If the chosen address is not deliverable in the current region, it shows the address-not-deliverable state.
 * - Otherwise it fetches the slot listing for the address and updates the screen state, handling success/failure cases.
 *
 * @param deliveryMethod desired delivery method; nothing happens when null
 * @param preselectedDate optional date to preselect
 */
@Suppress("LongMethod")
internal suspend fun CarriersViewModel.selectDeliveryMethod(
    deliveryMethod: DeliveryMethod?,
    preselectedDate: LocalDate?,
    isMatchedWithDDID: Boolean,
    isNewAddress: Boolean,
) {
    if (deliveryMethod == null) return
    // The delivery type is recorded before any lookup, so it stays set even if loading addresses
    // fails below.
    setCurrentDeliveryType(deliveryMethod)
    // Addresses are loaded only when nothing is selected for this method yet; an existing
    // selection skips the load.
    if (addressList.getSelectionFor(deliveryMethod) == null) {
        try {
            addressList.updateAddress(deliveryMethod, addresses.state().address())
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels; the Throwable catch below
            // would otherwise turn it into an error state.
            throw cancellationException
        } catch (error: Throwable) {
            Timber.e(error)
            applyStateUpdate {
                copy(
                    loadState = LoadState.ErrorState(SlotsAdvisingReason.OtherReason(Screen.DeliveryAddresses)),
                    isLoading = false,
                )
            }
            return
        }
    }
    // Read again because updateAddress may have just filled the selection.
    val address = addressList.getSelectionFor(deliveryMethod)
    // Only an explicit true passes, so a missing address, missing deliveryLocationAddress or null
    // flag all count as not deliverable.
    if (address == null ||
        address.deliveryLocationAddress?.deliverableInCurrentRegion != true
    ) {
        showAddressNotDeliverable(deliveryMethod, reason = "Address not deliverable in current region")
        // Here updateDeliveryType runs, while setDeliveryType runs only on the deliverable path
        // below.
        updateDeliveryType(deliveryMethod)
        return
    }
    setDeliveryType(deliveryMethod)
    // The non-null assertion holds because the check above returned unless deliveryLocationAddress
    // was non-null.
    val addressId = address.deliveryLocationAddress!!.additionalInformation
    // The shipping group's type wins, and currentTitle() is the fallback; the load fails only when
    // both are null.
    val group = shippingGroup?.groupType ?: currentTitle()
    if (group == null) {
        handleLoadError(
            error = IllegalStateException("Basket was not loaded previously or user is not logged in"),
            address = address,
            deliveryMethod = deliveryMethod,
        )
        return
    }
    // A fresh uuid is generated for each fetch and is added to selectedIds before the request is
    // sent.
    val uuid = uuidGenerator.next()
    selectedIds.add(uuid)
    val nextId = analyticsTracker.nextId()
    val slotIndex = slotUseCase
        .indexFor(selectedSlotIndex, preselectedDate)
    when (
        val result = slotService.fetchSlotListing(
            nextId = nextId,
            addressId = addressId,
            shippingType = group,
            slotIndex = slotIndex,
            carrierId = carriersProvider,
            uuid = uuid,
        )
    ) {
        is Result.Success -> {
            val (slotsData, smallOrderCharge) = result.data
            // The charge is cached per addressId only when present; a null charge leaves any
            // earlier entry for that address in place.
            if (smallOrderCharge != null) {
                pendingSlots[addressId] = smallOrderCharge
            }
            contentBlockMap[address.deliveryMethod] = Pair(address, slotsData)
            // When isSlotEnabled holds, no slots are rendered; for a new address refreshSlots is
            // false and dateChangedFromDDS is true, and otherwise the reverse.
            if (isSlotEnabled(isMatchedWithDDID, slotsData)) {
                sendEvent(
                    CarriersEvent.NavigateBackToBasket(
                        refreshSlots = !isNewAddress,
                        dateChangedFromDDS = isNewAddress,
                    ),
                )
                return
            }
            val oldAddress = addresses.selectedLocations()[deliveryMethod]
            // The second argument is true when the earlier location for this method is absent or
            // has a different delivery method than the new address.
            fetchSlots(slotsData.checkoutGroupsChanged, oldAddress?.deliveryMethod != address.deliveryMethod, address.deliveryLocationAddress!!.address)
            // With no available slots, rendering is finished as a failure and the address is kept,
            // but the load state is not updated here.
            if (!slotsData.hasAnyAvailableSlots) {
                performanceMonitor.finishRendering(
                    failureReason = "No slots available",
                    deliveryMethod = deliveryMethod,
                )
                performanceTimer.trackSeasonalSlots()
                setAddress(address)
                return
            }
            // Carrier data builds a slot item keyed by the formatted carrier ids; delivery-method
            // data reloads everything first and then builds a header.
            val updatedState = when (slotsData.data) {
                is SelectionState.Carrier -> createSlotItem(
                    addressId = slotsData.data.carriers.keys.formatSlotIds(),
                    carrierState = slotsData.data,
                    addressState = address,
                    slotListingId = slotsData.slotListingId,
                    preselectedDate = preselectedDate,
                )
                is SelectionState.DeliveryMethod -> {
                    reloadAll()
                    createSlotHeader(
                        allState = slotsData.data,
                        addressState = address,
                        content = slotsData,
                        slotListingId = slotsData.slotListingId,
                        preselectedDate = preselectedDate,
                    )
                }
            }
            // A null layout from either builder becomes a generic error state instead of a
            // success.
            applyStateUpdate {
                copy(
                    loadState = updatedState?.let { LoadState.SuccessState(it) } ?: LoadState.ErrorState(SlotsAdvisingReason.OtherReason(Screen.Generic)),
                    error = null,
                    isLoading = false,
                )
            }
            refresh()
        }
        is Result.Failure -> {
            val error = result.error
            Timber.e(error)
            // Fetch failures go through the same handler as a missing shipping group.
            handleLoadError(error = error, address = address, deliveryMethod = deliveryMethod)
        }
    }
}
