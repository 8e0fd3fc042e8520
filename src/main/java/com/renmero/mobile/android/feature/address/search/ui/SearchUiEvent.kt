/*
 * Events the search view model posts to its screen: an address chosen along with the typed input,
 * or a back press.
 */
package com.renmero.mobile.android.feature.address.search.ui

import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult

internal sealed interface SearchUiEvent {
    data class OnAddressSelected(val address: AutoCompleteResult, val searchInput: String) : SearchUiEvent

    data object OnBackPressed : SearchUiEvent
}
