/*
 * Serializable address-selected payload, nested under one addressSelectedEvent key.
 */
package com.renmero.mobile.android.feature.address.search.analytics.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class AddressSelectedEventDto(
    val addressSelectedEvent: Data,
) {
    /**
     * Same fields as the abandoned-search data; only the outer key tells the two events apart.
     */
    @Serializable
    data class Data(
        val id: String,
        @Contextual
        val pageViewId: UUID,
        val searchText: String,
        val failedSearches: String,
    )
}
