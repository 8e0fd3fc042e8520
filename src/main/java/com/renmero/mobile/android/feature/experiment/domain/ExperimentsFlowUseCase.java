package com.renmero.mobile.android.feature.experiment.domain;

import com.renmero.mobile.android.core.experiment.Experiment;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.experiment.data.repository.ExperimentRepository;
import com.renmero.mobile.android.lib.experiment.domain.model.ExperimentResult;
import com.renmero.mobile.android.lib.experiment.domain.usecase.ObserveExperiment;

import kotlin.collections.s0;

import kotlinx.coroutines.flow.f;
import kotlinx.coroutines.flow.h;

public final class ExperimentsFlowUseCase implements ObserveExperiment {
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final ExperimentRepository repository;

    public ExperimentsFlowUseCase(ExperimentRepository repository, IsFeatureEnabledUseCase isFeatureEnabled) {
        this.repository = repository;
        this.isFeatureEnabled = isFeatureEnabled;
    }

    @Override
    public f observe(Experiment experiment) {
        // With the flag off the result is built from the experiment's own variant and the s0.i()
        // map, so the repository is never read.
        return !this.isFeatureEnabled.isEnabled(FeatureFlag.OPTIMIZLY_INTEGRATION) ? h.K(new ExperimentResult(experiment.getVariant(), s0.i())) : this.repository.observeExperiment(experiment);
    }
}
