/*
 * Pairs a delivery location with map coordinates, created only when the address has both a
 * latitude and a longitude; the marker title uses the address nickname and falls back to the plain
 * address when there is no nickname.
 */
package com.renmero.mobile.android.lib.address.ui.model

import com.google.android.gms.maps.model.LatLng
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

data class CNCLocationMarker(
    val deliveryLocation: DeliveryLocation,
    val latLng: LatLng
) {
    val deliveryTitle get() = deliveryLocation.deliveryLocationAddress.nickname ?: deliveryLocation.deliveryLocationAddress.address

    companion object {
        fun create(deliveryLocation: DeliveryLocation): CNCLocationMarker? {
            // If either coordinate is null, create returns null instead of a marker, so callers
            // must skip locations that cannot be placed.
            val latitude = deliveryLocation.deliveryLocationAddress.latitude?.toDouble() ?: return null
            val longitude = deliveryLocation.deliveryLocationAddress.longitude?.toDouble() ?: return null
            return CNCLocationMarker(deliveryLocation, LatLng(latitude, longitude))
        }
    }
}
