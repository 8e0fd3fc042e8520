/*
 * Holds the geocoded address candidates and the current selection, and checks deliverability when
 * the user taps an address. onCandidatesLoaded stores the list and picks a default selection.
 * onAddressTapped runs the deliverability search in viewModelScope and posts GeocodeState.Geocoded
 * only when the address is deliverable; otherwise it raises an error notification through the
 * delegated NotificationHandler. Every change goes through updateState on CandidateListState, so
 * analytics that need a list position read it back with currentState().
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Notifications are delegated to the injected NotificationHandler, which is where addNotification
 * comes from.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class AddAddressMapCandidateListViewModel @javax.inject.Inject constructor(
    private val deliverabilityUseCase: AddressSearchUseCase,
    private val addressPageEventReporter: AddressAnalytics,
    private val resources: Resources,
    private val getAddressFlowUseCase: AddressSupplier,
    notificationObservable: NotificationHandler,
) : BaseViewModel<CandidateListState>(CandidateListState()),
    NotificationHandler by notificationObservable {
    /**
     * Each call replaces the previous candidates and resets the selection. The list is stored
     * before the default is picked, so a non-null selection is always an entry of the current
     * list.
     */
    fun onCandidatesLoaded(candidates: List<GeocodedAddress>) {
        updateState { it.withCandidates(candidates, it) }

        // Reports the raw size, which is zero for an empty list.
        addressPageEventReporter.trackResultCount(candidates.size)

        // prefer the first suggested address as the default selection, else the first candidate
        val defaultAddress = candidates.firstOrNull { !it.isLookupIdMissing } ?: candidates.firstOrNull()

        // Example: for [A without lookup id, B with one], B is selected. For an empty list the
        // selection becomes null.
        updateState { it.withFirstCandidate(defaultAddress, it) }
    }

    fun onCandidateSelected(geocodedAddress: GeocodedAddress) {
        updateState { it.withSelectedAddress(geocodedAddress, it) }
    }

    /**
     * Forwards to trackCandidateButton, so nothing is reported while no address is selected.
     */
    fun trackButton(analyticsText: String) {
        trackCandidateButton(analyticsText)
    }

    /**
     * The tapped address becomes selectedAddress whatever the outcome, but GeocodeState.Geocoded
     * is posted only on success.
     */
    fun onAddressTapped(
        address: GeocodedAddress,
    ) {
        // A missing lookup id counts as an ENTERED address; otherwise it is SUGGESTED.
        AddressMetrics.trackAddressSelected(if (address.isLookupIdMissing) AddressMetrics.Source.ENTERED else AddressMetrics.Source.SUGGESTED)

        viewModelScope.launch {
            // Loading is raised before the suspending search and cleared on every exit path below
            // except cancellation.
            updateState { it.copy(isLoading = true) }

            try {
                val isDeliverable = deliverabilityUseCase.searchAddresses(address.addressDetails.postalCode, address.location)
                if (isDeliverable) {
                    // The position is one-based: the third candidate has index 2 and reports 3. An
                    // address not in the list gives indexOf -1 and reports 0.
                    addressPageEventReporter.trackFoundAddressSelected(
                        "selectAddress",
                        address.isLookupIdMissing,
                        currentState().candidates.indexOf(address) + 1,
                        true,
                    )
                    postAction(GeocodeState.Geocoded(address))
                } else {
                    // When the address is undeliverable, the code records the metric for the
                    // current flow and shows an error, and the user stays on the list.
                    AddressMetricsEvents.trackAddressNotDeliverable(getAddressFlowUseCase())
                    addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.addressNotDeliverableMessage))
                }

                updateState { it.copy(isLoading = false, selectedAddress = address) }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                AddressMetricsEvents.trackDeliverabilityCheckFailed(getAddressFlowUseCase())
                addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.deliverabilityCheckFailedMessage))
                updateState { it.copy(isLoading = false, selectedAddress = address) }
            }
        }
    }

    private fun CandidateListState.withSelectedAddress(
        geocodedAddress: GeocodedAddress,
        ignored: CandidateListState,
    ): CandidateListState = copy(selectedAddress = geocodedAddress)

    private fun CandidateListState.withFirstCandidate(
        defaultAddress: GeocodedAddress?,
        ignored: CandidateListState,
    ): CandidateListState = copy(selectedAddress = defaultAddress)

    private fun CandidateListState.withCandidates(
        candidates: List<GeocodedAddress>,
        ignored: CandidateListState,
    ): CandidateListState = copy(candidates = candidates)

    private fun trackCandidateButton(button: String) {
        // Reports against the current selection with the same one-based position; with no
        // selection no event is sent.
        currentState().selectedAddress?.let { address ->
            addressPageEventReporter.trackFoundAddressSelected(button, address.isLookupIdMissing, currentState().candidates.indexOf(address) + 1, null)
        }
    }
}
