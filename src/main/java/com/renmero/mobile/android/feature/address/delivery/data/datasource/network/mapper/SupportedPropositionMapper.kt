/*
 * Converts delivery location responses from the network into domain models. Each location is split
 * into its address, distance and propositions, which mapAddress, mapDistance and mapSlot convert.
 * The injected Resources is the only state, used to turn distance units into localized strings.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.CustomerPropositionDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryLocationAddressDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryLocationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DistanceDto
import com.renmero.mobile.android.lib.address.domain.model.CustomerProposition
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.address.domain.model.Distance
import com.renmero.mobile.android.lib.address.domain.model.PropositionType
import java.util.Locale
import javax.inject.Inject

class SupportedPropositionMapper @Inject constructor(
    private val resources: Resources
) {

    /**
     * Joins the two enum constant names with an underscore, so the same type and method always
     * give the same fallback key.
     */
    fun formatKey(deliveryMethod: DeliveryMethod, propositionType: PropositionType): String =
        "${propositionType.name}_${deliveryMethod.name}"

    /**
     * Each proposition takes the location's delivery method, and a missing proposition list
     * becomes an empty list.
     */
    fun mapProposition(dto: DeliveryLocationDto) =
        DeliveryLocation(
            deliveryLocationAddress = mapAddress(dto.address),
            distance = mapDistance(dto.distance),
            deliveryMethod = dto.deliveryMethod,
            propositions = dto.propositions?.map { proposition ->
                mapSlot(dto.deliveryMethod, proposition)
            } ?: emptyList()
        )

    fun mapPropositions(list: List<DeliveryLocationDto>) =
        list.map { mapProposition(it) }

    /**
     * A missing regional flag counts as deliverable, while a null delivery destination id throws
     * IllegalArgumentException, so every mapped address has an id.
     */
    fun mapAddress(dto: DeliveryLocationAddressDto) =
        DeliveryLocationAddress(
            addressId = dto.addressId,
            address = dto.address,
            nickname = dto.nickname,
            additionalInformation = dto.additionalInformation,
            latitude = dto.latitude,
            longitude = dto.longitude,
            deliverableInCurrentRegion = dto.deliverableFromCurrentRegion ?: true,
            deliveryId = requireNotNull(dto.deliveryDestinationId),
            isDefault = dto.primary,
            isTemporary = dto.isTemporaryDestination,
            regionId = dto.regionId
        )

    /**
     * Returns null when the DTO, its value or a recognised unit is missing, so no distance is ever
     * produced without a unit.
     */
    fun mapDistance(dto: DistanceDto?): Distance? {
        if (dto == null) return null

        // Lowercasing with an English locale keeps "MILES" matching under locales such as Turkish;
        // any unit other than miles or km gives null.
        val distanceUnitValue = when (dto.unit?.lowercase(Locale.ENGLISH)) {
            "miles" -> resources.getString(ResourceIds.distanceUnitMiles)
            "km" -> resources.getString(ResourceIds.distanceUnitKm)
            else -> null
        }
        val distanceValue = dto.value

        return if (distanceUnitValue == null || distanceValue == null) {
            null
        } else {
            Distance(distanceUnitValue, distanceValue)
        }
    }

    /**
     * Uses the server id as text when present, otherwise the formatKey result, so every
     * proposition gets a non-null id.
     */
    fun mapSlot(deliveryMethod: DeliveryMethod, dto: CustomerPropositionDto): CustomerProposition =
        CustomerProposition(
            deliveryPropositionId = dto.deliveryPropositionId?.toString() ?: formatKey(deliveryMethod, dto.propositionType),
            regionId = dto.regionId,
            propositionType = dto.propositionType
        )
}
