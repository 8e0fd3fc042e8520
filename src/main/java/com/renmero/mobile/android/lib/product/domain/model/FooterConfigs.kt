package com.renmero.mobile.android.lib.product.domain.model

/** The card's footer: its paddings and whether an in-basket product gets the background. */
data class FooterConfigs(
    val paddings: ProductCardPaddings? = null,
    val backgroundVisibility: Boolean = true,
)
