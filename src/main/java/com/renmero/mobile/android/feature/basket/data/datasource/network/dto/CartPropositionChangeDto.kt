/*
 * Serializable pairing of an origin cart proposition, which may be null, with a required
 * destination cart proposition.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CartPropositionChangeDto(
    val originCartProposition: OriginCartPropositionDto?,
    val destinationCartProposition: DestinationCartPropositionDto,
)
