/*
 * Click analytics event for an advert that answers two reporter interfaces under different rules.
 * getEvent needs a sponsored source and a non-blank advert id. getEvents checks only that the
 * source is CITRUS_AD.
 */
package com.renmero.mobile.android.lib.contentexperience.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEventType
import com.renmero.mobile.android.core.analytics.events.ClickEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventProvider
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventSource
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEventType
import com.renmero.mobile.android.core.common.domain.model.ContentSource

data class ContentExperienceClickEvent(
    val externalAdvertId: String,
    val contentSource: ContentSource,
) : AnalyticsEvent(),
    ContentExperienceEventSource,
    ContentExperienceEventProvider {
    /**
     * Both checks must pass or the result is null, so a sponsored click with a whitespace-only id
     * reports nothing.
     */
    override fun getEvent(): ClickEvent? = if (contentSource.isSponsored) {
            if (externalAdvertId.isNotBlank()) {
                ClickEvent(
                    type = AnalyticsEventType.FEATURED_PRODUCT,
                    entityId = externalAdvertId,
                )
            } else {
                null
            }
        } else {
            null
        }

    /**
     * isSponsored and blankness are not checked here, so a CITRUS_AD click with a blank id still
     * yields a one-element list holding that id.
     */
    override fun getEvents(): ContentExperienceEvent? = if (contentSource == ContentSource.CITRUS_AD) {
            ContentExperienceEvent(
                type = ContentExperienceEventType.FEATURED_PRODUCT_CLICK,
                externalAdvertIds = listOf(externalAdvertId),
            )
        } else {
            null
        }
}
