package com.renmero.mobile.android.core.analytics.events

/** The kind of content an impression or click was on. */
enum class AnalyticsEventType {
    ADVERT,
    AD_PLACEMENT,
    FEATURED_PRODUCT,
}
