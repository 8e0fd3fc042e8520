/*
 * Models a generic page-scoped analytics event and turns it into JSON for the web reporter. A type
 * name and description, plus key-value attributes, are mapped onto PageEventDto, with the page
 * view id reused as the session id. Other events build one of these and hand their serialization
 * to it.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.dto.PageEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class PageEvent(
    val pageViewId: UUID,
    val type: Type,
    val attributes: List<PageAttribute> = listOf(),
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * Lets a caller carry over another event's eventId. With a null event, the existing eventId is
     * left unchanged.
     */
    constructor(
        e: AnalyticsEvent?,
        pageViewId: UUID,
        name: String,
        description: String,
        attributes: List<PageAttribute>,
    ) : this(pageViewId, Type(name, description), attributes) {
        if (e != null) {
            this.eventId = e.eventId
        }
    }

    override val sessionId
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        // For example, the attribute (productId, p1) becomes one AttributeDto(productId, p1) in
        // pageEventAttributes.
        val attributesDto = attributes.map { attr ->
            PageEventDto.AttributeDto(attr.key, attr.value)
        }
        return PageEventDto(
            PageEventDto.Data(
                id = eventIdString,
                pageViewId = sessionId,
                pageEventType = type.name,
                pageEventDescription = type.description,
                pageEventAttributes = attributesDto,
            ),
        ).let { config.serializeToJson(it, PageEventDto.serializer()) }
    }

    data class Type(
        val name: String,
        val description: String,
    )

    data class PageAttribute(
        val key: String,
        val value: String,
    )
}
