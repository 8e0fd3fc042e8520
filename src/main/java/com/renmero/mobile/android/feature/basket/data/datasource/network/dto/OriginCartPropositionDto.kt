/*
 * Serializable shape of a cart proposition: its region id, proposition id and list of
 * PropositionProductDto entries.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class OriginCartPropositionDto(
    val regionId: String,
    val cartPropositionId: String,
    val products: List<PropositionProductDto>,
)
