package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.domain.model.FontSize

/**
 * The price information label of a product card and its text size.
 */
public data class PriceInfoLabel(
    val text: String,
    val fontSize: FontSize,
)
