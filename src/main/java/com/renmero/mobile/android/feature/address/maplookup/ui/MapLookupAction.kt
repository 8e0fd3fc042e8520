/*
 * Actions the map lookup view model posts for its screen: a chosen address already mapped for the
 * UI, or a back or close request.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState

sealed interface MapLookupAction {
    data class OnAddressSelected(val address: AddressUIState) : MapLookupAction
    data object OnBackClicked : MapLookupAction
    data object OnCloseClicked : MapLookupAction
}
