package com.renmero.mobile.android.service.analytics.events

/**
 * Screen on which product impressions are seen; [value] is the name events carry.
 */
enum class ImpressionScreenName(val value: String) {
    BASKET("BASKET"),
    COUPON_DETAILS("COUPON_DETAILS"),
    FAVOURITES("FAVOURITES"),
    OFFERS("OFFERS"),
    PRODUCT_DETAILS("PRODUCT_DETAILS"),
    PROMOTIONS("PROMOTIONS"),
    SEARCH_RESULTS("SEARCH_RESULTS"),
    SHOP_IN_SHOP("SHOP_IN_SHOP"),
    SLOT_BOOKING("SLOT_BOOKING"),
}
