package com.renmero.mobile.android.lib.product.ui.model

import androidx.annotation.StringRes

/**
 * The icons and badges over a product card's image, in the order the card mapper builds them:
 * the featured badge, the favourite, list and regulars icons, the new-product badge, the featured
 * badge's text and whether that badge is highlighted.
 */
data class TopIconsUIModel(
    val showFeaturedBadge: Boolean,
    val isFavourite: Boolean,
    val isInList: Boolean,
    val isInRegulars: Boolean,
    val isNewProduct: Boolean,
    @StringRes val featuredBadgeText: Int,
    val isFeaturedBadgeHighlighted: Boolean,
) {
    /** Whether the top row shows anything: the featured or new-product badge, or an action icon. */
    fun hasIcons(): Boolean = showFeaturedBadge || isNewProduct || hasFirst()

    /** Whether the card shows a first, second and third action icon (favourite, list, regulars, in that order). */
    fun hasFirst(): Boolean = actionIconCount() >= 1

    fun hasSecond(): Boolean = actionIconCount() >= 2

    fun hasThird(): Boolean = actionIconCount() >= 3

    private fun actionIconCount(): Int = listOf(isFavourite, isInList, isInRegulars).count { it }
}
