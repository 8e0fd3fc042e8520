/*
 * Turns an order or basket product item into the analytics product record. Most fields are copied
 * as they are and a few are derived. The mapper keeps no state, so one instance can serve any
 * number of calls.
 */
package com.renmero.mobile.android.service.analytics.events

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.service.analytics.model.AnalyticsProductItem

/**
 * An order or basket line as an analytics product; index is its position in the list, from 0.
 */
class AnalyticsProductItemMapper @Inject constructor() {

    /**
     * Rating, campaign id and campaign name come out null when any link in their chain is null.
     * isOnPromotion and promotionIds both read promotions: an item with promotions a and b gives
     * true and the ids of a then b, in that order.
     */
    fun map(item: ProductItem, index: Int) = AnalyticsProductItem(
        productId = item.retailerProductId,
        quantity = item.basketInfo.itemQuantity.toLong(),
        name = item.description,
        brand = item.brand,
        variant = item.productSize,
        price = item.price.finalCost,
        rating = item.productRatingSummary?.overallRating?.toDouble(),
        isOnPromotion = item.promotions.isNotEmpty(),
        isFavorite = item.isFavorite,
        isFeatured = item.isFeatured,
        featuredCampaignId = item.featuredProductCampaign?.promotedCampaign?.id,
        featuredCampaignName = item.featuredProductCampaign?.promotedCampaign?.name,
        index = index,
        promotionIds = item.promotions.map { it.promotionId },
        hfssDisplayRestrictionGroup = item.hfssDisplayRestrictionGroup,
    )
}
