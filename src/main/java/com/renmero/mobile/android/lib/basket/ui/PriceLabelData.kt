/*
 * Display values for a price label: loading flag, price, and optional label, badge type and tax
 * texts.
 */
package com.renmero.mobile.android.lib.basket.ui

public data class PriceLabelData(
    val isLoading: Boolean,
    val price: String,
    val priceTaxInfo: CharSequence?,
    val label: String?,
    val labelType: AppBarBadgeType?,
    val labelTaxInfo: CharSequence?,
)
