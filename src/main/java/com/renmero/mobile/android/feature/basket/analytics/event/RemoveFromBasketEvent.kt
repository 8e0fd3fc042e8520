/*
 * Builds the analytics payload for removing products from the basket as a RemoveFromCartEventV3,
 * which is rebuilt on every read of config. Each AnalyticsProductItem goes through
 * AnalyticsProductMapper to a SharedItemDefinitionV1, and toCartItem then copies it into an
 * AddToCartEventV1Item. calculateTotal supplies the event value.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AddToCartType
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductMapper
import com.renmero.mobile.android.googleanalytics.AddToCartEventV1Item
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RemoveFromCartEventV3
import com.renmero.mobile.android.googleanalytics.SharedItemDefinitionV1
import org.joda.money.CurrencyUnit
import java.math.BigDecimal
import kotlin.math.absoluteValue

data class RemoveFromBasketEvent(
    val basketOrderId: String?,
    val removeFromCartType: AddToCartType,
    val currency: CurrencyUnit?,
    val items: List<AnalyticsProductItem>,
    val eventLink: String? = null,
    val shouldReportOnlyFirebase: Boolean = false,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * A null or blank eventLink falls back to the current time in milliseconds. Because this is a
     * getter, two reads of config can produce different links.
     */
    override val config: GoogleAnalyticsEvent get() = RemoveFromCartEventV3(
        cartFunction = removeFromCartType.analyticsName,
        currency = currency?.code,
        eventLink = eventLink?.takeIf { it.isNotBlank() } ?: System.currentTimeMillis().toString(),
        ospTransactionID = basketOrderId,
        value = calculateTotal(),
        items = items.map { AnalyticsProductMapper.toAnalyticsEvent(it, null, null).toCartItem() },
    )

    /**
     * Arguments are passed by position, so their order must match the AddToCartEventV1Item
     * constructor. index and quantity are widened to Double, and a null index stays null.
     */
    private fun SharedItemDefinitionV1.toCartItem() = AddToCartEventV1Item(
        featuredCampaignID, featuredCampaignName, hfssDisplayRestrictionGroup, index?.toDouble(), isFavorite,
        isFeatured, isOnPromotion, itemBrand, itemCategory, itemCategory2, itemCategory3, itemCategory4,
        itemCategory5, itemCategoryMore, itemID, itemListName, itemName, itemVariant, price, promotionIDS,
        quantity.toDouble(), rating, sellerID,
    )

    /**
     * Sums price times quantity in BigDecimal and converts to Double only at the end. Items
     * without a price add zero. For example, prices 2.50 × 2 and 1.00 × 1 give 6.0, and an empty
     * list gives 0.0. The absolute value turns a negative sum positive.
     */
    fun calculateTotal(): Double =
        items.fold(BigDecimal.valueOf(0L)) { acc, item ->
            acc.add(
                item.price?.amount?.multiply(item.quantity.toBigDecimal())
                    ?: BigDecimal.ZERO,
            )
        }
            .toDouble()
            .absoluteValue
}
