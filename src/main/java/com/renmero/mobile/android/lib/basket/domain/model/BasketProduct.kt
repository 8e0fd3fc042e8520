package com.renmero.mobile.android.lib.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility

/** A product line of a cart proposition; [imageId] is its first image, if any. */
data class BasketProduct(
    val productId: String,
    val description: String,
    val imageId: String?,
    val quantity: Int,
    val restrictedVisibility: RestrictedVisibility?,
)
