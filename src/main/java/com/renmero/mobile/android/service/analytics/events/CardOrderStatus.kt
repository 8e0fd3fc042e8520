package com.renmero.mobile.android.service.analytics.events

/**
 * The upcoming-order card's status as reported to analytics (SingleUpcomingOrderMapper picks it
 * from the tracking state).
 */
enum class CardOrderStatus {
    UPCOMING_ORDER,
    WE_ARE_ON_OUR_WAY,
    YOUR_ORDER_IS_NEXT,
}
