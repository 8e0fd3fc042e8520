package com.renmero.mobile.android.lib.product.domain.model

/**
 * How a product card shows its title: the most lines it takes and its text size (null: the card's
 * default).
 */
public data class ProductTitleConfigs(
    val lines: Int,
    val fontSize: FontSize?,
)
