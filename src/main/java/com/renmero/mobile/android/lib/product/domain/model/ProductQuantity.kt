package com.renmero.mobile.android.lib.product.domain.model

/** The product image of a card: its width (null: the card's default) and paddings. */
data class ProductQuantity(
    val imageWidth: Int? = null,
    val paddings: ProductCardPaddings? = null,
)
