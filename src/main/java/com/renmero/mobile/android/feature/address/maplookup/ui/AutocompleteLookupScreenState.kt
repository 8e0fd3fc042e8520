/*
 * Immutable state the lookup screen renders; only the hint Int is required, so a new state starts
 * empty, error-free and idle.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressItem

data class AutocompleteLookupScreenState(
    val searchHint: Int,
    val searchTerm: String = "",
    val addresses: List<AddressItem> = emptyList(),
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
)
