/*
 * Carries the display strings, an optional collection point marker and alert, and flags for the QR
 * code and directions.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.renmero.mobile.android.core.ui.AlertUiModel

data class OrderClickAndCollectUiModel(
    val title: String,
    val marker: CollectionPoint?,
    val deliveryDetails: String?,
    val deliveryDetailsAccessibility: String?,
    val address: String?,
    val alert: AlertUiModel?,
    val showQrCode: Boolean,
    val showDirections: Boolean,
)
