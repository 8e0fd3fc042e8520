/*
 * Drives a screen where the user moves a map marker to fine-tune a geocoded address before
 * confirming it. showAddress seeds the state and remembers the starting address in initialAddress.
 * onMapPositionChanged rewrites the stored address's location as the marker moves. confirmAddress
 * runs the deliverability search and, on success, reports the distance from the start and posts
 * AddAddressMapEvent.AddressSelected. showAddress must run before confirmAddress, because
 * confirmAddress reads the lateinit initialAddress. Failures surface as notifications through the
 * delegated NotificationHandler.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.Manifest
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.DistanceCalculator
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.common.permission.PermissionChecker
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class AddAddressMapViewModel @javax.inject.Inject constructor(
    private val deliverabilityUseCase: AddressSearchUseCase,
    private val addressPageEventReporter: AddressAnalytics,
    private val isPermissionGranted: PermissionChecker,
    private val locationUtils: DistanceCalculator,
    private val resources: Resources,
    private val getAddressFlowUseCase: AddressSupplier,
    notificationController: NotificationHandler,
) : BaseViewModel<MapAdjustmentScreenState>(MapAdjustmentScreenState()),
    NotificationHandler by notificationController {
    /**
     * Stores the address as the distance baseline and places the marker on its coordinates.
     */
    fun showAddress(address: GeocodedAddress) {
        initialAddress = address
        addressPageEventReporter.trackPageClosed()
        // Location holds Float coordinates, which are widened to Double for LatLng.
        val markerState = MarkerState(LatLng(address.location.latitude.toDouble(), address.location.longitude.toDouble()))
        updateState { it.withSelectedAddress(address, markerState, this@AddAddressMapViewModel) }
    }

    /**
     * Does nothing until an address is set.
     */
    fun refocusOnAddress() {
        val address = state.value.address ?: return
        val markerState = MarkerState(LatLng(address.location.latitude.toDouble(), address.location.longitude.toDouble()))
        // Sets the permission flag to true outright instead of re-checking it as the other updates
        // do.
        updateState { it.withPermissionGranted(address, markerState, it) }
    }

    /**
     * Returns without effect if there is no address. The loading flag stays on until the final
     * updateState, which runs after success, rejection or failure but not after cancellation.
     */
    fun confirmAddress() {
        val address = state.value.address ?: return
        viewModelScope.launch {
            updateState { it.copy(isLoading = true) }

            try {
                val isDeliverable = deliverabilityUseCase.searchAddresses(address.addressDetails.postalCode, address.location)
                if (isDeliverable) {
                    // Measures the distance from the address first passed to showAddress to the
                    // position being confirmed.
                    val distance =
                        locationUtils.distanceMeters(
                            initialAddress.location.latitude.toDouble(),
                            initialAddress.location.longitude.toDouble(),
                            address.location.latitude.toDouble(),
                            address.location.longitude.toDouble(),
                        )
                    // Unlike trackMapButton, this call passes the measured distance and true.
                    addressPageEventReporter.trackSearchRadius("confirmAddress", distance, true)
                    postAction(AddAddressMapEvent.AddressSelected(address))
                } else {
                    // When the address is undeliverable, only an error notification is shown and
                    // no event is posted, so the user stays on the map.
                    AddressMetricsEvents.trackAddressNotDeliverable(getAddressFlowUseCase())
                    addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.addressNotDeliverableMessage))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (_: Throwable) {
                AddressMetricsEvents.trackDeliverabilityCheckFailed(getAddressFlowUseCase())
                addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.deliverabilityCheckFailedMessage))
            }

            val markerState = MarkerState(LatLng(address.location.latitude.toDouble(), address.location.longitude.toDouble()))
            // Clears loading and re-reads the permission; the address and marker carry over
            // unchanged.
            updateState {
                it.copy(
                    isLoading = false,
                    address = it.address,
                    markerState = it.markerState,
                    isLocationPermissionGranted = isPermissionGranted.isGranted(Manifest.permission.ACCESS_FINE_LOCATION),
                )
            }
        }
    }

    /**
     * The parameter is the marker's full new position. Moves are ignored until an address exists,
     * because the new location is applied onto that address.
     */
    fun onMapPositionChanged(
        latitude: LatLng,
    ) {
        val previousAddress = state.value.address ?: return
        AddressMetrics.trackMarkerMoved()
        updateState { it.withMarkerAt(previousAddress, latitude, this@AddAddressMapViewModel) }
    }

    fun onFormOpened() {
        addressPageEventReporter.trackAddressLookupStarted()
    }

    fun trackButton(analyticsText: String) {
        trackMapButton(analyticsText)
    }

    /**
     * Button taps report no distance and no outcome flag.
     */
    private fun trackMapButton(button: String) {
        addressPageEventReporter.trackSearchRadius(button, null, null)
    }

    /**
     * Re-reads ACCESS_FINE_LOCATION on every call, so the flag reflects the permission at the
     * moment of the update.
     */
    private fun MapAdjustmentScreenState.withSelectedAddress(
        address: GeocodedAddress,
        markerState: MarkerState,
        model: AddAddressMapViewModel,
    ): MapAdjustmentScreenState =
        copy(
            address = address,
            markerState = markerState,
            isLocationPermissionGranted = model.isPermissionGranted.isGranted(Manifest.permission.ACCESS_FINE_LOCATION),
        )

    private fun MapAdjustmentScreenState.withPermissionGranted(
        address: GeocodedAddress,
        markerState: MarkerState,
        ignored: MapAdjustmentScreenState,
    ): MapAdjustmentScreenState = copy(address = address, markerState = markerState, isLocationPermissionGranted = true)

    /**
     * Keeps every field of the previous address except location, whose Doubles are narrowed to
     * Float. The marker is built directly from the LatLng.
     */
    private fun MapAdjustmentScreenState.withMarkerAt(
        previousAddress: GeocodedAddress,
        latitude: LatLng,
        model: AddAddressMapViewModel,
    ): MapAdjustmentScreenState =
        copy(
            address = previousAddress.copy(
                location = Location(latitude.latitude.toFloat(), latitude.longitude.toFloat()),
            ),
            markerState = MarkerState(latitude),
            isLocationPermissionGranted = model.isPermissionGranted.isGranted(Manifest.permission.ACCESS_FINE_LOCATION),
        )

    /**
     * Serves as the baseline for confirmAddress. It is set only by showAddress, and marker moves
     * do not change it.
     */
    private lateinit var initialAddress: GeocodedAddress
}
