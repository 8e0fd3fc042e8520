package com.renmero.mobile.android.lib.address.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

/**
 * The delivery locations of a method, around the point when both coordinates are given: the lookup
 * that GetNearbyDeliveryAddresses.resolveLocation makes, as the carriers address delegate calls it.
 */
interface GetDeliveryLocationsUseCase {

    suspend operator fun invoke(deliveryMethod: DeliveryMethod, latitude: Double?, longitude: Double?): List<DeliveryLocation>
}
