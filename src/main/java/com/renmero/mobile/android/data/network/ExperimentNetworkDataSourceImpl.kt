/*
 * Builds request bodies from domain attributes, calls the REST client and maps the reply into an
 * Experiment. Decide failures come back as a Failure result. Tracking failures are only logged, so
 * callers never see them.
 */
package com.renmero.mobile.android.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toResult
import com.renmero.mobile.android.data.network.dto.ExperimentRequestDto
import com.renmero.mobile.android.data.network.dto.ExperimentTrackDto
import com.renmero.mobile.android.data.network.mapper.ExperimentDtoMapper
import com.renmero.mobile.android.lib.experiment.ExperimentKey
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import timber.log.Timber

internal class ExperimentNetworkDataSourceImpl(
    private val experimentRestClient: ExperimentRestClient,
    private val mapper: ExperimentDtoMapper
) : ExperimentNetworkDataSource {

    override suspend fun getExperiment(
        experimentKey: ExperimentKey,
        trackingId: String,
        attributes: List<Experiment.Attribute>
    ): Result<Experiment, Throwable> {
        // Only the regionId attribute is sent; for [(regionId,"7"), (x,"y")] the request carries
        // regionId "7". If it is absent, an empty string is sent.
        val experimentRequestDto = ExperimentRequestDto(
            attributes = ExperimentRequestDto.Attributes(
                regionId = attributes.firstOrNull { it.key == KEY_REGION_ID }?.value.orEmpty()
            ),
            key = experimentKey.key,
            trackingId = trackingId
        )
        // A failure is returned unchanged; a success is mapped with the requested key.
        return when (val result = experimentRestClient.decideExperiment(experimentRequestDto)) {
            is Result.Success -> mapper.toExperiment(result.value, experimentKey.key).toResult()
            is Result.Failure -> result
        }
    }

    override suspend fun trackExperiment(
        eventName: String,
        trackingId: String,
        attributes: List<Experiment.Attribute>?
    ) {
        val experimentRequestDto = ExperimentTrackDto(
            attributes = attributes?.let {
                ExperimentTrackDto.Attributes(regionId = it.firstOrNull { it.key == KEY_REGION_ID }?.value.orEmpty())
            },
            eventName = eventName,
            trackingId = trackingId
        )
        // Any exception from the call is caught and logged, so tracking never throws to the
        // caller.
        try {
            experimentRestClient.trackExperiment(experimentRequestDto)
        } catch (e: Exception) {
            Timber.Forest.e(e.message)
        }
    }

    companion object {
        private const val KEY_REGION_ID = "regionId"
    }
}
