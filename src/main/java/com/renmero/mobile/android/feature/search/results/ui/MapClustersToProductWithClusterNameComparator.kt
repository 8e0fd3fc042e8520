/*
 * Orders product ad banners by position, ascending. compareValues ranks a null before any value,
 * and equal positions compare as 0.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner

class ProductWithClusterNameComparator<T> : Comparator<ProductsAdBanner> {

    override fun compare(itemOne: ProductsAdBanner, itemTwo: ProductsAdBanner): Int {
        return compareValues(itemOne.position, itemTwo.position)
    }
}
