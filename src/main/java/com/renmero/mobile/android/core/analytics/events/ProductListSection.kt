package com.renmero.mobile.android.core.analytics.events

/**
 * The section of a screen a product list is shown in; [id] is the name analytics lists carry (the
 * constant's own name).
 */
enum class ProductListSection {
    DELIVERED,
    FEATURED,
    IN_GRID_MODULE,
    MISSING,
    OTHER,
    OUT_OF_STOCK,
    REFUND,
    RETURNED,
    SHOPPABLE_BANNER,
    SUBSTITUTES,
    UNSELECTED,
    ;

    val id: String get() = name
}
