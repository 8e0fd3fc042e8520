/*
 * Flattens a BannerEvent into an Android Bundle of string values under promotion-style keys.
 * toBundle, reached through the companion object, is the only public entry, and it uses a private
 * lookup to turn the target type into a link category.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.eventmapper.firebase

import android.os.Bundle
import com.renmero.mobile.android.lib.advertisement.analytics.event.BannerEvent
import com.renmero.mobile.android.lib.advertisement.analytics.event.creativeSlot

class BannerEventsHelper {
    companion object {

        /**
         * Both shop-in-shop variants map to one category, while unknown types and null pass
         * through unchanged.
         */
        private fun mapAnalyticsType(type: String?): String? {
            return when (type) {
                "SHOP_IN_SHOP_TEMPLATED" -> "shop_in_shop"
                "SHOP_IN_SHOP" -> "shop_in_shop"
                "KEYWORD" -> "product_search"
                "BOP" -> "product_details"
                "FOP" -> "product_card"
                else -> type
            }
        }

        fun toBundle(event: BannerEvent): Bundle {
            val creativeName =
                if (event.isResponsiveBanner) event.altText else event.imgUrl?.substringBeforeLast('/')

            return Bundle().apply {
                putString("creative_name", creativeName)
                putString("creative_slot", event.creativeSlot())
                putString("creative_index", event.sequence.toString())
                putString("promotion_name", event.name)
                putString("promotion_id", event.id)
                putString("target", event.analyticsLink)
                putString("link_type", mapAnalyticsType(event.target?.type))
                putString("content_source", event.contentSource.name)
            }
        }
    }
}
