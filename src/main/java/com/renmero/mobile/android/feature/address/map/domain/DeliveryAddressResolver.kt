/*
 * Resolves a delivery address for a user from a geocoded address through the repository, then
 * invokes the propositions use case scoped to delivery addresses only.
 */
package com.renmero.mobile.android.feature.address.map.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import javax.inject.Inject

class DeliveryAddressResolver @Inject constructor(
    private val dataSource: MapAddressRepository,
    private val propositionsUseCase: PropositionsUseCase,
) {
    /**
     * The use case runs only after the repository call returns, so a throwing lookup skips it; its
     * result is discarded and the resolved address is returned unchanged.
     */
    suspend fun resolveDeliveryAddress(
        username: String,
        recipe: String?,
        geocodedAddress: IGeocodedAddress,
    ): DeliveryAddress =
        dataSource
            .resolveDeliveryAddress(username, recipe, geocodedAddress)
            .also { propositionsUseCase(PropositionsUseCase.PropositionScope.DeliveryAddressesOnly) }
}
