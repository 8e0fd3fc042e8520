/*
 * Maps advertisement events and search types to the fixed names reported to analytics. Both
 * functions sit in the companion object of an abstract class, so they are called on the class
 * without an instance. Each is a when expression whose branch order decides which name wins.
 */
package com.renmero.mobile.android.lib.advertisement.analytics.utils

import com.renmero.mobile.android.lib.advertisement.analytics.event.AdvertisementEvent
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2
import com.renmero.mobile.android.lib.advertisement.domain.model.SearchType

abstract class AdAnalyticsNames {

    companion object {
        // Combines the advert placement and format into the name reported to analytics.
        fun toAnalyticsPageName(event: AdvertisementEvent): String =
            when {
                // Branches are tried top to bottom, so placement-and-format pairs must come before
                // the placement-only fallbacks; an ABOVE_GRID HORIZONTAL event matches here, never
                // the plain above_grid branch.
                event.placement == AdPlacement2.ABOVE_GRID && event.format == AdFormat.HORIZONTAL ->
                    "above_grid_horizontal"
                event.placement == AdPlacement2.BELOW_GRID && event.format == AdFormat.HORIZONTAL ->
                    "below_grid_horizontal"
                // Any ABOVE_GRID format other than HORIZONTAL lands here.
                event.placement == AdPlacement2.ABOVE_GRID -> "above_grid"
                event.placement == AdPlacement2.WITHIN_GRID && event.format == AdFormat.DOUBLE_TILE ->
                    "within_grid_double_tile"
                event.placement == AdPlacement2.WITHIN_GRID && event.format == AdFormat.PRODUCT_CARD ->
                    "within_grid_product_card"
                // IMAGE_ADVERT within the grid is named in_grid_module, not a within_grid name.
                event.placement == AdPlacement2.WITHIN_GRID && event.format == AdFormat.IMAGE_ADVERT ->
                    "in_grid_module"
                event.placement == AdPlacement2.WITHIN_GRID && event.format == AdFormat.SHOPPABLE ->
                    "within_grid_shoppable_banner"
                // Catches WITHIN_GRID formats not matched above.
                event.placement == AdPlacement2.WITHIN_GRID -> "within_grid"
                event.placement == AdPlacement2.BELOW_GRID -> "below_grid"
                // After this, other placements use their own analyticsName, and a null placement
                // reaches the else and yields the string "null" through the safe call and
                // toString.
                event.placement == AdPlacement2.POPUP -> "popup_campaign"
                else -> event.placement?.analyticsName.toString()
            }

        /**
         * A null or unlisted search type falls through to UNKNOWN's analyticsName.
         */
        fun toSearchTypeName(searchType: SearchType?): String =
            when (searchType) {
                SearchType.BOP -> "product_details"
                SearchType.FOP -> "product_card"
                SearchType.KEYWORD -> "product_search"
                // Both shop-in-shop variants report the same name.
                SearchType.SHOP_IN_SHOP, SearchType.SHOP_IN_SHOP_TEMPLATED -> "shop_in_shop"
                else -> SearchType.UNKNOWN.analyticsName
            }
    }
}
