/*
 * Sealed set of user actions for the map lookup screen, so a `when` over MapLookupEvent can cover
 * every case without an else branch.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState

sealed interface MapLookupEvent {
    data object OnEnterAddressManuallyClicked : MapLookupEvent
    data object OnZoomOutClicked : MapLookupEvent
    data object OnZoomInClicked : MapLookupEvent
    data class OnMoveCamera(val addressUIState: AddressUIState, val zoom: Float) : MapLookupEvent
    data object OnBackClicked : MapLookupEvent
    /**
     * Carries raw coordinates plus an optional lookup id, which callers may leave null.
     */
    data class OnNavigateToConfirmation(
        val latitude: Double,
        val longitude: Double,
        val lookupId: String?,
    ) : MapLookupEvent
    data object OnNavigateToSettingsClicked : MapLookupEvent
    data object OnSearchInputClicked : MapLookupEvent
}
