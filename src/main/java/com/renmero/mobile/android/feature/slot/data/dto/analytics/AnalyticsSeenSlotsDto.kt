/*
 * Kotlinx-serializable payload that wraps a single list of seen-slot strings.
 */
package com.renmero.mobile.android.feature.slot.data.dto.analytics

import kotlinx.serialization.Serializable

@Serializable
internal data class AnalyticsSeenSlotsDto(val seenSlots: List<String>)
