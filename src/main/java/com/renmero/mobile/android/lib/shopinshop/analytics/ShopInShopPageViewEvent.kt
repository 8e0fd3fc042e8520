/*
 * Describes a shop-in-shop page view for Firebase only, exposing a ViewShopInShopEventV1 built
 * from the shop's id and name and a category name taken from BrowseCategoryMapper.toCategoryName.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.googleanalytics.ViewShopInShopEventV1

internal data class ShopInShopPageViewEvent(
    private val shopInShopName: String,
    private val shopInShopId: String,
    private val categoryType: CategoryType,
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Rebuilt on every read of config. The item-click event maps the same category type with
     * toAnalyticsCategory instead.
     */
    override val config: ViewShopInShopEventV1
        get() =
            ViewShopInShopEventV1(
                id = shopInShopId,
                name = shopInShopName,
                type = BrowseCategoryMapper.toCategoryName(categoryType),
            )
}
