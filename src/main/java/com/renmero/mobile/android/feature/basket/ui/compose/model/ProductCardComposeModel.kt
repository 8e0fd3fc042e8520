/*
 * Holds, as one immutable value, what a product card needs: its UI model, content description,
 * impression item and list position.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

data class ProductCardComposeModel(
    val uiModel: ProductUIModel,
    val contentDescription: String,
    val productImpression: ProductItem,
    val position: Int
)
