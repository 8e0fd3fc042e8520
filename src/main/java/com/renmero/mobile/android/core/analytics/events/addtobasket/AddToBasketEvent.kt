/*
 * Describes an add-to-basket action covering several products and turns it into two outputs. The
 * first is a Google Analytics add-to-cart payload built on demand through config. The second is a
 * list of featured-product entries returned by getEntries under the ContentExperienceEntrySource
 * contract. Both derive from the same items list and nothing is cached, so each read of config
 * recomputes the total and, when there is no event link, takes a fresh timestamp.
 */
package com.renmero.mobile.android.core.analytics.events.addtobasket

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.AnalyticsEventType
import com.renmero.mobile.android.core.analytics.events.VantageAddToCartEvent
import com.renmero.mobile.android.core.analytics.reporters.contentexperience.ContentExperienceEntrySource
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductMapper
import com.renmero.mobile.android.googleanalytics.AddToCartEventV4
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import org.joda.money.CurrencyUnit
import java.math.BigDecimal

data class AddToBasketEvent constructor(
    val basketOrderId: String?,
    val addToCartType: AddToCartType,
    val currency: CurrencyUnit,
    val items: List<AnalyticsProductItem>,
    val eventLink: String? = null,
) : AnalyticsEvent(), FirebaseReporterConfig, ContentExperienceEntrySource {

    /**
     * Sums price times quantity per item in BigDecimal and converts to Double only at the end;
     * items with no price add zero. Example: two items at 2.50 and one at 1.00 give 6.0.
     */
    private fun calculateTotal(): Double =
        items.fold(BigDecimal.valueOf(0)) { total, item ->
            total + (item.price?.amount?.multiply(BigDecimal.valueOf(item.quantity.toLong()))
                ?: BigDecimal.ZERO)
        }.toDouble()

    override val config: GoogleAnalyticsEvent
        get() = AddToCartEventV4(
            addToCartType.analyticsName,
            currency = currency.code,
            // Falls back to the current timestamp when there is no usable event link
            eventLink = eventLink?.takeUnless(String::isBlank) ?: System.currentTimeMillis().toString(),
            items = items.map { AnalyticsProductMapper.toAnalyticsEvent(it, null, null) },
            ospTransactionID = basketOrderId,
            value = calculateTotal(),
        )

    override fun toString() = "AddToBasketEvent(" +
        "basketOrderId=$basketOrderId, " +
        "addToCartType=$addToCartType, " +
        "currency=$currency, " +
        "items=$items, " +
        "eventLink=$eventLink" +
        ")"

    /**
     * Keeps only featured-product items that have a non-blank trackId, so the !! below cannot
     * fail; an empty items list yields an empty list.
     */
    override fun getEntries() = items
            .filter { it.contentSource.isFeaturedProduct }
            .filter { !it.trackId.isNullOrBlank() }
            .map {
                VantageAddToCartEvent(
                    AnalyticsEventType.FEATURED_PRODUCT,
                    it.trackId!!,
                    it.quantity
                )
            }
}
