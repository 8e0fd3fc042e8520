/*
 * Display data for one pass; priceSubtext may be null, as for the monthly and free passes.
 */
package com.renmero.mobile.android.feature.deliverypass.ui.model

data class DeliveryPassUiModel(
    val title: String,
    val isFreeTrial: Boolean,
    val price: String,
    val priceSubtext: String?,
)
