/*
 * Collects the promotions of one PromotionType. Selectable ones are split into subgroups, while
 * the unavailable, preapplied and selectedPromotionsInBeOrder promotions are kept as separate flat
 * lists.
 */
package com.renmero.mobile.core.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.PromotionType

data class ToggleablePromotionGroup(
    val index: Int,
    val type: PromotionType,
    val title: String,
    val description: String?,
    val availablePromotionSubgroups: List<ToggleablePromotionSubgroup>,
    val unavailablePromotions: List<ToggleablePromotion>,
    val preappliedPromotions: List<ToggleablePromotion>,
    val selectedPromotionsInBeOrder: List<ToggleablePromotion>,
)
