/*
 * Immutable screen state for confirming an address: a loading flag, an optional dialog text, the
 * geocoded address once known, and its AddressField list, all empty by default.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import com.renmero.mobile.android.core.ui.SelectionState as AddressField
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

data class MapConfirmationState(
    val loading: Boolean = false,
    val showOnDialog: String? = null,
    val address: GeocodedAddress? = null,
    val fields: List<AddressField> = emptyList(),
)
