package com.renmero.mobile.android.lib.product.domain.model

/** The paddings of the card's header. */
data class ProductHeaderContainer(
    val paddings: ProductCardPaddings? = null,
)
