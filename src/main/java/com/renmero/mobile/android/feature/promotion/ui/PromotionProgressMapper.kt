package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.lib.promotion.domain.Promotion
import javax.inject.Inject

/**
 * Counts how many times a combination promotion is complete with what the basket holds. The screen
 * takes it as its PromotionQuantityCalculator, so the count is that calculator's ratio.
 */
class PromotionProgressMapper @Inject constructor() {

    fun calculateRatio(itemGroups: List<Promotion.ItemGroup>): Int =
        PromotionQuantityCalculator().calculateRatio(itemGroups)
}
