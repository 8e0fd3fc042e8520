/*
 * Serializable request body that names the destination cart proposition and an origin proposition
 * id that may be null.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApplyCartPropositionRequestDto(
    val destinationCartPropositionId: String,
    val originCartPropositionId: String?,
)
