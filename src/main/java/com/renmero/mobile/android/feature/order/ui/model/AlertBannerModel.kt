package com.renmero.mobile.android.feature.order.ui.model

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType

/**
 * The banner of an order in the orders list: its text and type. OrderListMapper turns it into the
 * card's SaltBannerMessage.
 */
data class AlertBannerModel(
    val text: String,
    val status: AlertBannerType,
)
