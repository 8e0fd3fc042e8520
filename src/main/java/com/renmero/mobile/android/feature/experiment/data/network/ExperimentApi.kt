/*
 * Retrofit definition of a PUT to v1/experiment/decide/all. The body carries an id and properties,
 * and the reply maps each experiment key to its DTO, wrapped in the project's Result.
 */
package com.renmero.mobile.android.feature.experiment.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.experiment.data.network.dto.AllExperimentsRequestBodyDto
import com.renmero.mobile.android.feature.experiment.data.network.dto.ExperimentDto
import retrofit2.http.Body
import retrofit2.http.PUT

internal interface ExperimentApi {

    @PUT(value = "v1/experiment/decide/all")
    suspend fun decideAll(
        @Body decideRequest: AllExperimentsRequestBodyDto,
    ): Result<out Map<String, ExperimentDto>, Throwable>
}
