/*
 * Serializable request body grouping slot ids under their slot listing id, one Listing entry per
 * listing.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AdviseSlotsRequestData(
    val listings: List<Listing>,
) {
    @Serializable
    data class Listing(
        val slotListingId: String,
        val slotIds: List<String>,
    )
}
