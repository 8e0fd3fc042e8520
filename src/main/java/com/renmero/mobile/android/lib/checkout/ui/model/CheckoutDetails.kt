/*
 * Holds the checkout total and loyalty points as strings, with optional taxation and fulfillment,
 * and a flag for editing an existing order.
 */
package com.renmero.mobile.android.lib.checkout.ui.model

import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment

data class CheckoutDetails(
    val totalEstimated: String,
    val totalEstimatedTaxation: Taxation?,
    val loyaltyPoints: String?,
    val isEditingOrder: Boolean = false,
    val fulfillment: Fulfillment? = null,
)
