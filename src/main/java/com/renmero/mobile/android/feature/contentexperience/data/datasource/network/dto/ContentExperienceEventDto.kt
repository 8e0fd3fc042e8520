/*
 * Serializable analytics event that pairs an event type string with external advert IDs, and can
 * be passed wherever an AnalyticsEvent is expected.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import kotlinx.serialization.Serializable

@Serializable
data class ContentExperienceEventDto(
    val eventType: String,
    val externalAdvertIds: List<String>,
) : AnalyticsEvent()
