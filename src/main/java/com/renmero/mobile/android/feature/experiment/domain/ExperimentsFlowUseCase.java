/*
 * Serves experiment observation by picking, at each call, one of two sources based on the
 * OPTIMIZLY_INTEGRATION feature flag. With the flag on, the repository's flow for the experiment
 * is returned as is. With it off, a flow of one fixed ExperimentWithVariables is returned instead.
 * The two fields are set once in the constructor and only read afterwards.
 */
package com.renmero.mobile.android.feature.experiment.domain;

import com.renmero.mobile.android.core.experiment.Experiment;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.experiment.data.repository.ExperimentRepository;
import com.renmero.mobile.android.lib.experiment.domain.model.ExperimentWithVariables;
import com.renmero.mobile.android.lib.experiment.domain.usecase.ObserveExperiment;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ExperimentsFlowUseCase implements ObserveExperiment {
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final ExperimentRepository repository;

    public ExperimentsFlowUseCase(ExperimentRepository repository, IsFeatureEnabledUseCase isFeatureEnabled) {
        this.repository = repository;
        this.isFeatureEnabled = isFeatureEnabled;
    }

    /**
     * The flag is read once, when observe is called, so an already returned flow keeps its source
     * even if the flag changes later.
     */
    @Override
    public Flow observe(Experiment experiment) {
        // With the flag off the result is built from the experiment's own variant and the MapsKt.emptyMap()
        // map, so the repository is never read.
        return !this.isFeatureEnabled.isEnabled(FeatureFlag.OPTIMIZLY_INTEGRATION) ? FlowKt.flowOf(new ExperimentWithVariables(experiment.getVariant(), MapsKt.emptyMap())) : this.repository.observeExperiment(experiment);
    }
}
