package com.renmero.mobile.android.service.analytics.events

/**
 * Section of a screen in which product impressions are seen.
 */
enum class ImpressionScreenSection {
    ALTERNATIVES,
    OTHER,
    OUT_OF_STOCK,
    RELATED,
    SIMILAR,
}
