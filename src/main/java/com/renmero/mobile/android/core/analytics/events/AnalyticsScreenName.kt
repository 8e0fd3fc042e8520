package com.renmero.mobile.android.core.analytics.events

/** The screen a product list is reported from; [id] is the name as sent (the constant's own name). */
enum class AnalyticsScreenName {
    RECIPE_SHOP_FOR_INGREDIENTS,
    ;

    val id: String get() = name
}
