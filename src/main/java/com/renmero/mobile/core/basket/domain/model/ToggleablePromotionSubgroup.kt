/*
 * Bundles the promotions at one index, with a flag saying whether more than one may be chosen.
 */
package com.renmero.mobile.core.basket.domain.model

data class ToggleablePromotionSubgroup(
    val index: Int,
    val isMultipleChoice: Boolean,
    val promotions: List<ToggleablePromotion>,
)
