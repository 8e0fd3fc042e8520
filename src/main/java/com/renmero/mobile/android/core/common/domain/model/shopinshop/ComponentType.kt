package com.renmero.mobile.android.core.common.domain.model.shopinshop

/** The kind of a shop-in-shop component; types the app does not know are [UNKNOWN]. */
enum class ComponentType {
    HERO_IMAGE,
    GRID_TILE,
    LEAD_IMAGE,
    RICH_TEXT,
    NAVIGATION_BAR,
    UNKNOWN,
    ;

    /** Grid items (tiles and lead images): the first of a grid stands for the grid in impressions. */
    val isStandalone: Boolean
        get() = this == GRID_TILE || this == LEAD_IMAGE

    companion object {
        /** The type named [value], ignoring case and dashes; UNKNOWN for none. */
        @JvmStatic
        fun fromValue(value: String?): ComponentType =
            entries.firstOrNull { it.name.equals(value?.replace('-', '_'), ignoreCase = true) } ?: UNKNOWN

        @JvmStatic
        fun fromString(value: String?): ComponentType = fromValue(value)

        @JvmStatic
        fun parse(value: String?): ComponentType = fromValue(value)
    }
}
