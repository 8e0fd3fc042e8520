/*
 * Copies the variant of each emitted experiment into the home UI state, replacing any earlier
 * variant.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.feature.home.experiment.HomeExperiment.HomeExperimentVariant
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ExperimentCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<Experiment> {

    override suspend fun emit(value: Experiment) {
        handleExperiment(value)
    }

    private fun handleExperiment(experiment: Experiment) {
        // The cast throws ClassCastException for any variant that is not a HomeExperimentVariant,
        // and that exception leaves emit.
        val experimentVariant = experiment.variant as HomeExperimentVariant
        viewModel.mutableState.update { it.copy(experimentVariant = experimentVariant) }
    }
}
