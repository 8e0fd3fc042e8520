/*
 * Carries what a collection-address layout passes to
 * CollectionAddressSelectViewModel.setLayoutData: the locations, the selected one, a map position,
 * an order id and a selection callback.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate

data class CollectionAddressSelectLayoutData(
    val selectedAddress: DeliveryLocation?,
    val addresses: List<DeliveryLocation>,
    val mapPosition: MapPositionUpdate?,
    val orderId: String?,
    val onAddressSelected: (DeliveryLocation) -> Unit,
)
