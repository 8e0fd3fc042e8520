package com.renmero.mobile.android.lib.product.ui.composables

import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

/** The sample product card (the full card of [ProductPreviews], every section filled), a screen's model before it has a product. */
fun createUIModel(): ProductUIModel = ProductPreviews.createProductCardState(ProductPreviews.productId)
