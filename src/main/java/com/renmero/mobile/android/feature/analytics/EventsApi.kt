/*
 * Retrofit interface that posts a JSON array of events to v1/events as a suspending call.
 */
package com.renmero.mobile.android.feature.analytics

import kotlinx.serialization.json.JsonArray
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface EventsApi {
    @Headers(
        "MARKER_HEADER_GZIP_REQUEST: true",
    )
    @POST("v1/events")
    suspend fun postEvents(
        @Body eventsArray: JsonArray,
    )
}
