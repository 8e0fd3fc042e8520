/*
 * Serializable payload wrapping one page view's components, each with a type, a creation time and
 * name/value fields.
 */
package com.renmero.mobile.android.core.analytics.events.dto

import java.util.UUID
import kotlin.time.Duration
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PageComponentEventDto(val pageComponentEvent: Data) {

    @Serializable
    data class Data(
        val id: String,
        @Contextual val pageViewId: UUID,
        val pageComponents: List<PageComponentDto>,
    )

    @Serializable
    data class PageComponentDto(
        val type: String,
        @Contextual val createdAt: Duration,
        val fields: List<FieldDto>,
    )

    @Serializable
    data class FieldDto(
        val name: String,
        val value: String,
    )

    /**
     * An empty companion lets extension functions be declared on PageComponentEventDto.Companion.
     */
    companion object
}
