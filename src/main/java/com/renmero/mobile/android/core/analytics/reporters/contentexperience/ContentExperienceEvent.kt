package com.renmero.mobile.android.core.analytics.reporters.contentexperience

/**
 * A content-experience event: its type and the external advert ids it concerns.
 */
data class ContentExperienceEvent(
    val type: ContentExperienceEventType,
    val externalAdvertIds: List<String>,
) {
    /** The ids as the network mapper reads them. */
    val data: List<String> get() = externalAdvertIds
}
