/*
 * Immutable snapshot of the collection address screen; every field has a default, so an
 * argument-free constructor call gives a valid starting state and changes go through copy.
 */
package com.renmero.mobile.android.lib.address.ui.addresslist

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.address.ui.model.AddressLocationUpdateItemState
import com.renmero.mobile.android.lib.address.ui.model.AddressMapListButtonType

/**
 * The locations are held as LoadState<*>, so readers must check or cast the payload type; the
 * map/list toggle starts on LIST and the location update on IDLE.
 */
data class CollectionAddressListViewState(
    val collectionLocationsTitle: String? = null,
    val collectionLocations: LoadState<*>? = null,
    val mapPositionUpdate: MapPositionUpdate? = null,
    val searchTerm: String? = null,
    val selectedCollectionAddress: DeliveryAddress? = null,
    val addressMapListButtonType: AddressMapListButtonType = AddressMapListButtonType.LIST,
    val mapLoaded: Boolean = false,
    val addressLocationUpdateItemState: AddressLocationUpdateItemState = AddressLocationUpdateItemState.IDLE,
)
