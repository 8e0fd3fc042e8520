/*
 * Turns a combo promotion group's progress into a title text and a tick flag. buildTitleForGroup
 * sums the basket quantities of the group's items, works out how many are still missing, and
 * passes that to buildTitle, which picks one of three plural strings.
 */
package com.renmero.mobile.android.feature.promotion.ui

import android.content.res.Resources
import com.renmero.mobile.android.feature.promotion.R
import com.renmero.mobile.android.lib.promotion.domain.Promotion
import kotlin.math.max

internal class ComboPromotionPresentationMapper(
    private val resources: Resources,
) {
    fun buildTitle(
        displayName: String?,
        requiredQuantity: Int,
        quantityRequiredForFirstPromotion: Int
    ): ComboPromotionTitle {
        // The tick shows only when nothing is missing, which is the same condition as the first
        // branch below.
        val showTick = quantityRequiredForFirstPromotion == 0
        val text = when {
            // A completed group is counted by requiredQuantity, while the other two branches count
            // by the missing quantity, so each plural form matches the number it shows.
            quantityRequiredForFirstPromotion == 0 -> {
                resources.getQuantityString(R.plurals.combo_promotion_group_complete, requiredQuantity, requiredQuantity)
            }

            displayName != null -> {
                resources.getQuantityString(
                    R.plurals.combo_promotion_add_more_from_group,
                    quantityRequiredForFirstPromotion,
                    displayName,
                    quantityRequiredForFirstPromotion
                )
            }

            else -> {
                resources.getQuantityString(
                    R.plurals.combo_promotion_add_more,
                    quantityRequiredForFirstPromotion,
                    quantityRequiredForFirstPromotion
                )
            }
        }
        return ComboPromotionTitle(text, showTick)
    }

    fun buildTitleForGroup(promotionGroup: Promotion.ItemGroup): ComboPromotionTitle {
        // For example, requiredQuantity 3 with basket quantities 1 and 1 sums to 2, leaving 1
        // missing; a sum of 4 clamps to 0 and gives the completed title.
        val alreadySelectedQuantity = promotionGroup.items.sumOf { it.basketInfo.itemQuantity }
        return buildTitle(
            displayName = promotionGroup.displayName,
            requiredQuantity = promotionGroup.requiredQuantity,
            // Quantity still missing before the promotion applies for the first time
            quantityRequiredForFirstPromotion = max(promotionGroup.requiredQuantity - alreadySelectedQuantity, 0)
        )
    }
}
