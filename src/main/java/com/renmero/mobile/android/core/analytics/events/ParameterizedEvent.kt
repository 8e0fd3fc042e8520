package com.renmero.mobile.android.core.analytics.events

import java.util.UUID

/**
 * Page attributes reported under a parent event: the [AnalyticsEvent2] page attributes event, built
 * from its own parameter type (each key is sent as the page attribute key of the same name).
 */
class ParameterizedEvent(
    val parentEventUuid: UUID,
    val eventParameters: List<EventParameter>,
) : AnalyticsEvent2(parentEventUuid, eventParameters.map { it.toPageAttribute() }) {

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
            ACTIVE_CHECKOUT_GROUP_ID,
            BASKET_ID,
            BASKET_VALUE_AMOUNT,
            BASKET_VALUE_CURRENCY,
            CHECKOUT_CORRELATION_ID,
            DELIVERY_OPTIONS,
            IN_CHECKOUT_WALK,
            ORDER_VALUE_AMOUNT,
            SAVINGS_WITH_PAYMENT_METHOD_AMOUNT,
            SAVINGS_WITH_PAYMENT_METHOD_CURRENCY,
            SAVINGS_WITH_PAYMENT_METHOD_ORDER_ID,
            TOTAL_BASKET_QUANTITY,
        }
    }
}
