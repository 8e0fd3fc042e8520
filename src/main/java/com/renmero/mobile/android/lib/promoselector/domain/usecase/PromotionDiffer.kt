/*
 * Walks the old groups and matches each to a new group by type, then each new subgroup to an old
 * one by index. For every promotion matched by id whose isSelected flag differs, it emits a
 * PromotionSelectorItemState. Groups, subgroups or promotions present on one side only produce
 * nothing.
 */
package com.renmero.mobile.android.lib.promoselector.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorItemState
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup

/**
 * Compares two lists of ToggleablePromotionGroup objects and identifies any changes
 * in the promotion selection states, using id as the comparison key.
 */
internal object PromotionDiffer {

    /**
     * Results follow old group order, then new subgroup order, then new promotion order. Empty or
     * unchanged lists yield an empty list.
     */
    fun collectChanges(
        oldList: List<ToggleablePromotionGroup>,
        newList: List<ToggleablePromotionGroup>,
    ): List<PromotionSelectorItemState> = buildList {
        for (oldGroup in oldList) {
            collectSectionChanges(
                oldGroup = oldGroup,
                newList = newList,
                result = this,
            )
        }
    }

    private fun collectSectionChanges(
        oldGroup: ToggleablePromotionGroup,
        newList: List<ToggleablePromotionGroup>,
        result: MutableList<PromotionSelectorItemState>,
    ) {
        // Only the first new group of the same type is used, and a type absent from newList is
        // skipped.
        val newSection = newList.firstOrNull { it.type == oldGroup.type } ?: return
        for (newSubgroup: ToggleablePromotionSubgroup in newSection.availablePromotionSubgroups) {
            collectGroupChanges(
                newSubgroup = newSubgroup,
                oldSection = oldGroup,
                result = result,
            )
        }
    }

    private fun collectGroupChanges(
        newSubgroup: ToggleablePromotionSubgroup,
        oldSection: ToggleablePromotionGroup,
        result: MutableList<PromotionSelectorItemState>,
    ) {
        // Subgroups added or removed between the lists are ignored, because no index matches.
        val oldSubgroup = oldSection.availablePromotionSubgroups.firstOrNull { it.index == newSubgroup.index } ?: return

        for (promotion in newSubgroup.promotions) {
            addSelectionChange(
                list = result,
                oldList = oldSubgroup.promotions,
                promotion = promotion,
                type = oldSection.type,
            )
        }
    }

    private fun addSelectionChange(
        list: MutableList<PromotionSelectorItemState>,
        oldList: List<ToggleablePromotion>,
        promotion: ToggleablePromotion,
        type: PromotionType,
    ) {
        val oldPromotion = oldList.firstOrNull { it.id == promotion.id } ?: return
        // The emitted state wraps the new promotion, so it carries the new flag: old false and new
        // true gives one entry with isSelected true.
        if (oldPromotion.isSelected != promotion.isSelected) {
            list += PromotionSelectorItemState(promotion, type)
        }
    }
}
