/*
 * Serializable wrapper nesting search view event fields under one searchViewEvent key; the UUID
 * fields are contextual, so the Json instance needs a registered UUID serializer.
 */
package com.renmero.mobile.android.feature.search.analytics.dto

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class SearchViewEventDto(
    val searchViewEvent: Data,
) {

    /**
     * Only searchTerm has a default and may be omitted; the other nullable fields still need a
     * key, even if its value is null.
     */
    @Serializable
    data class Data(
        val id: String,
        @Contextual val pageViewId: UUID,
        val searchTerm: String? = null,
        val correctedSearchTerm: String?,
        val locale: String,
        val source: String,
        @Contextual val sourceEventId: UUID?,
        val sort: String,
    )
}
