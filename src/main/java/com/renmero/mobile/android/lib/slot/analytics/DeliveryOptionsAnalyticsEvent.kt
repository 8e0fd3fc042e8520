package com.renmero.mobile.android.lib.slot.analytics

/**
 * The tap that opened the delivery options sheet, as analytics reports it. The callers name only
 * the delivery options click, the default of DeliveryOptionsCallbacks.onDeliveryOptionsOpened.
 */
enum class DeliveryOptionsAnalyticsEvent {
    DELIVERY_OPTIONS_CLICKED,
}
