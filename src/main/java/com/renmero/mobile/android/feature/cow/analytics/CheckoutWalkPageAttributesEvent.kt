package com.renmero.mobile.android.feature.cow.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * The page attributes of a checkout walk page, as the view model gives them. No file names their
 * keys, so the event has no name of its own and no reporter serializes it.
 */
data class CheckoutWalkPageAttributesEvent(
    val pageViewId: UUID,
    val parameters: List<EventParameter>,
) : AnalyticsEvent() {
    override val sessionId: UUID
        get() = pageViewId

    data class EventParameter(
        val key: Key,
        val values: List<String>,
    ) {
        enum class Key {
            CHECKOUT_WALK_PAGE_NAME,
            CHECKOUT_WALK_PAGE_INDEX,
            CHECKOUT_WALK_PAGE_SECTION,
            CHECKOUT_WALK_PAGE_SECTION_INDEX,
            CHECKOUT_WALK_SECTION_PRODUCTS_ENGINE,
        }
    }
}
