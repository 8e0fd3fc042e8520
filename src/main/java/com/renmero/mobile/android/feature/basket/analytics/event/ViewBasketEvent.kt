/*
 * Describes a view-cart analytics event for the Firebase reporter, carrying the basket total,
 * order id, an optional checkout correlation id, the product items and an optional event link.
 * Nothing is stored in advance: each read of config builds a new ViewCartEventV4 from these
 * fields. Equality, hashing and toString cover all five constructor values.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.toAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewCartEventV4
import org.joda.money.Money

@Suppress("LongParameterList")
class ViewBasketEvent(
    val basketValue: Money,
    val orderId: String,
    val checkoutCorrelationId: String?,
    val items: List<AnalyticsProductItem>,
    private val eventLink: String? = null,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * The getter recomputes on every access, so with no usable eventLink, two reads can produce
     * different timestamp links.
     */
    override val config: GoogleAnalyticsEvent
        get() {
            // The Money amount becomes a Double, and its currency unit becomes a String code, as
            // the event fields expect.
            val value = basketValue.amount.toDouble()
            val currency = basketValue.currencyUnit.toString()
            // A null, empty or blank link falls back to the current epoch milliseconds. For
            // example, eventLink "  " becomes "" after orEmpty, null after ifBlank, and then a
            // string such as "1700000000000".
            val salesEventId = eventLink.orEmpty().ifBlank { null } ?: System.currentTimeMillis().toString()
            // Each product item is mapped through toAnalyticsEvent, keeping the list order.
            val items = this.items.map { it.toAnalyticsEvent() }

            return ViewCartEventV4(
                cartValue = value,
                currency = currency,
                eventLink = salesEventId,
                groupID = checkoutCorrelationId,
                items = items,
                ospTransactionID = orderId,
                type = "page",
            )
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewBasketEvent) return false

        if (basketValue != other.basketValue) return false
        if (orderId != other.orderId) return false
        if (checkoutCorrelationId != other.checkoutCorrelationId) return false
        if (items != other.items) return false
        if (eventLink != other.eventLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = basketValue.hashCode()
        result = 31 * result + orderId.hashCode()
        // A null correlation id adds 0, which keeps the hash consistent with equals comparing
        // nulls as equal.
        result = 31 * result + (checkoutCorrelationId?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + (eventLink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewBasketEvent(" +
            "basketValue=$basketValue, " +
            "orderId=$orderId, " +
            "checkoutCorrelationId=$checkoutCorrelationId, " +
            "items=$items, " +
            "eventLink=$eventLink" +
            ")"
    }
}
