package com.renmero.mobile.android.feature.browse.ui.promotionscontainer

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType

/**
 * A tab of the promotions container, one per category type it shows, with the page event sent
 * when the tab is selected.
 */
sealed class PromotionCategory(
    val categoryType: CategoryType,
    val analyticsType: PageEvent.Type,
) {
    data object Promotions : PromotionCategory(
        CategoryType.Promotion,
        PageEvent.Type("PROMOTIONS_TAB_CLICKED", "User clicked the promotions tab"),
    )

    data object Coupons : PromotionCategory(
        CategoryType.Coupons,
        PageEvent.Type("COUPONS_TAB_CLICKED", "User clicked the coupons tab"),
    )

    companion object {
        /** Null for category types that have no tab here. */
        fun fromCategoryType(categoryType: CategoryType): PromotionCategory? = when (categoryType) {
            CategoryType.Promotion -> Promotions
            CategoryType.Coupons -> Coupons
            else -> null
        }
    }
}
