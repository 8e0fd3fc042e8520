/*
 * Wraps DeliveryApi for the delivery feature and turns network DTOs into the types produced by
 * three injected mappers. Calls that return a Result map only the Success data and hand a Failure
 * back unchanged, so callers see the original Throwable. getDeliveryLocations is the exception: it
 * has no Result, so any failure from its API call reaches the caller as a thrown exception. No
 * state is kept between calls.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryDestinationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryLocationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.GetDeliveryLocationsDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.PropositionDetailsDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionV2Dto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SlotDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SupportedPropositionMapper
import javax.inject.Inject

class DeliveryDestinationRepository @Inject constructor(
    private val deliveryApi: DeliveryApi,
    private val locationMapper: SupportedPropositionMapper,
    private val propositionMapper: SlotDtoMapper,
    private val destinationMapper: AddressDtoMapper,
) {

    /**
     * Success data goes through SupportedPropositionMapper.mapProposition, the same mapper that
     * getDeliveryLocations uses for lists.
     */
    suspend fun getDeliveryDestination(deliveryDestinationId: String) =
        when (
            val result: Result<DeliveryLocationDto, Throwable> =
                deliveryApi.getDeliveryLocation(deliveryDestinationId)
        ) {
            is Result.Success -> ResultUtils.success(locationMapper.mapProposition(result.data))
            is Result.Failure -> result
        }

    /**
     * Coordinates are sent only when both are present. With lat 51.5 and lon null, the call falls
     * back to the request without a body and the latitude is dropped.
     */
    suspend fun getDeliveryLocations(
        deliveryMethod: DeliveryMethod,
        lat: Double? = null,
        lon: Double? = null,
    ) =
        if (lat != null && lon != null) {
            deliveryApi.postDeliveryLocationsWithBody(deliveryMethod.toApiValue(), GetDeliveryLocationsDto(lat, lon))
        } else {
            // Whichever branch runs, the let below maps the resulting list with mapPropositions.
            deliveryApi.postDeliveryLocations(deliveryMethod.toApiValue())
        }
            .let(locationMapper::mapPropositions)

    /**
     * The destination mapper turns the proposition details into an address, and a failure passes
     * through.
     */
    suspend fun getProposition(regionId: String, deliveryDestinationId: String) =
        when (
            val result: Result<PropositionDetailsDto, Throwable> =
                deliveryApi.getProposition(regionId, deliveryDestinationId)
        ) {
            is Result.Success -> ResultUtils.success(destinationMapper.toAddress(result.data))
            is Result.Failure -> result
        }

    /**
     * shouldFetchSlot is forwarded unchanged, and the V2 DTOs go through mapSlotsDetailed rather
     * than mapSlots.
     */
    suspend fun getSupportedPropositionsForDestination(
        deliveryDestinationId: String,
        shouldFetchSlot: Boolean,
    ) =
        when (
            val result: Result<List<SupportedPropositionV2Dto>, Throwable> =
                deliveryApi.getSupportedPropositionsForDestination(deliveryDestinationId, shouldFetchSlot)
        ) {
            is Result.Success -> ResultUtils.success(propositionMapper.mapSlotsDetailed(result.data))
            is Result.Failure -> result
        }

    /**
     * Uses the v1 list, which takes no destination id, and maps it with mapSlots.
     */
    suspend fun getAllSupportedPropositions() =
        when (
            val result: Result<List<SupportedPropositionDto>, Throwable> =
                deliveryApi.getSupportedPropositions()
        ) {
            is Result.Success -> ResultUtils.success(propositionMapper.mapSlots(result.data))
            is Result.Failure -> result
        }

    /**
     * Puts the id and region into one request body and returns the API's Result<Unit, Throwable>
     * as it is, with no mapping.
     */
    suspend fun updateCustomerProposition(deliveryDestinationId: String, regionId: String) =
        deliveryApi.updateCustomerProposition(
            DeliveryDestinationDto(deliveryDestinationId, regionId)
        )
}
