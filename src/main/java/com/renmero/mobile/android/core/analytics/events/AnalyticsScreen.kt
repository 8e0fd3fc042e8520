package com.renmero.mobile.android.core.analytics.events

/** The screens analytics events are reported from. */
enum class AnalyticsScreen {
    FAVOURITES,
    HOMEPAGE_LOGGED_IN,
    ORDER_DETAILS,
    PRODUCT_DETAILS,
    REGULARS,
    SEARCH_RESULTS,
    SHOPPING_LIST,
}
