package com.renmero.mobile.android.lib.promoselector.model

/**
 * Represents a promotion that should be selected or deselected in the basket.
 *
 * @property promotionId The ID of the promotion to select/deselect
 * @property selected A boolean flag indicating whether the promotion should be selected or deselected
 */
data class PromotionSelection(
    val promotionId: String,
    val selected: Boolean,
)
