package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/** A list of items reported on a page (e.g. the vouchers added to an order), grouped in typed entries. */
data class ItemListEvent(
    val pageViewId: UUID,
    val entries: List<Entry>,
) : AnalyticsEvent() {

    override val sessionId
        get() = pageViewId

    /** One group of items and what they are. */
    data class Entry(
        val type: Type,
        val items: List<*>,
    ) {
        enum class Type {
            VOUCHERS_ADDED_TO_ORDER,
        }
    }
}
