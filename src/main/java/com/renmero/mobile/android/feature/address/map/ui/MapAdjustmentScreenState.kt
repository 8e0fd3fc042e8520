/*
 * Holds the map adjustment screen's raw fields and collapses them into either a loading state or a
 * content state in which the address and marker are always present.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.google.maps.android.compose.MarkerState
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

data class MapAdjustmentScreenState(
    val isLoading: Boolean = false,
    val address: GeocodedAddress? = null,
    val markerState: MarkerState? = null,
    val isLocationPermissionGranted: Boolean = false
) {
    sealed class ScreenState {
        data object Loading : ScreenState()
        data class Content(
            val address: GeocodedAddress,
            val markerState: MarkerState,
            val isLocationPermissionGranted: Boolean
        ) : ScreenState()
    }

    fun toScreenState(): ScreenState = when {
        // Any missing piece falls back to Loading: with isLoading false and an address but no
        // marker, the result is still Loading; Content is built only when both are non-null.
        isLoading || address == null || markerState == null -> ScreenState.Loading
        else -> ScreenState.Content(
            address = address,
            markerState = markerState,
            isLocationPermissionGranted = isLocationPermissionGranted
        )
    }
}
