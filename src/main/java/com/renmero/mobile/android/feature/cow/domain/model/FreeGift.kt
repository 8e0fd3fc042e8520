/*
 * Pairs a ProductItem with a flag marking whether it is selected.
 */
package com.renmero.mobile.android.feature.cow.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class FreeGift(
    val selected: Boolean,
    val product: ProductItem,
)
