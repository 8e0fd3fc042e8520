package com.renmero.mobile.android.feature.slot.data.analytics

import com.renmero.mobile.android.feature.slot.data.dto.analytics.AnalyticsSeenSlotsDto
import retrofit2.http.a
import retrofit2.http.o

/**
 * The path has no leading slash, so it resolves against the Retrofit base URL.
 */
internal interface SlotAnalyticsService {
    @o("v2/slot/analytics/seen")
    suspend fun postSeen(@a seenSlots: AnalyticsSeenSlotsDto)
}
