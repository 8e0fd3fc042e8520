package com.renmero.mobile.android.lib.promoselector.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A tap in the checkout's promotion selector: in a multiple-choice subgroup it flips only the tapped promotion; in a
 * single-choice one it selects the tapped promotion and clears the others. Only the subgroup with that index, in the
 * section of that type, changes.
 */
class PromotionUpdaterTest {

    private fun promo(id: String, selected: Boolean) = ToggleablePromotion(id, 0, id, null, null, selected)

    private fun group(type: PromotionType, vararg subgroups: ToggleablePromotionSubgroup) =
        ToggleablePromotionGroup(0, type, "t", null, subgroups.toList(), emptyList(), emptyList(), emptyList())

    private fun selected(groups: List<ToggleablePromotionGroup>) =
        groups.map { g -> g.availablePromotionSubgroups.map { s -> s.promotions.filter { it.isSelected }.map { it.id } } }

    @Test
    fun multipleChoiceFlipsOneAndSingleChoiceSelectsOnlyTheTappedOne() {
        val groups = listOf(
            group(PromotionType.LOYALTY, ToggleablePromotionSubgroup(1, false, listOf(promo("x", true)))),
            group(
                PromotionType.COUPON,
                ToggleablePromotionSubgroup(1, true, listOf(promo("a", true), promo("b", false))),
                ToggleablePromotionSubgroup(2, false, listOf(promo("c", true), promo("d", false))),
            ),
        )
        val updater = PromotionUpdater()

        assertEquals(listOf(listOf(listOf("x")), listOf(listOf("a", "b"), listOf("c"))), selected(updater.updateSectionsOfType(groups, PromotionType.COUPON, 1, "b")))
        assertEquals(listOf(listOf(listOf("x")), listOf(listOf(), listOf("c"))), selected(updater.updateSectionsOfType(groups, PromotionType.COUPON, 1, "a")))
        assertEquals(listOf(listOf(listOf("x")), listOf(listOf("a"), listOf("d"))), selected(updater.updateSectionsOfType(groups, PromotionType.COUPON, 2, "d")))
    }
}
