package com.renmero.mobile.android.feature.address.korea.domain

import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto

/** Whether an address without coordinates can be delivered to, by the deliverability status of its details. */
class DeliverabilityByDetailsUseCase @javax.inject.Inject constructor(private val repository: MapAddressRepository) {
    suspend fun checkDeliverability(addressDetails: AddressDetailsDto): Boolean =
        repository.reverseGeocode(addressDetails) == DELIVERABLE

    private companion object {
        const val DELIVERABLE = "DELIVERABLE"
    }
}
