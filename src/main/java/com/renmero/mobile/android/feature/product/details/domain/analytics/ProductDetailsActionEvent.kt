package com.renmero.mobile.android.feature.product.details.domain.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

/**
 * A labelled action on the product details screen, sent as a web event: the action is the event
 * type, the label its description.
 */
data class ProductDetailsActionEvent(
    private val pageViewId: UUID,
    val label: String,
    val action: String,
) : AnalyticsEvent(), WebEventSerializer {

    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = sessionId,
            type = PageEvent.Type(name = action, description = label),
        ).apply { eventId = this@ProductDetailsActionEvent.eventId }.serialize(config)
}
