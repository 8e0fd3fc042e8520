/*
 * Models the two section kinds: standard sections hold a flat product list, and free-gift sections
 * group promotions. FreeGiftSectionUI is a SelectableGroup whose items are the promotions
 * themselves. Its selection count sums across those promotions, while its own limit stands apart
 * from each promotion's limit.
 */
package com.renmero.mobile.android.feature.cow.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

sealed class SectionUI(
    open val title: String,
    open val engine: String
) {

    data class StandardSectionUI(
        override val title: String,
        override val engine: String,
        val products: List<ProductItem>
    ) : SectionUI(title, engine) {

        /**
         * @param transform - block transform replaces [products] as a whole.
         */
        fun transformProducts(transform: (oldItems: List<ProductItem>) -> (List<ProductItem>)) = copy(products = transform(products))
    }

    data class FreeGiftSectionUI(
        override val title: String,
        override val engine: String,
        val limit: Int,
        val promotions: List<FreeGiftPromotionUI>
    ) : SectionUI(title, engine), SelectableGroup {

        /**
         * Entries are nested groups, not gifts, so code that walks items meets promotions here.
         */
        override val items: List<SelectableGroup>
            get() = promotions

        override val totalCount: Int
            get() = limit

        /**
         * For example, promotions with 1 and 2 selected gifts give 3, which is measured against
         * this section's limit.
         */
        override val selectedCount: Int
            get() = promotions.sumOf(FreeGiftPromotionUI::selectedCount)

        fun countAllGifts() = promotions.sumOf(FreeGiftPromotionUI::countGifts)

        fun hasSinglePromotion() = promotions.size == 1

        /**
         * @param transform - block can be use to transform and/or preserve specific parameters.
         */
        fun updatePromotion(item: FreeGiftUI, promotion: FreeGiftPromotionUI, transform: (oldItem: FreeGiftUI) -> FreeGiftUI) =
            copy(promotions = promotions.map { if (it.promotionId == promotion.promotionId) it.replaceGift(item, transform) else it })
    }
}
