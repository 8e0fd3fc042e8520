/*
 * Holds a product item together with an integer index for basket popups.
 */
package com.renmero.mobile.android.feature.basket.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class BasketPopupItem(
    val item: ProductItem,
    val itemIndex: Int
)
