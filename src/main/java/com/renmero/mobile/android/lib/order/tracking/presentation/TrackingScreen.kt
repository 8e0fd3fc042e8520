package com.renmero.mobile.android.lib.order.tracking.presentation

/** The screen a tracking update is shown on. */
enum class TrackingScreen {
    HOME,
    ORDERS_LIST,
    ORDER_DETAILS,
}
