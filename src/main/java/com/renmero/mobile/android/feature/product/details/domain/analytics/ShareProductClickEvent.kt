/*
 * Describes a tap on the product share button as one analytics event that two reporters read. The
 * Firebase path gets a SelectShareButtonEventV1 with the product id, name and type "item". The web
 * path gets a PageEvent named BOP_SHARE_BUTTON_CLICKED that carries id and name as attributes.
 * Both are rebuilt on each access from the three constructor values.
 */
package com.renmero.mobile.android.feature.product.details.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectShareButtonEventV1

import java.util.UUID

data class ShareProductClickEvent(
    private val id: String,
    private val name: String,
    private val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer, FirebaseReporterConfig {
    /**
     * The page view id serves as the session id, so the web PageEvent is tied to the page where
     * the tap happened.
     */
    override val sessionId: UUID
        get() = pageViewId

    override val config: GoogleAnalyticsEvent
        get() = SelectShareButtonEventV1(
            id = id,
            name = name,
            type = "item",
        )

    /**
     * The PageEvent is given this event's eventId before it serializes, so the web payload carries
     * this event's id rather than the PageEvent's own.
     */
    override fun serialize(config: WebAnalyticsConfig) =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(
                name = "BOP_SHARE_BUTTON_CLICKED",
                description = "User clicked on a share button",
            ),
            attributes = listOf(
                PageAttribute(
                    key = "id",
                    value = id,
                ),
                PageAttribute(
                    key = "name",
                    value = name,
                ),
            ),
        ).apply { eventId = this@ShareProductClickEvent.eventId }.serialize(config)
}
