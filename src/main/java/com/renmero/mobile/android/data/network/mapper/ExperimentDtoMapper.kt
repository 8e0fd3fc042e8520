/*
 * Builds an Experiment under the caller-supplied key, turning a null enabled into false and a null
 * variation into an empty string, and always passing an empty map last.
 */
package com.renmero.mobile.android.data.network.mapper

import com.renmero.mobile.android.data.network.dto.ExperimentDto
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment

class ExperimentDtoMapper {

    fun toExperiment(dto: ExperimentDto, key: String): Experiment = Experiment(
        key,
        dto.enabled ?: false,
        dto.variation ?: "",
        emptyMap()
    )
}
