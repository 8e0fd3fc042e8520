/*
 * Describes a promotion by its required id, with optional name, presentation kind and image URL.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.domain.model.ItemKind

data class ReceiptPromotion(
    val promotionId: String,
    val name: String?,
    val presentationMode: ItemKind?,
    val promotionImageUrl: String?,
)
