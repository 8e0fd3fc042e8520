/*
 * Serializes one component's impression as a web event batch. The component type picks the
 * builder. HERO_IMAGE also passes shopInShopId and the link target, RICH_TEXT passes only the
 * analytics data, and GRID_TILE and LEAD_IMAGE pass the componentized flag and link type. Any
 * other type yields null, so the batch is sent with an empty impression list instead of failing.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.dto.PageComponentEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.util.toDto
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.lib.shopinshop.analytics.ShopInShopImpressionEvents.buildHeroBannerEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.ShopInShopImpressionEvents.buildItemEvent
import com.renmero.mobile.android.lib.shopinshop.analytics.ShopInShopImpressionEvents.buildRichTextEvent

import java.util.UUID

data class ComponentImpressionEvent(
    val pageViewId: UUID,
    private val component: Component,
    private val shopInShopId: String = "",
    private val isComponentized: Boolean,
) : AnalyticsEvent(), WebEventSerializer {

    override fun serialize(config: WebAnalyticsConfig): String {
        val componentEventBatchItem = when (component.type) {
            ComponentType.HERO_IMAGE -> buildHeroBannerEvent(
                component.analyticsData,
                isComponentized,
                shopInShopId,
                component.destinationLinkType,
                component.targetUri,
            )
            ComponentType.RICH_TEXT -> buildRichTextEvent(component.analyticsData)
            ComponentType.GRID_TILE, ComponentType.LEAD_IMAGE -> buildItemEvent(
                component.analyticsData,
                isComponentized,
                component.destinationLinkType,
            )
            else -> null
        }
        val batch = EventBatch(
            sessionId = pageViewId,
            impressions = listOfNotNull(componentEventBatchItem),
        )
        // The batch takes this event's id before conversion to its DTO.
        batch.eventId = eventId
        // The batch is converted to a DTO and written as JSON with the config's serializer and the
        // PageComponentEventDto serializer.
        return config.serializeToJson(batch.toDto(), PageComponentEventDto.serializer())
    }
}
