/*
 * Immutable state of the delivery address list; every field has a default, and changes go through
 * copy.
 */
package com.renmero.mobile.android.lib.address.ui.addresslist

import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

/**
 * Starts empty, with no locations loaded, a size of zero, nothing selected and selection hidden.
 */
data class DeliveryAddressListViewState(
    val deliveryLocations: LoadState<*>? = null,
    val currentAddressListSize: Int = 0,
    val selectedDeliveryAddress: DeliveryLocation? = null,
    val showAddressSelection: Boolean = false,
)
