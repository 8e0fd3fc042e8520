package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder

/**
 * What the promotion's success list takes from the screen's dependencies: the builder that lays the
 * promotion's products out as a grid inside the list.
 */
interface PromotionItemHolder {
    val productGridBuilder: ProductGridBuilder
}
