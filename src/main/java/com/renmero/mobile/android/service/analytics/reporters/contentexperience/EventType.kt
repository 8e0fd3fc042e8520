package com.renmero.mobile.android.service.analytics.reporters.contentexperience

/**
 * Kinds of content experience event; each maps to one DTO type.
 */
enum class EventType {
    FEATURED_PRODUCT_CLICK,
    FEATURED_PRODUCT_IMPRESSION,
    ADVERT_CLICK,
    ADVERT_IMPRESSION,
}
