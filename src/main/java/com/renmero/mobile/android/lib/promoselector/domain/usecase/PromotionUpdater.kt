/*
 * Applies one promotion choice and returns a new group list. The group with the given type, then
 * its subgroup with index i, are rebuilt through copy and mapAt, and other groups stay as they
 * were. Within that subgroup, isMultipleChoice picks the rule: flip one promotion, or make it the
 * only selected one.
 */
package com.renmero.mobile.android.lib.promoselector.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.util.extensions.mapAt
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup

internal class PromotionUpdater @javax.inject.Inject constructor() {

    fun updateSectionsOfType(
        list: List<ToggleablePromotionGroup>,
        type: PromotionType,
        i: Int,
        promotionId: String?,
    ) = updateSectionByType(list, type, i, promotionId)

    private fun updateGroupByIndex(
        list: List<ToggleablePromotionSubgroup>,
        i: Int,
        promotionId: String?,
    ) = list.mapAt(list.indexOfFirst { it.index == i }) {
        it.copy(
            promotions = updatePromotions(
                promotions = it.promotions,
                isMultipleChoice = it.isMultipleChoice,
                promotionId = promotionId,
            ),
        )
    }

    private fun updateSectionByType(
        list: List<ToggleablePromotionGroup>,
        type: PromotionType,
        i: Int,
        promotionId: String?,
    ) = list.mapAt(list.indexOfFirst { it.type == type }) {
        it.copy(
            availablePromotionSubgroups = updateGroupByIndex(
                list = it.availablePromotionSubgroups,
                i = i,
                promotionId = promotionId,
            ),
        )
    }

    private fun updatePromotions(
        promotions: List<ToggleablePromotion>,
        isMultipleChoice: Boolean,
        promotionId: String?,
    ): List<ToggleablePromotion> {
        return when (isMultipleChoice) {
            // Multiple choice: with ids a, b, c, b selected and promotionId c, b stays selected
            // and c flips to selected, while the others are untouched.
            true -> promotions.mapAt(promotions.indexOfFirst { it.id == promotionId }) {
                it.copy(isSelected = !it.isSelected)
            }
            // Single choice: the same input leaves only c selected, and an id matching no
            // promotion deselects every one.
            false -> promotions.map {
                it.copy(isSelected = it.id == promotionId)
            }
        }
    }
}
