package com.renmero.mobile.android.lib.product.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

/**
 * What a product card shows of a product item: its card model, whether quick add shows, and the
 * time restriction text of its counter.
 */
interface ProductItemPresentationMapper {

    fun map(productItem: ProductItem, productUIConfigs: ProductUIConfigs?): ProductUIModel

    fun isQuickAddVisible(productItem: ProductItem, quickAddEnabled: Boolean): Boolean

    /** Null when the product has no time restriction. */
    fun getTimeRestrictedText(productItem: ProductItem): CharSequence?
}
