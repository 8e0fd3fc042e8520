/*
 * Models the two page kinds as a sealed class, so a when over PageUI is exhaustive. Both
 * subclasses override the shared key, title and screenTitle. Their update methods return copies
 * typed as PageUI, which lets callers map a mixed page list without casts.
 */
package com.renmero.mobile.android.feature.cow.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

sealed class PageUI(
    open val key: String,
    open val title: String,
    open val screenTitle: String
) {

    data class StandardPageUI(
        override val key: String,
        override val title: String,
        override val screenTitle: String,
        val sections: List<SectionUI.StandardSectionUI>
    ) : PageUI(key, title, screenTitle) {
        fun isSingleSection() = sections.size == 1

        /**
         * Each section's product list is passed to transform separately, and the other page fields
         * are kept.
         */
        fun transformSections(transform: (List<ProductItem>) -> (List<ProductItem>)): PageUI = copy(sections = sections.map { it.transformProducts(transform) })
    }

    data class FreeGiftPageUI(
        override val key: String,
        override val title: String,
        override val screenTitle: String,
        val subtitle: String?,
        val section: SectionUI.FreeGiftSectionUI,
    ) : PageUI(key, title, screenTitle) {

        /**
         * @param transform - block can be use to transform and/or preserve specific parameters.
         */
        fun updateSection(item: FreeGiftUI, promotion: FreeGiftPromotionUI, transform: (oldItem: FreeGiftUI) -> FreeGiftUI): PageUI =
            copy(section = section.updatePromotion(item, promotion, transform))
    }
}
