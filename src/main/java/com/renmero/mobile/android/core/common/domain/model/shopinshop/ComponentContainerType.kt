package com.renmero.mobile.android.core.common.domain.model.shopinshop

/**
 * The kind of container that holds a section's components.
 */
enum class ComponentContainerType {
    GRID_CONTAINER,
    HERO_IMAGE_CONTAINER,
    NAVIGATION_BAR,
    RICH_TEXT,
    CAROUSEL_CONTAINER,
    CAROUSEL_PRODUCTS_CONTAINER,
    UNKNOWN;

    companion object {
        /**
         * The constant of that name; null for a null or unknown value.
         */
        fun fromValue(value: String?): ComponentContainerType? = entries.firstOrNull { it.name == value }
    }
}
