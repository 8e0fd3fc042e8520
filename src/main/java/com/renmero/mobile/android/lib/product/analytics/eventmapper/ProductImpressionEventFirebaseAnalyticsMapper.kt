/*
 * Turns a product impression event into a Firebase view_item_list event whose single "items" entry
 * is a list of per-product bundles. map checks the event type, then toBundle builds one bundle per
 * product with its id, capped name, brand, price and currency, list position, promotion and
 * featured fields and rating, followed by category keys from FirebaseItemCategoryMapper. The name
 * cap comes from the injected provider.
 */
package com.renmero.mobile.android.lib.product.analytics.eventmapper

import android.os.Bundle

import androidx.core.os.bundleOf

import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.FirebaseAnalyticsMapper
import com.renmero.mobile.android.service.analytics.events.FirebaseItemCategoryMapper

class ProductImpressionEventFirebaseAnalyticsMapper(private val itemNameLengthProvider: FirebaseItemNameLengthProvider) : FirebaseAnalyticsMapper {

    override fun map(event: Event): FirebaseAnalyticsMapper.FirebaseAnalyticsEvent {
        // Any other Event type throws IllegalArgumentException; the check also smart-casts event
        // for toBundle.
        require(event is ProductImpressionEvent)
        val bundle = toBundle(event)

        return FirebaseAnalyticsMapper.FirebaseAnalyticsEvent(
            "view_item_list",
            bundle
        )
    }

    /**
     * Names are cut with take, so a 120-character name under a cap of 100 keeps its first 100
     * characters and a cap of zero leaves an empty name. Price is sent as a Double, position as a
     * Long, and a missing rating stays null.
     */
    private fun toBundle(event: ProductImpressionEvent): Bundle =
        bundleOf(
            "items" to event.products
                .map { productInfo ->
                    bundleOf(
                        "item_id" to productInfo.productId.toString(),
                        "item_name" to productInfo.name.take(itemNameLengthProvider.maxItemNameLength),
                        "item_brand" to productInfo.brand,
                        "price" to productInfo.price.amount.toDouble(),
                        "currency" to productInfo.price.currency.currencyCode,
                        "index" to productInfo.position.toLong(),
                        "item_list_name" to productInfo.listName,
                        "hfss_display_restriction_group" to productInfo.hfssDisplayRestrictionGroup,
                        "is_on_promotion" to productInfo.isOnPromotion,
                        "promotion_ids" to productInfo.promotionIds,
                        "is_favorite" to productInfo.isFavourite,
                        "is_featured" to productInfo.isFeatured,
                        "featured_campaign_id" to productInfo.featuredCampaignId,
                        "featured_campaign_name" to productInfo.featuredCampaignName,
                        "can_add_to_cart" to productInfo.canAddToCart,
                        "rating" to productInfo.rating?.toFloat()
                    ).also { bundle ->
                        productInfo.categories.let {
                            // Each category pair is written as a string key and value after the
                            // fixed keys, so a pair reusing one of those keys replaces it.
                            FirebaseItemCategoryMapper.map(it).forEach { bundle.putString(it.first, it.second) }
                        }
                    }
                }
                .let { ArrayList(it) }
        )
}
