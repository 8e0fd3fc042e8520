/*
 * Handles each new camera position by reporting zoom analytics, requesting an address for that
 * point, then remembering the zoom. previousZoom is Compose state that carries over between
 * emissions.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.flow.FlowCollector

class MapLocationCollector(
    private val zoomAnalytic: (Double, Double, Float, Float?) -> Unit,
    private val cameraPositionState: CameraPositionState,
    private val fetchAddress: (Double, Double) -> Unit,
    private val previousZoom: MutableState<Float?>
) : FlowCollector<LatLng> {
    override suspend fun emit(value: LatLng) {
        onLocationEmitted(value)
    }

    private fun onLocationEmitted(latLng: LatLng) {
        zoomAnalytic.invoke(
            latLng.latitude,
            latLng.longitude,
            cameraPositionState.position.zoom,
            previousZoom.value,
        )
        fetchAddress.invoke(latLng.latitude, latLng.longitude)
        // Updated after both calls, so the analytic call above gets the zoom from the previous
        // emission rather than the current one.
        previousZoom.value = cameraPositionState.position.zoom
    }
}
