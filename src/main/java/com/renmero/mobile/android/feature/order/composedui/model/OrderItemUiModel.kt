package com.renmero.mobile.android.feature.order.composedui.model

import com.renmero.mobile.android.salt.components.card.SaltBannerMessage

/** Represents a single order item displayed in an order list. */
data class OrderItemUiModel(
    val orderId: String,
    val title: String,
    val description: String? = null,
    val descriptionAccessibility: String? = null,
    val isPromotion: Boolean = false,
    val icon: Int? = null,
    val iconUrl: String? = null,
    val additionalInfo: String? = null,
    val additionalInfoAccessibility: String? = null,
    val alertBanner: SaltBannerMessage? = null,
)
