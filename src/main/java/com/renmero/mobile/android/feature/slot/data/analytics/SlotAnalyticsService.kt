/*
 * Retrofit interface whose suspend call POSTs an AnalyticsSeenSlotsDto body to the seen-slots
 * analytics path.
 */
package com.renmero.mobile.android.feature.slot.data.analytics

import com.renmero.mobile.android.feature.slot.data.dto.analytics.AnalyticsSeenSlotsDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SlotAnalyticsService {
    @POST("v2/slot/analytics/seen")
    suspend fun postSeen(@Body seenSlots: AnalyticsSeenSlotsDto)
}
