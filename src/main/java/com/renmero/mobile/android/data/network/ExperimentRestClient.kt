/*
 * Retrofit endpoints for the experiment service. Decide returns its reply wrapped in a Result.
 * Track sends an event and reads no reply.
 */
package com.renmero.mobile.android.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.data.network.dto.ExperimentDto
import com.renmero.mobile.android.data.network.dto.ExperimentRequestDto
import com.renmero.mobile.android.data.network.dto.ExperimentTrackDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface ExperimentRestClient {

    @PUT("v1/experiment/decide")
    suspend fun decideExperiment(@Body decideRequest: ExperimentRequestDto): Result<ExperimentDto, Throwable>

    @POST("v1/experiment/track")
    suspend fun trackExperiment(@Body experimentTrackDto: ExperimentTrackDto)

}
