/*
 * Merges products with in-grid advert banners into one list. Each banner goes to its 1-based grid
 * position, and products fill the remaining slots in order.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner

class ProductsWithBannersMapper {

    fun List<ProductsAdBanner>.findBannerAtPosition(position: Int): ProductsAdBanner? =
        firstOrNull { it.gridPosition == position }

    fun <T : Any> joinAndSortProductsWithProductsAdBanners(products: List<T>, productBanners: List<Any>): List<Any> {
        var remainingProducts = products.toMutableList()
        val remainingBannerList = productBanners
            .filterIsInstance<ProductsAdBanner>()
            .filter { it.placement == BannerPlacement.WITHIN_GRID }
            .toMutableList()

        if (remainingBannerList.size > 1) {
            remainingBannerList.sortBy { it.gridPosition }
        }
        // With no products nothing is returned, even if banners exist. Products [A, B, C] with
        // banners at 2 and 10 give [A, b2, B, C, b10]: slot 5 has no matching banner and no
        // product left, so the leftover banner fills it.
        val totalItems = if (remainingProducts.isNotEmpty()) remainingBannerList.size + remainingProducts.size else 0

        return (1..totalItems)
            .map { position ->
                remainingBannerList.findBannerAtPosition(position)?.apply { remainingBannerList.remove(this) }
                    ?: remainingProducts.firstOrNull()?.apply { remainingProducts.remove(this) }
                    ?: remainingBannerList.firstOrNull()?.apply { remainingBannerList.remove(this) }
            }
            .filterNotNull()
    }
}
