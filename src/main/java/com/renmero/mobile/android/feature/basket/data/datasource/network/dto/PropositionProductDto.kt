/*
 * Serializable product entry with id, description, image ids and quantity; restrictedVisibility is
 * the only field that may be null.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PropositionProductDto(
    val productId: String,
    val description: String,
    val imageIds: List<String>,
    val quantity: Int,
    val restrictedVisibility: String?,
)
