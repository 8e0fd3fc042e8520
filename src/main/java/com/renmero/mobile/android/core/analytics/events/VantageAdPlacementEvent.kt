/*
 * Analytics event carrying ad placements; it implements no serializer itself.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

data class VantageAdPlacementEvent(
    val placements: List<AdPlacement>,
) : AnalyticsEvent()
