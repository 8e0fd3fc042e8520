/*
 * Describes one promotion listed on a receipt product, with its text, accessibility text, display
 * kind and optional image.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.renmero.mobile.android.core.common.domain.model.ItemKind

data class ReceiptPromotionUIModel(
    val name: String,
    val accessibilityText: String,
    val presentationMode: ItemKind,
    val promotionImageUrl: String? = null,
)
