/*
 * Observes one Experiment and returns its values as a coroutine Flow.
 */
package com.renmero.mobile.android.lib.experiment.domain.usecase;

import kotlinx.coroutines.flow.Flow;

import com.renmero.mobile.android.core.experiment.Experiment;

public interface ObserveExperiment {
    Flow observe(Experiment experiment);
}
