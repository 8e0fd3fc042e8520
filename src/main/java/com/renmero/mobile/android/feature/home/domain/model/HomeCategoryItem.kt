package com.renmero.mobile.android.feature.home.domain.model

/**
 * A global navigation bar item at its list position (sequence), with the kind of link it opens.
 */
data class HomeCategoryItem(
    val categoryId: String,
    val sequence: Int,
    val linkType: Type,
) {
    enum class Type {
        CATEGORIES,
        SHOP_IN_SHOP,
    }
}
