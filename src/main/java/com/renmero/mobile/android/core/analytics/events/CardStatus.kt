package com.renmero.mobile.android.core.analytics.events

/** What a home or order card is showing, as reported with its impressions and clicks; [value] is the status as sent, here its own name. */
enum class CardStatus {
    UPCOMING_ORDER,
    UPCOMING_MULTIPLE_ORDERS,
    YOUR_ORDER_IS_NEXT,
    WE_ARE_ON_OUR_WAY,
    EDITING_ORDER,
    ORDER_CANCELLED,
    ORDER_DETAILS_NOT_AVAILABLE,
    LAST_ORDER,
    SLOT_RESERVED,
    NEXT_AVAILABLE_SLOT,
    INSTANT_SHOP,
    LISTS,
    LOYALTY_PAYMENT,
    ;

    val value: String get() = name
}
