package com.renmero.mobile.android.core.analytics.reporters.contentexperience

/**
 * The kind of a content-experience event. The wire type is the constant's name.
 */
enum class ContentExperienceEventType {
    FEATURED_PRODUCT_CLICK,
    FEATURED_PRODUCT_IMPRESSION,
    ADVERT_CLICK,
    ADVERT_IMPRESSION,
}
