/*
 * Bundles product promotions with display limits: two text lines by default, a required display
 * count, and optional font sizes.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.domain.model.FontSize

data class ProductPromotionUIModel(
    val promotions: List<*> = emptyList<Any>(),
    val maxLines: Int = 2,
    val numberOfPromotionsToDisplay: Int,
    val fontSize: FontSize? = null,
    val pricingFontSize: FontSize? = null
)
