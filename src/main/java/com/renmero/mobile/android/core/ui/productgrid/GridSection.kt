/*
 * Gives groupSections its output, with each section recording how many grid cells it covers.
 */
package com.renmero.mobile.android.core.ui.productgrid

import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridItemDefaults
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemContent.ProductGridSingleSpanItem as ProductFopGridItemDefaults

sealed class GridSection(val size: Int) {
    /**
     * Covers its item's spanCount, while ProductSection covers one cell per product.
     */
    class FopSection(val fopItem: ProductFopGridItemDefaults) : GridSection(fopItem.spanCount)
    class ProductSection(val products: List<ProductGridItemDefaults>) : GridSection(products.size)
}
