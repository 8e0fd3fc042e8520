package com.renmero.mobile.android.lib.quickadd.domain.analytics

/** How the quick add order choice ended, reported by its name. */
enum class ChooseOrderStatus {
    CHANGE_ORDER,
    CLOSE_QUICK_ADD,
    NO_UPCOMING_ORDERS_FOUND,
    ORDER_BEING_EDITED,
    RETURN,
    UNABLE_TO_LOAD_ORDER,
}
