package com.renmero.mobile.android.core.analytics.events

/**
 * The screen a product list is shown on; [id] is the name analytics lists carry (the constant's own
 * name).
 */
enum class ScreenName(val id: String) {
    BASKET("BASKET"),
    CATEGORY("CATEGORY"),
    CHECKOUT_WALK("CHECKOUT_WALK"),
    FAVOURITES("FAVOURITES"),
    MISSING_ITEMS("MISSING_ITEMS"),
    NL_SEARCH_RESULTS("NL_SEARCH_RESULTS"),
    ORDER_DETAILS("ORDER_DETAILS"),
    PRODUCT_DETAILS("PRODUCT_DETAILS"),
    PRODUCT_RANGE("PRODUCT_RANGE"),
    PROMOTIONS("PROMOTIONS"),
    RECIPE_SHOP_FOR_INGREDIENTS("RECIPE_SHOP_FOR_INGREDIENTS"),
    SEARCH_RESULTS("SEARCH_RESULTS"),
    SMART_SHOP("SMART_SHOP"),
}
