/*
 * Bundles a promotion with its description text, its presentation mode and an optional font size.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.lib.product.domain.model.FontSize

data class ProductPromotionItemUIModel(
    val description: String,
    val promotion: ItemPromotion,
    val presentationMode: PromotionPresentationMode,
    val fontSize: FontSize?,
)
