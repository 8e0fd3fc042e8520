/*
 * Retrofit API that posts an analytics session id as the body of v1/analytics.
 */
package com.renmero.mobile.android.feature.analytics.data

import retrofit2.http.Body
import retrofit2.http.POST

internal interface SessionRepository {
    @POST("v1/analytics")
    suspend fun sendSession(@Body request: AnalyticsSessionBody)
}
