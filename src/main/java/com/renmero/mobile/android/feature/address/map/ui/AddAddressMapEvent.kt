package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

/**
 * Actions posted to the screen. AddressSelected is a plain class, so two events for the same
 * address are never equal.
 */
internal sealed class AddAddressMapEvent {
    class AddressSelected(
        val address: GeocodedAddress,
    ) : AddAddressMapEvent()
}
