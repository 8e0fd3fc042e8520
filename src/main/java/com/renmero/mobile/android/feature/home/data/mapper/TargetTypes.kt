package com.renmero.mobile.android.feature.home.data.mapper

/**
 * The kinds of target a home component can link to. The server sends the constant's name.
 */
enum class TargetTypes {
    SLOT_BOOKING,
    CATEGORY,
    KEYWORD,
    PROMOTION,
    STATIC_PAGE,
    SHOP_IN_SHOP_TEMPLATED,
    FAVORITES,
    ORDERS,
    ABSOLUTE_WEB_ADDRESS,
    ;

    companion object {
        /** The type named by [value], ignoring case; null for a missing or unknown name. */
        fun parse(value: String?): TargetTypes? = entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
