package com.renmero.mobile.android.core.analytics.events.products

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import java.util.UUID

// The events of FilterEventFactory's productListEvent, pageExitEvent and recipesEvent. No file
// names these events or their keys, so they have no name of their own and no reporter serializes
// them.

data class ProductListEvent(
    val sourceEventId: UUID,
    val analyticsProductList: List<FilterGroup>,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = sourceEventId
}

data class PageExitEvent(
    val sourceEventId: UUID,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = sourceEventId
}

data class RecipesEvent(
    val sourceEventId: UUID,
    val clickedProductsIds: List<String>,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = sourceEventId
}
