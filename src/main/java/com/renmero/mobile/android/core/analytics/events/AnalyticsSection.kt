package com.renmero.mobile.android.core.analytics.events

/** The page section a product list is reported under; [id] is the section as sent, here its own name. */
enum class AnalyticsSection {
    SEARCH_RESULTS,
    REGULARS,
    SUBSTITUTES,
    REFUND,
    SHOPPABLE_BANNER,
    IN_GRID_MODULE,
    OTHER,
    ;

    val id: String get() = name
}
