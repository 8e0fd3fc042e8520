/*
 * Declares local experiment storage: a flow that observes one experiment by key, and a suspending
 * bulk insert of a list.
 */
package com.renmero.mobile.android.feature.experiment.data.local;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ExperimentLocalSource {
    kotlinx.coroutines.flow.Flow observeExperiment(String key);
    Object insertExperiments(List list, Continuation continuation);
}
