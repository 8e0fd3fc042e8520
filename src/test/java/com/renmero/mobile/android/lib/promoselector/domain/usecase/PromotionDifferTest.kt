package com.renmero.mobile.android.lib.promoselector.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorItemState
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * What the checkout's promotion selector submits on confirm: only promotions whose selection flipped, matched by
 * section type, subgroup index and promotion id, each with its new state and its section's type.
 */
class PromotionDifferTest {

    private fun promo(id: String, selected: Boolean) = ToggleablePromotion(id, 0, id, null, null, selected)

    private fun group(type: PromotionType, vararg subgroups: ToggleablePromotionSubgroup) =
        ToggleablePromotionGroup(0, type, "t", null, subgroups.toList(), emptyList(), emptyList(), emptyList())

    private fun sub(index: Int, vararg promos: ToggleablePromotion) = ToggleablePromotionSubgroup(index, false, promos.toList())

    @Test
    fun onlyFlippedPromotionsPresentInBothListsAreReported() {
        val old = listOf(
            group(PromotionType.COUPON, sub(1, promo("a", true), promo("b", false), promo("gone", false)), sub(2, promo("c", false))),
            group(PromotionType.LOYALTY, sub(1, promo("l", false))),
        )
        val new = listOf(
            // subgroups are paired by index, not position
            group(PromotionType.COUPON, sub(2, promo("c", false)), sub(1, promo("a", false), promo("b", true), promo("added", true))),
            // a section missing from the new list gives nothing (LOYALTY)
        )
        assertEquals(
            listOf(
                PromotionSelectorItemState(promo("a", false), PromotionType.COUPON),
                PromotionSelectorItemState(promo("b", true), PromotionType.COUPON),
            ),
            PromotionDiffer.collectChanges(old, new),
        )
        assertEquals(emptyList<PromotionSelectorItemState>(), PromotionDiffer.collectChanges(old, old))
    }
}
