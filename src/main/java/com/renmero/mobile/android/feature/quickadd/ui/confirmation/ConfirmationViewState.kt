/*
 * Bundles a single product with slot text, total price and delivery method for a confirmation
 * view.
 */
package com.renmero.mobile.android.feature.quickadd.ui.confirmation

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.productview.ProductItem

data class ConfirmationViewState(
    val productViewContent: ProductItem,
    val slotText: String,
    val totalPrice: String,
    val deliveryMethod: DeliveryMethod?,
)
