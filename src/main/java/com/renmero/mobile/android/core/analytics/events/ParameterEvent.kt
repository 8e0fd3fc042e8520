package com.renmero.mobile.android.core.analytics.events

import java.util.UUID

/**
 * Page attributes reported for a session: the [AnalyticsEvent2] page attributes event, built from its own parameter
 * type (each key is sent as the page attribute key of the same name).
 */
class ParameterEvent(
    sessionId: UUID,
    eventParameters: List<EventParameter>,
) : AnalyticsEvent2(sessionId, eventParameters.map { it.toPageAttribute() }) {

    data class EventParameter(
        val key: EventParameterKey,
        val value: List<String>,
    ) {
        internal fun toPageAttribute() = AnalyticsEvent2.EventParameter(
            AnalyticsEvent2.EventParameter.EventParameterKey.valueOf(key.name),
            value,
        )

        /** The keys these events send; each is a page attribute key of the same name. */
        enum class EventParameterKey {
            NL_SEARCH_TERM,
            NL_SUBQUERY_COUNT,
            RECIPE_COLLECTION_ID,
            RECIPE_COLLECTION_NAME,
            SMART_BASKET_VIEW_TYPE,
        }

        /** The basket's product layout, sent as its name. */
        enum class ViewType {
            GRID,
            LIST;

            val value: String get() = name
        }
    }
}
