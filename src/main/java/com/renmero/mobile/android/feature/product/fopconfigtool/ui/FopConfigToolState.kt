/*
 * Immutable UI state for the FOP config tool. It defaults to the tool's default product, a preview
 * card model for the preview product id, no loading, and clearChanges set to true.
 */
package com.renmero.mobile.android.feature.product.fopconfigtool.ui

import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

data class FopConfigToolState(
    val productUIConfigs: Product = FopConfigToolDefaults.getDefaultState(),
    val uiModel: ProductUIModel = ProductPreviews.createProductCardState(ProductPreviews.productId),
    val loadingProduct: Boolean = false,
    val clearChanges: Boolean = true
)
