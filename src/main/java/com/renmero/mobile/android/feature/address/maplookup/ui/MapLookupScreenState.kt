/*
 * Immutable snapshot of the map-lookup screen, holding zoom, the default and current addresses,
 * the confirm box and flags for permissions, manual entry, reverse geocoding and the drag overlay.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState

data class MapLookupScreenState(
    val zoom: Float,
    val defaultAddress: AddressUIState,
    val currentAddress: AddressUIState,
    val confirmBoxState: ConfirmBoxState = ConfirmBoxState.Hidden,
    val shouldShowPermissionInfoMessage: Boolean = false,
    val isFirstTimeRequestingPermission: Boolean = true,
    val retailerName: String,
    val isEnterAddressManuallyEnabled: Boolean = false,
    val isReverseGeocodingDisabled: Boolean = false,
    val isMapNotDraggableOverlayVisible: Boolean = false,
    val searchHint: Int
) {

    /**
     * Derives the MapState from the reverse-geocoding flag and the confirm box state; with the
     * defaults, that means a Hidden box with geocoding enabled.
     */
    fun buildConfirmBoxModel(): MapState {
        return MapStateFactory.INSTANCE.createMapState(isReverseGeocodingDisabled, confirmBoxState)
    }
}
