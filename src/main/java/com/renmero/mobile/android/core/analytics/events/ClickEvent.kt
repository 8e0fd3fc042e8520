package com.renmero.mobile.android.core.analytics.events

/** A click on sponsored content, reported to the content experience service: what was clicked and its id. */
data class ClickEvent(
    val type: AnalyticsEventType,
    val entityId: String,
)
