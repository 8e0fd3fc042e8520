/*
 * A cart product with quantity; image id and visibility restriction are optional.
 */
package com.renmero.mobile.android.lib.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility

data class CartProduct(
    val productId: String,
    val name: String,
    val imageId: String?,
    val quantity: Int,
    val restrictedVisibility: RestrictedVisibility?,
)
