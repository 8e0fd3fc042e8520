package com.renmero.mobile.android.core.common.domain.model.shopinshop

/** How a shop-in-shop component is laid out; layouts the app does not know are [UNKNOWN]. */
enum class ComponentLayout {
    FULL_WIDTH,
    LEAD_IMAGE,
    STRUCTURED,
    TWO_ITEMS,
    THREE_ITEMS,
    FOUR_ITEMS,
    SIX_ITEMS,
    EIGHT_ITEMS,
    UNKNOWN,
    ;

    companion object {
        /** The layout named [value], ignoring case and dashes; UNKNOWN for none. */
        @JvmStatic
        fun fromValue(value: String?): ComponentLayout =
            entries.firstOrNull { it.name.equals(value?.replace('-', '_'), ignoreCase = true) } ?: UNKNOWN

        @JvmStatic
        fun fromString(value: String?): ComponentLayout = fromValue(value)

        @JvmStatic
        fun parse(value: String?): ComponentLayout = fromValue(value)
    }
}
