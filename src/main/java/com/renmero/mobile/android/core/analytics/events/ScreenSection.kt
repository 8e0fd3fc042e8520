package com.renmero.mobile.android.core.analytics.events

/**
 * The section of a screen a product list is shown in; [id] is the name analytics lists carry (the
 * constant's own name).
 */
enum class ScreenSection(val id: String) {
    ALTERNATIVES("ALTERNATIVES"),
    COMPONENTIZED_CAROUSEL("COMPONENTIZED_CAROUSEL"),
    IN_GRID_MODULE("IN_GRID_MODULE"),
    OTHER("OTHER"),
    RELATED("RELATED"),
    RELATED_PRODUCTS_OVERLAY("RELATED_PRODUCTS_OVERLAY"),
    SHOPPABLE_BANNER("SHOPPABLE_BANNER"),
    SIMILAR("SIMILAR"),
    UNSELECTED("UNSELECTED"),
    ;

    companion object {
        /** The section whose id is the cluster's type; a type no section carries reports as OTHER. */
        fun fromClusterType(type: String): ScreenSection = entries.firstOrNull { it.id == type } ?: OTHER
    }
}
