/*
 * Mutable state for choosing delivery addresses, mostly kept in maps keyed by delivery method. The
 * addresses and selectedAddress maps accept a null key, but previouslySelectedAddress does not.
 * mapPosition has no default, so every instance must supply it.
 */
package com.renmero.mobile.android.feature.addresslist

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate

data class AddressSelectData(

    var addresses: MutableMap<DeliveryMethod?, DeliveryLocation?> = mutableMapOf(),

    var selectedAddress: MutableMap<DeliveryMethod?, DeliveryLocation?> = mutableMapOf(),

    var previouslySelectedAddress: MutableMap<DeliveryMethod, DeliveryLocation?> = mutableMapOf(),

    var lastSelectedAddressDeliveryMethod: DeliveryMethod? = null,

    var mapPosition: MapPositionUpdate,

    var regionId: String = "",

    var supportedPropositions: List<String> = emptyList(),
)
