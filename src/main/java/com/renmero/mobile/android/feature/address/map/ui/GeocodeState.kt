/*
 * Result type for geocoding, whose only case carries the geocoded address.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

sealed class GeocodeState {
    class Geocoded(val address: GeocodedAddress) : GeocodeState()
}
