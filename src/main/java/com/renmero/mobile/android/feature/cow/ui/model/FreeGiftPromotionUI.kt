/*
 * Presents a promotion's gifts as a SelectableGroup whose total is the limit and whose selected
 * count is recomputed on each read.
 */
package com.renmero.mobile.android.feature.cow.ui.model

data class FreeGiftPromotionUI(
    val limit: Int,
    val promotionId: String,
    val freeGifts: List<FreeGiftUI>
) : SelectableGroup {

    override val items: List<SelectableItem>
        get() = freeGifts

    override val totalCount: Int
        get() = limit

    override val selectedCount: Int
        get() = freeGifts.count(SelectableItem::isSelected)

    fun countGifts() = freeGifts.size

    /**
     * @param transform - block can be use to transform and/or preserve specific parameters.
     */
    fun replaceGift(item: FreeGiftUI, transform: (oldItem: FreeGiftUI) -> FreeGiftUI): FreeGiftPromotionUI {
        // Matching by productName compares product ids, so every gift sharing that id is
        // transformed; if nothing matches, the copy holds the same gifts.
        return copy(freeGifts = freeGifts.map { if (it.productName == item.productName) transform(it) else it })
    }
}
