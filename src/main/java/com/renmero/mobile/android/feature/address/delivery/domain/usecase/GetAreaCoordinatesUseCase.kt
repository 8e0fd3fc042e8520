/*
 * Looks up a postcode through the address data source and turns the returned latitude and
 * longitude into a map position update using the configured zoom level. Results are wrapped in
 * Result: Success carries the update or null, and Failure carries any non-cancellation exception.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.address.data.AddressDataSource
import com.renmero.mobile.android.lib.address.domain.AddressValidator
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.config.model.ConfigModel
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

private const val LOG_AREA_COORDINATES_MISSING = "Missing area coordinates"

/**
 * Converts a postcode to coordinates.
 */
class GetAreaCoordinatesUseCase @Inject constructor(
    private val addressRepository: AddressDataSource,
    private val appConfig: ConfigModel
) : AddressValidator {

    override suspend fun validatePostcode(postcode: String): Result<MapPositionUpdate?, Throwable> {
        return try {
            val area = addressRepository.searchAddresses2(postcode)
            val latitude = area.latitude
            val longitude = area.longitude
            // Both coordinates must be present; if either is null the lookup still succeeds, but
            // with a null update that is logged as an error.
            val update = if (latitude == null || longitude == null) {
                Timber.e(LOG_AREA_COORDINATES_MISSING)
                null
            } else {
                MapPositionUpdate(
                    LatLong(
                        latitude,
                        longitude
                    ),
                    appConfig.mapZoomLevel
                )
            }
            Result.Success(update)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.Failure(e)
        }
    }
}
