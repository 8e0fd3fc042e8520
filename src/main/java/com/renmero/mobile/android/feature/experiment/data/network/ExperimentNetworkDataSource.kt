/*
 * Implements ExperimentsApi by sending a distinct id and properties to the decide-all endpoint and
 * turning the response map into domain experiments. The properties must hold only types that
 * toJsonElement supports.
 */
package com.renmero.mobile.android.feature.experiment.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.experiment.data.mapper.ExperimentMapper
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import javax.inject.Inject

internal class ExperimentNetworkDataSource @Inject constructor(
    private val api: ExperimentApi,
    private val mapper: ExperimentMapper,
) : ExperimentsApi {

    override suspend fun fetchExperiments(
        distinctId: String,
        properties: Map<String, Any?>,
    ): Result<out List<Experiment>, Throwable> {
        // An unsupported property value throws IllegalArgumentException here, before any request
        // is sent. It propagates to the caller as an exception rather than coming back as a
        // Result.Failure.
        val body = mapper.toNetworkDto(distinctId, properties)
        // Each entry of the Success value becomes an Experiment keyed by its map key; Failure is returned
        // unchanged.
        return when (val result = api.decideAll(body)) {
            is Result.Success -> result.data
                .map { (key, dto) ->
                    mapper.networkDtoToDomain(dto = dto, key = key)
                }
                .let { Result.Success(it) }
            is Result.Failure -> result
        }
    }
}
