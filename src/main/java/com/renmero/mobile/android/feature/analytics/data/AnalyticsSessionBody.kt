package com.renmero.mobile.android.feature.analytics.data

import kotlinx.serialization.Serializable

/**
 * Request body carrying the analytics session id.
 */
@Serializable
internal data class AnalyticsSessionBody(
    val analyticsSessionId: String,
)
