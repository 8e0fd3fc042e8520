package com.renmero.mobile.android.core.analytics.events

import java.util.UUID

/**
 * Page attributes reported for a page view: the [AnalyticsEvent2] page attributes event, built
 * from its own parameter type (each type is sent as the page attribute key of the same name).
 */
class ParameterAnalyticsEvent(
    pageViewId: UUID,
    eventParameters: List<EventParameter>,
) : AnalyticsEvent2(pageViewId, eventParameters.map { it.toPageAttribute() }) {

    data class EventParameter(
        val type: Type,
        val values: List<String>,
    ) {
        internal fun toPageAttribute() = AnalyticsEvent2.EventParameter(
            AnalyticsEvent2.EventParameter.EventParameterKey.valueOf(type.name),
            values,
        )

        /** The types these events send; each is a page attribute key of the same name. */
        enum class Type {
            ADD_PAYMENT_TYPE,
        }
    }
}
