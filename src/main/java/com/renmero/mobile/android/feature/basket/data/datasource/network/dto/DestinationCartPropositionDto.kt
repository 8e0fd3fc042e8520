/*
 * Serializable destination cart proposition tied to a region, carrying its changes, a products
 * list and a separate unavailable-products list, all non-null.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DestinationCartPropositionDto(
    val regionId: String,
    val cartPropositionId: String,
    val changes: PropositionChangesDto,
    val products: List<PropositionProductDto>,
    val unavailableProducts: List<PropositionProductDto>,
)
