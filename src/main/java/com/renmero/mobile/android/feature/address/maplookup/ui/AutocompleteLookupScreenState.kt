package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState

/**
 * Only searchHint must be given; a new state starts with no results, no error and not loading.
 */
data class AutocompleteLookupScreenState(
    val searchHint: Int,
    val searchTerm: String = "",
    val addresses: List<AddressUIState> = emptyList(),
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
)
