package com.renmero.mobile.android.feature.browse.ui.promotionscontainer

import androidx.annotation.StringRes
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType

/**
 * A tab of the promotions container, one per category type it shows, with the page event sent
 * when the tab is selected, its route in the container's NavHost and its title.
 */
sealed class PromotionCategory(
    val categoryType: CategoryType,
    val analyticsType: PageEvent.Type,
    private val routeKey: String,
    @StringRes private val titleRes: Int,
) {
    data object Promotions : PromotionCategory(
        CategoryType.Promotion,
        PageEvent.Type("Promotions", ""),
        "promotions",
        ResourceIds.promotionsTitle,
    )

    data object Coupons : PromotionCategory(
        CategoryType.Coupons,
        PageEvent.Type("Coupons", ""),
        "coupons",
        ResourceIds.couponsTitle,
    )

    fun route(): String = routeKey

    /** The tab's title, the same text as the category's own name. */
    @StringRes
    fun name(): Int = titleRes

    companion object {
        /** Null for category types that have no tab here. */
        fun fromCategoryType(categoryType: CategoryType): PromotionCategory? = when (categoryType) {
            CategoryType.Promotion -> Promotions
            CategoryType.Coupons -> Coupons
            else -> null
        }
    }
}
