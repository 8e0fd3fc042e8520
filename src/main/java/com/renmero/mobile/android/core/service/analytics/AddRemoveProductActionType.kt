package com.renmero.mobile.android.core.service.analytics

/**
 * How products were added to or removed from the basket; [value] is what the events send.
 */
enum class AddRemoveProductActionType(val value: String) {
    ADD_EVERYTHING_FROM_ORDER_DETAILS("ADD_EVERYTHING_FROM_ORDER_DETAILS"),
    BOP("BOP"),
    FOP("FOP"),
    QUICK_ADD("QUICK_ADD"),
    REMOVE_EVERYTHING_FROM_BASKET("REMOVE_EVERYTHING_FROM_BASKET"),
    REMOVE_SMART_SHOP_ITEMS("REMOVE_SMART_SHOP_ITEMS"),
}
