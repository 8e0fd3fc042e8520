/*
 * Serializes a grid component's impression as a one-item web event batch. The item is built by
 * ShopInShopGridImpressions from the component's analytics data, and the batch is keyed by
 * pageViewId.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.toDto
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.lib.shopinshop.analytics.ShopInShopGridImpressions.buildShopInShopGridEvent

import java.util.UUID

data class GridComponentImpressionEvent(
    val pageViewId: UUID,
    private val component: Component,
) : AnalyticsEvent(), WebEventSerializer {

    override fun serialize(config: WebAnalyticsConfig): String {
        val componentEventBatchItem = buildShopInShopGridEvent(component.analyticsData)
        val batch = EventBatch(
            sessionId = pageViewId,
            impressions = listOf(componentEventBatchItem),
        )
        // The event id is copied onto the batch before toDto, so the serialized DTO is built from
        // the batch with its id set.
        batch.eventId = eventId
        return config.serializeToJson(batch.toDto(), PageComponentEventDto.serializer())
    }
}
