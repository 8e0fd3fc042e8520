/*
 * Holds the products for the failure sheet; null lists nothing.
 */
package com.renmero.mobile.android.feature.quickadd.ui.failure

import com.renmero.mobile.android.core.ui.productview.ProductItem

data class BulkQuickAddFailureViewState(
    val products: List<ProductItem>?,
)
