package com.renmero.mobile.android.lib.experiment.domain.usecase

import com.renmero.mobile.android.lib.experiment.ExperimentKey
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment

/**
 * Decides the experiment under the given key for the customer described by the attributes.
 */
interface GetExperimentUseCase {
    suspend operator fun invoke(
        experimentKey: ExperimentKey,
        attributes: List<Experiment.Attribute>,
    ): Experiment
}
