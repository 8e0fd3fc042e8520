/*
 * Holds two single-entry memos of geocoded addresses: one keyed by an exact query string, one
 * matched against the coordinates of the last stored result. Each store replaces the previous
 * entry, and nothing expires.
 */
package com.renmero.mobile.android.feature.address.maplookup.data

import com.renmero.mobile.android.feature.address.map.data.dto.GeocodedAddressDto
import java.util.concurrent.atomic.AtomicReference

class MapLookupCache {

    private var lastResult: GeocodedAddressDto? = null
    private val latestNamedResult: AtomicReference<Pair<String, GeocodedAddressDto>?> = AtomicReference(null)

    fun findByCoordinates(latitude: Double, longitude: Double): GeocodedAddressDto? {
        // The query coordinates are narrowed to Float before comparing, so only an exact Float
        // match hits; with no stored result both checks are false and null is returned.
        val matchesLatitude = lastResult?.location?.latitude == latitude.toFloat()
        val matchesLongitude = lastResult?.location?.longitude == longitude.toFloat()
        return lastResult.takeIf { matchesLatitude && matchesLongitude }
    }

    fun findByName(query: String): GeocodedAddressDto? =
        latestNamedResult.get()
            ?.takeIf { result -> result.first == query }
            ?.second

    fun storeByName(query: String, result: GeocodedAddressDto) {
        latestNamedResult.set(query to result)
    }

    fun setLastResult(result: GeocodedAddressDto) {
        lastResult = result
    }
}
