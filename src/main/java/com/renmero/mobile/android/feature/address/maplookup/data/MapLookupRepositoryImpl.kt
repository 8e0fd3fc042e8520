/*
 * Resolves geocoded addresses through the address-book network source, checking MapLookupCache
 * first for name and coordinate lookups. Network failures are returned unchanged and never cached.
 * Name hits come from earlier successful searchAddress calls. Coordinate hits come only from
 * results saved by lookupNearestPickup, since lookupByLocation reads the coordinate entry but
 * never writes it.
 */
package com.renmero.mobile.android.feature.address.maplookup.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressLookupIdRequestDto
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.maplookup.data.dto.AddressCoordinatesLookupRequestDto
import com.renmero.mobile.android.feature.address.maplookup.data.mapper.LocationMapper
import com.renmero.mobile.android.feature.address.maplookup.domain.Location
import com.renmero.mobile.android.feature.address.maplookup.domain.MapLookupRepository

class MapLookupRepositoryImpl(
    private val networkDataSource: AddressBookNetworkSource,
    private val cache: MapLookupCache,
    private val converter: AddressDtoMapper,
) : MapLookupRepository {

    override suspend fun searchAddress(countryCode: String, query: String): Result<GeocodedAddress, Throwable> {
        // The cache key is the query alone and countryCode is not compared, so a repeated query
        // returns the cached address whatever country is passed.
        cache.findByName(query)?.let { result ->
            return Result.Success(converter.toGeocodedAddress(result))
        }

        // The free-text query is sent to the network as the lookup id.
        val searchResult = networkDataSource
            .lookupByLookupId(
                countryCode = countryCode,
                body = AddressLookupIdRequestDto(
                    lookupId = query,
                ),
            )
        return when (searchResult) {
            is Result.Success -> {
                val dto = searchResult.data
                // Stored before mapping, overwriting any earlier named entry.
                cache.storeByName(query, dto)
                success(converter.toGeocodedAddress(dto))
            }
            is Result.Failure -> searchResult
        }
    }

    override suspend fun lookupByLocation(
        countryCode: String,
        latitude: Double,
        longitude: Double,
    ): Result<GeocodedAddress, Throwable> {
        // Hits only when these coordinates equal, as Floats, the location of the last result saved
        // by lookupNearestPickup.
        cache.findByCoordinates(latitude, longitude)?.let { result ->
            return Result.Success(converter.toGeocodedAddress(result))
        }

        val lookupResult = networkDataSource.lookupByCoordinates(
            countryCode = countryCode,
            body = AddressCoordinatesLookupRequestDto(
                latitude = latitude,
                longitude = longitude,
            ),
        )
        // Unlike searchAddress, a successful coordinate lookup here is not stored in the cache.
        return when (lookupResult) {
            is Result.Success -> success(converter.toGeocodedAddress(lookupResult.data))
            is Result.Failure -> lookupResult
        }
    }

    override suspend fun lookupNearestPickup(
        countryCode: String,
        latitude: Double,
        longitude: Double,
    ): Result<Location, Throwable> {
        // Always calls the network; this method writes the cache but never reads it.
        val lookupResult = networkDataSource.lookupByCoordinates(
            countryCode = countryCode,
            body = AddressCoordinatesLookupRequestDto(
                latitude = latitude,
                longitude = longitude,
            ),
        )
        return when (lookupResult) {
            is Result.Success -> {
                val result = lookupResult.data
                // Recorded so that a later lookupByLocation at this result's own location is
                // answered from the cache.
                cache.setLastResult(result)
                val address = LocationMapper.toDomain(result)
                success(Location(address.name, address.id, address.latitude, address.longitude, address.postalCode))
            }
            is Result.Failure -> lookupResult
        }
    }
}
