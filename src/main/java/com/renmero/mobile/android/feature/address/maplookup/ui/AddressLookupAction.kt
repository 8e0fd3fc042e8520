package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState

/**
 * One-off actions the map screen's view model (AddressLookupViewModel) posts for the screen to
 * carry out: move the map to an address, the button clicks it hands on, and going on to the
 * confirmation.
 */
sealed interface AddressLookupAction {
    data class ShowAddress(val address: AddressUIState, val zoom: Float) : AddressLookupAction

    data object MyLocationClicked : AddressLookupAction

    data object Confirm : AddressLookupAction

    data object LocateClicked : AddressLookupAction

    data object OnBackClicked : AddressLookupAction

    data object ZoomInClicked : AddressLookupAction

    data object ZoomOutClicked : AddressLookupAction

    data class NavigateToConfirmation(
        val latitude: Double,
        val longitude: Double,
        val lookupId: String?,
    ) : AddressLookupAction
}
