/*
 * Holds the immutable state of a checkout walk: an ordered list of standard product pages and
 * free-gift pages, two display flags and the current page index. Each update method returns a new
 * copy. A free-gift change passes from updateFreeGifts to FreeGiftPageUI.updateSection, then to
 * FreeGiftSectionUI.updatePromotion and on to FreeGiftPromotionUI.replaceGift. The visible list
 * depends on freeGiftsShown, so a page index must be resolved with the same flag it was counted
 * with.
 */
package com.renmero.mobile.android.feature.cow.ui.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class CheckoutWalkUI(
    val pages: List<PageUI>,
    val shouldShowContinueButton: Boolean,
    val shouldShowPharmacyBadge: Boolean,
    val currentPage: Int = 0
) {
    val standardPages: List<PageUI>
        get() = pages.filterIsInstance<PageUI.StandardPageUI>()

    /**
     * Hiding free gifts removes free-gift pages and shifts later indexes; for pages [standard,
     * gift, standard], false yields two pages and index 1 is the second standard page.
     */
    fun getVisiblePages(freeGiftsShown: Boolean): List<PageUI> = if (freeGiftsShown) pages else standardPages

    fun countVisiblePages(freeGiftsShown: Boolean = true) = getVisiblePages(freeGiftsShown).count()

    /**
     * Throws IndexOutOfBoundsException unless pageNo lies in 0 until countVisiblePages with the
     * same flag.
     */
    fun getPage(pageNo: Int, freeGiftsShown: Boolean = true) = getVisiblePages(freeGiftsShown)[pageNo]

    fun hasFreeGiftPage() = pages.any { it is PageUI.FreeGiftPageUI }

    /**
     * Counts every product and every gift whether or not it is selected.
     */
    fun countProducts(): Int {
        return pages.sumOf {
            when (it) {
                is PageUI.StandardPageUI -> it.sections.sumOf { section -> section.products.size }
                is PageUI.FreeGiftPageUI -> it.section.promotions.sumOf { promotion -> promotion.freeGifts.size }
            }
        }
    }

    /**
     * @param transform - block can be use to transform and/or preserve specific parameters. If nothing is specified, [FreeGiftUI] will have everything changed to values from [item]
     */
    fun updateFreeGifts(
        item: FreeGiftUI,
        promotion: FreeGiftPromotionUI,
        transform: (oldItem: FreeGiftUI) -> FreeGiftUI = { item },
    ): CheckoutWalkUI {
        // Every free-gift page is rebuilt, and the match inside it is by promotionId, then by
        // productId.
        return copy(
            pages = pages.map { page ->
                if (page is PageUI.FreeGiftPageUI) {
                    page.updateSection(item, promotion) { transform(it) }
                } else page
            }
        )
    }

    fun setFreeGiftLoading(item: FreeGiftUI, promotion: FreeGiftPromotionUI, isLoading: Boolean): CheckoutWalkUI {
        // Keeps all other fields of the stored gift, and loading also drives isDisabled.
        return updateFreeGifts(item, promotion) { it.copy(loading = isLoading) }
    }

    fun withCurrentPage(pageNo: Int) = copy(currentPage = pageNo)

    fun updateStandardPages(transform: (items: List<ProductItem>) -> List<ProductItem>): CheckoutWalkUI {
        return copy(
            pages = pages.map { page ->
                if (page is PageUI.StandardPageUI) {
                    // transform runs once per standard section and replaces that section's product
                    // list as a whole.
                    page.transformSections { transform(it) }
                } else page
            }
        )
    }
}
