/*
 * Records a content experience event's type with the external advert IDs it concerns.
 */
package com.renmero.mobile.android.service.analytics.reporters.contentexperience

data class ContentExperienceEvent(
    val eventType: EventType,
    val externalAdvertIds: List<String>,
)
