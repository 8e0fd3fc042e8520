/*
 * Serializable abandoned-address-search payload, nested under one abandonedAddressSearchEvent key.
 */
package com.renmero.mobile.android.feature.address.search.analytics.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class AbandonedAddressSearchEventDto(
    val abandonedAddressSearchEvent: Data,
) {

    /**
     * Encoding pageViewId needs a UUID serializer registered as contextual in the format's module,
     * or serialization throws.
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
