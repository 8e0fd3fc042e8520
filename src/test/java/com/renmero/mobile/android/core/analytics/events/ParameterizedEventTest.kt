/*
 * Checks that a ParameterizedEvent exposes its parent UUID as sessionId and turns each of its own
 * EventParameter entries into an AnalyticsEvent2 parameter, keeping list order.
 */
package com.renmero.mobile.android.core.analytics.events

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class ParameterizedEventTest {

    @Test
    fun parametersAreReportedAsPageAttributesOfTheParentEvent() {
        // Fixed UUID, so sessionId can be compared directly.
        val parent = UUID.fromString("CCCCCCCC-0000-0000-0000-000000000004")
        val event = ParameterizedEvent(
            parent,
            listOf(
                ParameterizedEvent.EventParameter(
                    ParameterizedEvent.EventParameter.EventParameterKey.BASKET_ID,
                    listOf("42"),
                ),
                ParameterizedEvent.EventParameter(
                    ParameterizedEvent.EventParameter.EventParameterKey.IN_CHECKOUT_WALK,
                    listOf("true"),
                ),
            ),
        )

        assertEquals(parent, event.sessionId)
        // BASKET_ID and IN_CHECKOUT_WALK come out under the same-named AnalyticsEvent2 keys, with
        // value lists unchanged.
        assertEquals(
            listOf(
                AnalyticsEvent2.EventParameter(AnalyticsEvent2.EventParameter.EventParameterKey.BASKET_ID, listOf("42")),
                AnalyticsEvent2.EventParameter(AnalyticsEvent2.EventParameter.EventParameterKey.IN_CHECKOUT_WALK, listOf("true")),
            ),
            event.parameters,
        )
    }
}
