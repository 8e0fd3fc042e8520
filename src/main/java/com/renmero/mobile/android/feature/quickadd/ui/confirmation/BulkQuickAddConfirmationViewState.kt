/*
 * Holds what the bulk quick-add confirmation panel shows: products, slot text, price text and
 * delivery method.
 */
package com.renmero.mobile.android.feature.quickadd.ui.confirmation

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.productview.ProductItem

/**
 * A null products list shows no product rows.
 */
data class BulkQuickAddConfirmationViewState(
    val products: List<ProductItem>?,
    val slotText: String,
    val priceText: String,
    val deliveryMethod: DeliveryMethod?,
)
