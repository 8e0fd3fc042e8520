package com.renmero.mobile.android.lib.product.domain.model

/** The paddings of the whole product card. */
data class ProductCardContainer(
    val paddings: ProductCardPaddings? = null,
)
