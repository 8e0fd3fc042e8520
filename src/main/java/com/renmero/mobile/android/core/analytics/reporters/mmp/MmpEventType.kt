package com.renmero.mobile.android.core.analytics.reporters.mmp

/** The event types reported to the mobile measurement partner. */
enum class MmpEventType {
    REGISTRATION,
    ADD_TO_CART,
    PURCHASE,
    CONTENT_VIEW,
}
