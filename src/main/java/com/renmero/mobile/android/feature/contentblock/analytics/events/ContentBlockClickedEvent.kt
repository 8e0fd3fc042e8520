/*
 * Turns a click on a content block into analytics in two forms: a Firebase config object and a
 * serialized web page event. Both forms are rebuilt from contentBlock each time they are read.
 * Both carry the block's id, name, link type and target uri. The web form also carries advertId
 * and a fixed IN_PAGE block type.
 */
package com.renmero.mobile.android.feature.contentblock.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.ContentBlockNavigationEventV1
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import java.util.UUID

public data class ContentBlockClickedEvent(
    val contentBlock: ContentBlock,
    val pageViewId: UUID,
    val advertId: UUID,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {

    /**
     * The session id is the page view id, so the serialized PageEvent's pageViewId is the same
     * UUID passed to the constructor.
     */
    override val sessionId: UUID
        get() = pageViewId

    /**
     * Rebuilt on every read; unlike the web form it has no advertId and no IN_PAGE type.
     */
    override val config: ContentBlockNavigationEventV1
        get() = ContentBlockNavigationEventV1(
            id = contentBlock.id,
            linkType = contentBlock.linkType.toString(),
            name = contentBlock.name,
            target = contentBlock.uri.toString(),
        )

    override fun serialize(config: WebAnalyticsConfig): String {
        val pageEvent = PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "CONTENT_BLOCK_CLICKED",
                description = "User clicked on content block html content"
            ),
            attributes = listOf(
                PageEvent.PageAttribute("contentBlockType", "IN_PAGE"),
                PageEvent.PageAttribute("entryId", contentBlock.id),
                PageEvent.PageAttribute("entryName", contentBlock.name),
                PageEvent.PageAttribute("advertId", advertId.toString()),
                PageEvent.PageAttribute("linkType", contentBlock.linkType.toString()),
                PageEvent.PageAttribute("targetUrl", contentBlock.uri.toString())
            )
        )
        // Copies this event's eventId onto the PageEvent before serializing, so the web payload
        // carries the same id as this AnalyticsEvent instance.
        pageEvent.eventId = eventId
        return pageEvent.serialize(config)
    }
}
