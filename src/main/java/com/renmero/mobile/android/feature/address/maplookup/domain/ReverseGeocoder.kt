/*
 * Looks up the nearest pickup location for a country code and coordinates, and translates one
 * specific API error into a domain exception. A successful repository result is returned
 * unchanged, while a failure is wrapped again with its error possibly replaced.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ofA
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.address.maplookup.domain.model.UnknownLocationException

class ReverseGeocoder(
    private val dataSource: MapLookupRepository,
) {
    /**
     * The repository result is cast without a type check, so a success value that is not a
     * Location fails only where it is used. An ApiException whose errorReason is
     * "NO_MATCHING_COORDINATES" becomes the shared UnknownLocationException instance, and every
     * other error is kept as it is.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun reverseGeocode(
        countryCode: String,
        latitude: Double,
        longitude: Double,
    ): Result<Location, Throwable> = when (
        val lookupResult = dataSource.lookupNearestPickup(
            countryCode,
            latitude,
            longitude,
        ) as Result<Location, Throwable>
    ) {
        is Result.Success -> lookupResult
        is Result.Failure -> ofA(
            when (val error = lookupResult.error) {
                is ApiException -> when (error.errorReason) {
                    "NO_MATCHING_COORDINATES" -> UnknownLocationException.INSTANCE
                    else -> error
                }
                else -> error
            }
        )
    }
}
