package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/** The attributes of a promotion page shown under [pageViewId], each a key with its values. */
data class PromoPageEvent(
    val pageViewId: UUID,
    val eventParameters: List<EventParameter>,
) : AnalyticsEvent() {

    data class EventParameter(val key: EventParameterKey, val values: List<String>) {
        enum class EventParameterKey {
            PROMO_PAGE_ID,
            PROMO_AVAILABLE,
            PROMO_TYPE,
            PROMO_PAGE_TEXT,
            PROMO_PAGE_SORT,
            PROMO_PRESENTATION_MODE,
        }
    }
}
