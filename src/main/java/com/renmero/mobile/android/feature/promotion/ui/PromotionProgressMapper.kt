package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.lib.promotion.domain.Promotion
import javax.inject.Inject

/**
 * Counts how many times a combination promotion is complete with what the basket holds: each group
 * needs its required quantity of its items, so the count is the smallest number of full rounds over
 * the groups. No groups, or a group with nothing in the basket, gives 0.
 */
class PromotionProgressMapper @Inject constructor() {

    fun calculateRatio(itemGroups: List<Promotion.ItemGroup>): Int {
        if (itemGroups.isEmpty()) return 0
        return itemGroups.minOf { group ->
            val selected = group.items.sumOf { it.basketInfo.itemQuantity }
            if (group.requiredQuantity > 0) selected / group.requiredQuantity else 0
        }
    }
}
