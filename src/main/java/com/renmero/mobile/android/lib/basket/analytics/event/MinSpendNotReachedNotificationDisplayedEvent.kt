/*
 * Analytics event sent when the basket total is still below the minimum spend, reported as a web
 * page event. Serializing turns it into a PageEvent with a fixed type name and three money
 * attributes. It then copies this event's eventId onto that PageEvent and hands off to PageEvent's
 * own serializer.
 */
package com.renmero.mobile.android.lib.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.events.PageEvent.Type
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID
import org.joda.money.Money

internal data class MinSpendNotReachedNotificationDisplayedEvent(
    val pageViewId: UUID,
    val minThreshold: Money,
    val basketAmount: Money,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The currency comes from minThreshold only, so basketAmount's currency is never sent. Amounts
     * use BigDecimal text, so a 10.00 GBP threshold gives "10.00" and "GBP". Assigning eventId
     * overwrites whatever id the new PageEvent held.
     */
    override fun serialize(config: WebAnalyticsConfig): String =
        PageEvent(
            pageViewId = pageViewId,
            type = Type(
                name = "MINIMUM_BASKET_VALUE_NOT_REACHED_NOTIFICATION_DISPLAYED",
                description = "Minimum basket value not reached notification displayed.",
            ),
            attributes = listOf(
                PageAttribute("minimumBasketValueAmount", minThreshold.amount.toString()),
                PageAttribute("basketValueCurrency", minThreshold.currencyUnit.toString()),
                PageAttribute("basketValueAmount", basketAmount.amount.toString()),
            ),
        )
            .also { it.eventId = eventId }
            .serialize(config)
}
