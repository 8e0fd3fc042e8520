/*
 * Wraps a list of continuation carrier DTOs for kotlinx.serialization decoding.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AdvisedSlotsResponse(
    val carriers: List<ContinuationCarriersDto>,
)
