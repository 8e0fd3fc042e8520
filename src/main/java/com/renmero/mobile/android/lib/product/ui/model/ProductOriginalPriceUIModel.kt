/*
 * Holds the original price text together with the FontSize and PriceFormat it is shown in.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.domain.model.FontSize
import com.renmero.mobile.android.lib.product.domain.model.PriceFormat

data class ProductOriginalPriceUIModel(
    val originalPriceText: String,
    val fontSize: FontSize,
    val format: PriceFormat
)
