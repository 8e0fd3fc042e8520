/*
 * Describes a page event for kotlinx.serialization, with its fields nested under a "pageEvent"
 * key.
 */
package com.renmero.mobile.android.core.analytics.events.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class PageEventDto(@SerialName("pageEvent") val data: Data) {
    /**
     * The UUID field is contextual, so the Json format needs a UUID serializer registered in its
     * module, and missing attributes decode as an empty list.
     */
    @Serializable
    data class Data(
        val id: String,
        @Contextual val pageViewId: UUID?,
        val pageEventType: String,
        val pageEventDescription: String,
        val pageEventAttributes: List<AttributeDto> = listOf(),
    )

    @Serializable
    data class AttributeDto(
        val type: String,
        val value: String,
    )
}
