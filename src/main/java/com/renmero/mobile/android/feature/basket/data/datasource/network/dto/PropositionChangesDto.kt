/*
 * Serializable pair of flags that tell whether the region and the product assignment changed.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PropositionChangesDto(
    val regionChanged: Boolean,
    val productsAssignmentChanged: Boolean,
)
