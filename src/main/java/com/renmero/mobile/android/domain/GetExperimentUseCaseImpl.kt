/*
 * Returns the experiment the repository resolves for a key and attribute list, and turns a failed
 * lookup into an Experiment instead of passing the error on, so callers always get a value.
 */
package com.renmero.mobile.android.domain

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.data.ExperimentRepository
import com.renmero.mobile.android.lib.experiment.ExperimentKey
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import com.renmero.mobile.android.lib.experiment.domain.usecase.GetExperimentUseCase

internal class GetExperimentUseCaseImpl(
    private val experimentRepository: ExperimentRepository,
) : GetExperimentUseCase {
    override suspend operator fun invoke(
        experimentKey: ExperimentKey,
        attributes: List<Experiment.Attribute>,
    ): Experiment =
        when (val result = experimentRepository.getExperiment(experimentKey, attributes)) {
            is Result.Success -> result.value
            is Result.Failure -> Experiment(experimentKey.key, false, null, emptyMap())
        }
}
