/*
 * Describes a promotion as immutable data: its type, presentation mode, descriptions,
 * availability, sort options and page type. Its products are split into item groups, each with its
 * own required quantity and an optional name.
 */
package com.renmero.mobile.android.lib.promotion.domain

import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.core.common.domain.model.ItemKind
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType

@Suppress("LongParameterList")
data class Promotion(
    val promotionId: String,
    val promotionType: PromotionType,
    val presentationMode: ItemKind,
    val shortDescription: String,
    val longDescription: String,
    val available: Boolean,
    val sortOptions: List<SortOption>,
    val promotionPageType: PromotionPageType,
    val itemGroups: List<ItemGroup>,
) {
    /**
     * Holds the required quantity as given, with no check, so zero or negative values pass
     * through; a null display name means the group has no name.
     */
    data class ItemGroup(
        val requiredQuantity: Int,
        val items: List<ProductItem>,
        val displayName: String?,
    )
}
