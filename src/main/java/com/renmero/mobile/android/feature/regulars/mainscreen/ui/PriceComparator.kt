/*
 * Orders products by their regular's sortKey.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem

class PriceComparator : Comparator<ProductItem> {
    /**
     * compareValues puts a null key, including a product with no regular, before any non-null key.
     */
    override fun compare(o1: ProductItem, o2: ProductItem): Int =
        compareValues(o1.regular?.sortKey, o2.regular?.sortKey)
}
