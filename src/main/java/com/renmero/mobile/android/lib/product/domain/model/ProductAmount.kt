package com.renmero.mobile.android.lib.product.domain.model

/** The card's bottom attributes: how many lifestyle icons, and whether the rating or bought-date tag shows. */
data class ProductAmount(
    val amount: Int = 0,
    val tags: Boolean = false,
)
