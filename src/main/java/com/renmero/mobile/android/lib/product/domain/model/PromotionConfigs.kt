package com.renmero.mobile.android.lib.product.domain.model

/** How a card shows its promotions. */
data class PromotionConfigs(
    val shortDescriptionLines: Int = 2,
    val labels: Int = 1,
    val showIcon: Boolean = true,
    val fontSize: FontSize? = null,
    val showImage: Boolean = false,
    val pricingFontSize: FontSize? = null,
)
